/*
 * Shows a list of exam questions as swipeable pages and lets the user answer them, reveal the
 * analysis and manage each question. init wires a paging layout manager, a snap helper and a
 * multi-layout adapter to the RecyclerView. http loads the questions, and initExm prepares their
 * option lists and refills the shared exInfos list. onPageSelect then keeps mCurrent, the progress
 * bar and the counter text in step with the visible page, and each page index is used directly as
 * a question index. Option clicks and free-text edits change flags on the question beans, and the
 * adapter is rebound so that the summaries and the check button are recomputed in convert. init
 * must run before a load completes, because the load path uses the layout manager that init
 * creates.
 */
package com.xx.yy.m.toex.editsj;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.view.CommListView;
import com.xx.yy.Constant;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.SysConfig;
import com.xx.yy.adpter.MutSmartRecyclerAdapter;
import com.xx.yy.adpter.SmartRecyclerHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.toex.AnswerCard;
import com.xx.yy.m.toex.ExUtil;
import com.xx.yy.m.toex.UserEditView;
import com.xx.yy.m.toex.bean.UserExBean;
import com.xx.yy.m.toex.edex.EdiExmRightView;
import com.xx.yy.m.toex.edex.ItemBean;
import com.xx.yy.m.toex.errorrco.ErrorRcoActivity;
import com.xx.yy.m.toex.html.HtmlUtils;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.view.pagerlayoutmanager.PagerGridLayoutManager;
import com.xx.yy.view.pagerlayoutmanager.PagerGridSnapHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the question pager and also its page listener, so page changes reported by the
 * layout manager land in onPageSelect, which is where mCurrent and the progress display are kept
 * up to date.
 */
public class EditsjPresenter extends BasePresenterImpl<EditsjContract.View> implements EditsjContract.Presenter, PagerGridLayoutManager.PageListener {
    /**
     * Injected through the constructor; used to load the questions, cancel a favourite and delete
     * a mistake.
     */
    private Api api;
    /**
     * The one list behind the adapter, the answer card and toSelect; initExm clears and refills
     * this same object rather than assigning a new list, and page indexes from the pager index
     * straight into it.
     */
    private List<UserExBean.ListBean> exInfos = new ArrayList<>();
    /**
     * Null until init runs; the click handlers, initExm and MHandler all check for null before
     * refreshing.
     */
    private MutSmartRecyclerAdapter<UserExBean.ListBean> adapter;
    /**
     * Created in init; the delayed jump in initExm, showCard, next and pre call it without a null
     * check, so init must have run before any of them.
     */
    private PagerGridLayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Progress bar and the counter text (tvpro) are both written only by onPageSelect: the bar's
     * max is the question count and its progress is the one-based page number.
     */
    private ProgressBar asProbar;
    /**
     * 答题卡的当前位置
     */
    private int mCurrent = 0;
    private TextView tvpro;
    /**
     * Set by http; when false, the my-answer row is hidden on the single, multi and true/false
     * pages.
     */
    private boolean isShowMyas;
    /**
     * Page index to open once loading finishes; 0 leaves the pager on the first page.
     */
    private int exmId;

    /**
     * The Api instance is supplied by dependency injection.
     */
    @Inject
    public EditsjPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(RecyclerView recyclerView, ProgressBar asProbar, TextView tvpro) {
        // The view's context must be an EditsjActivity, or this cast throws; the handler built
        // from it is created once and shared by every HtmlUtils.getHtml call in the adapter below.
        EditsjActivity context = (EditsjActivity) mView.getContext();
        MHandler handler = new MHandler(context);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        this.recyclerView = recyclerView;
        this.asProbar = asProbar;
        this.tvpro = tvpro;
        // The layout manager reports page changes to this presenter and is paired with the
        // PagerGridSnapHelper attached below; next, pre and the answer card all move through it.
        mLayoutManager = new PagerGridLayoutManager(1, 1, 1);
        mLayoutManager.setPageListener(this);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);
        // The adapter is built over the exInfos field object itself, so initExm only needs to
        // refill that list and notify.
        adapter = new MutSmartRecyclerAdapter<UserExBean.ListBean>(mView.getContext(), exInfos) {
            @Override
            public void convert(SmartRecyclerHolder holder, UserExBean.ListBean item, int position, int itemViewType) {
                // The check-answer button is blue and enabled only once the item is studied, that
                // is, has an answer; otherwise it is grey and disabled. The free-text popups
                // further down also restyle it directly when their text changes.
                TextView as_check_tv = holder.getView(R.id.as_check_tv);
                if (item.isStudied()) {
                    as_check_tv.setEnabled(true);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                } else {
                    as_check_tv.setEnabled(false);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                }
                switch (itemViewType) {
                    case R.layout.item_as_single:
                        // The my-answer row follows the isShowMyas flag stored by http.
                        if (!isShowMyas) {
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        }
                        TextView content_text = holder.getView(R.id.content_text);
                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("单选题");
                        CommListView comm_gr = holder.getView(R.id.comm_gr);

                        TextView my_as_tv = holder.getView(R.id.my_as_tv);
                        TextView as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        // Analysis text, rendered with the shared handler passed along. A null
                        // result, or one whose text is exactly the word null, counts as no
                        // analysis: the text is cleared and the jx_name label is hidden.
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html != null && !"null".equals(html.toString())) {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll = holder.getView(R.id.ans_ll);
                        // Reveal: shows the analysis panel, hides the button and marks the item
                        // seen. The option click handlers check isSee, so this also locks the
                        // answer. The refresh then redraws visibility from isSee on rebind.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // With auto-next on, neither the analysis panel nor the check button is
                        // shown, whatever isSee says; otherwise isSee alone decides which of the
                        // two is visible.
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                ans_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }

                        // Rebuilds both summaries from the option flags on every bind: selected
                        // names and correct names are each joined with commas, and the trailing
                        // comma is dropped. For example, options A and C selected give "A,C,"
                        // trimmed to "A,C", which is stored as userAs. No selection stores null,
                        // so on this page userAs always follows the option flags.
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMape = item.getAppAnswerMap();
                        StringBuffer myas = new StringBuffer();
                        StringBuffer realas = new StringBuffer();
                        if (appAnswerMape != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean bean : appAnswerMape) {
                                if (bean.isSelect()) {
                                    myas.append(bean.getAsName());
                                    myas.append(",");
                                }
                                if (bean.isReal()) {
                                    realas.append(bean.getAsName());
                                    realas.append(",");
                                }
                            }
                            if (myas.length() > 0) {
                                String s = myas.substring(0, myas.length() - 1);
                                item.setUserAs(s);
                                my_as_tv.setText(s);
                            } else {
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }
                            if (realas.length() > 0) {
                                as_tv.setText(realas.substring(0, realas.length() - 1));
                            } else {
                                as_tv.setText("");
                            }
                            // A fresh SmartAdapter is created over the bean's own option list on
                            // every bind, so selections survive page recycling because they are
                            // kept in isSelect on the option beans.
                            comm_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMape, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean item1, int position) {
                                    holder.setText(R.id.as_name, item1.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, item1, handler, item1.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    // The background mirrors isSelect, the same flag the summary
                                    // above reads.
                                    if (item1.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    item_ll.setOnClickListener(v -> {
                                        // Once the answer is revealed (isSee), option taps are
                                        // ignored.
                                        if (item.isSee()) {
                                            return;
                                        }
                                        // Single choice: tapping the selected option clears it and
                                        // resets studied, right and change. Tapping a different
                                        // option first clears every option, so at most one is ever
                                        // selected, then marks the item studied and changed.
                                        if (item1.isSelect()) {
                                            item1.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean a : appAnswerMape) {
                                                a.setSelect(false);
                                            }
                                            item1.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        // Recomputes correctness and score on the item from its
                                        // option list, then the view shows the resulting state.
                                        // The full refresh is needed because the summary, userAs
                                        // and the check button colour are only recomputed in
                                        // convert.
                                        ExUtil.GetIsSure(item, appAnswerMape);
                                        ExUtil.setScore(item, appAnswerMape);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        // Single-choice question text comes from getContent.
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getContent()));
                        break;
                    // Multi-select page: the same layout of panels as single choice, but option
                    // taps toggle independently; the title text is chosen by questType.
                    case R.layout.item_as_multi:
                        if (!isShowMyas) {
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        }
                        TextView content_text1 = holder.getView(R.id.content_text);
                        TextView item_title1 = holder.getView(R.id.item_title);
                        if (item.getQuestType() == 3) {
                            item_title1.setText("判断题");
                        } else {
                            item_title1.setText("多选题");
                        }

                        CommListView comm_gr1 = holder.getView(R.id.comm_gr);

                        TextView my_as_tv1 = holder.getView(R.id.my_as_tv);
                        TextView as_tv1 = holder.getView(R.id.as_tv);
                        TextView ans_info_tv1 = holder.getView(R.id.ans_info_tv);
                        Spanned html1 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv1, item, handler, item.getQuestAnalysis());
                        if (html1 != null && !"null".equals(html1.toString())) {
                            ans_info_tv1.setText(html1);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv1.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll1 = holder.getView(R.id.ans_ll);
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll1.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll1.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll1.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                ans_ll1.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }

                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMape1 = item.getAppAnswerMap();
                        StringBuffer myas1 = new StringBuffer();
                        StringBuffer realas1 = new StringBuffer();
                        if (appAnswerMape1 != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean bean : appAnswerMape1) {
                                if (bean.isSelect()) {
                                    myas1.append(bean.getAsName());
                                    myas1.append(",");
                                }
                                if (bean.isReal()) {
                                    realas1.append(bean.getAsName());
                                    realas1.append(",");
                                }
                            }
                        }

                        // Unlike the single and true/false pages, these summaries are written even
                        // when the option list is null, which leaves both texts empty and userAs
                        // null.
                        if (myas1.length() > 0) {
                            String s = myas1.substring(0, myas1.length() - 1);
                            item.setUserAs(s);
                            my_as_tv1.setText(s);
                        } else {
                            item.setUserAs(null);
                            my_as_tv1.setText("");
                        }
                        if (realas1.length() > 0) {
                            as_tv1.setText(realas1.substring(0, realas1.length() - 1));
                        } else {
                            as_tv1.setText("");
                        }

                        // Options are bound only when the list exists.
                        if (appAnswerMape1 != null) {
                            comm_gr1.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMape1, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean item1, int position) {
                                    holder.setText(R.id.as_name, item1.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, item1, handler, item1.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (item1.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        // Multiple choice: options toggle on their own without
                                        // clearing the others. Once no option is left selected,
                                        // GetIsSure resets studied, right and change.
                                        if (item1.isSelect()) {
                                            item1.setSelect(false);
                                        } else {
                                            item1.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMape1);
                                        ExUtil.setScore(item, appAnswerMape1);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        content_text1.setText(HtmlUtils.getHtml(mView.getContext(), content_text1, item, handler, item.getContent()));
                        break;
                    // True/false page built on the two options initExm creates; tap handling uses
                    // the same single-select rules as item_as_single.
                    case R.layout.item_as_judge:

                        if (!isShowMyas) {
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        }
                        TextView content_text2 = holder.getView(R.id.content_text);
                        // Text here comes from getQuestContent, whereas the single and multi pages
                        // read getContent.
                        content_text2.setText(HtmlUtils.getHtml(mView.getContext(), content_text2, item, handler, item.getQuestContent()));
                        TextView item_title2 = holder.getView(R.id.item_title);
                        item_title2.setText("判断题");
                        CommListView comm_gr2 = holder.getView(R.id.comm_gr);

                        TextView my_as_tv2 = holder.getView(R.id.my_as_tv);
                        TextView as_tv2 = holder.getView(R.id.as_tv);
                        TextView ans_info_tv2 = holder.getView(R.id.ans_info_tv);
                        Spanned html2 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv2, item, handler, item.getQuestAnalysis());
                        if (html2 != null && !"null".equals(html2.toString())) {
                            ans_info_tv2.setText(html2);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv2.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll2 = holder.getView(R.id.ans_ll);
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll2.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll2.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll2.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                ans_ll2.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }

                        // Summaries are built the same way as on the single-choice page, so the
                        // stored userAs is T or F or null.
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMape2 = item.getAppAnswerMap();
                        StringBuffer myas2 = new StringBuffer();
                        StringBuffer realas2 = new StringBuffer();
                        if (appAnswerMape2 != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean bean : appAnswerMape2) {
                                if (bean.isSelect()) {
                                    myas2.append(bean.getAsName());
                                    myas2.append(",");
                                }
                                if (bean.isReal()) {
                                    realas2.append(bean.getAsName());
                                    realas2.append(",");
                                }
                            }
                            if (myas2.length() > 0) {
                                String s = myas2.substring(0, myas2.length() - 1);
                                item.setUserAs(s);
                                my_as_tv2.setText(s);
                            } else {
                                item.setUserAs(null);
                                my_as_tv2.setText("");
                            }
                            if (realas2.length() > 0) {
                                as_tv2.setText(realas2.substring(0, realas2.length() - 1));
                            } else {
                                as_tv2.setText("");
                            }
                            comm_gr2.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMape2, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean item1, int position) {
                                    holder.setText(R.id.as_name, item1.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, item1, handler, item1.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (item1.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        // As with single choice, tapping the chosen answer clears
                                        // it, and tapping the other clears both before selecting,
                                        // so at most one of T and F is selected.
                                        if (item1.isSelect()) {
                                            item1.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean a : appAnswerMape2) {
                                                a.setSelect(false);
                                            }
                                            item1.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMape2);
                                        ExUtil.setScore(item, appAnswerMape2);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }

                        break;
                    // Free-text case question: the answer is typed into a popup rather than
                    // picked, and this page has no option list and no my-answer row.
                    case R.layout.item_as_askq:
                        TextView question_text = holder.getView(R.id.content_text);
                        question_text.setText(HtmlUtils.getHtml(mView.getContext(), question_text, item, handler, item.getQuestContent()));
                        TextView item_title3 = holder.getView(R.id.item_title);
                        item_title3.setText("案例题");

                        TextView ed_text = holder.getView(R.id.ed_text);
                        // Shows the stored text answer; a null or empty value shows nothing.
                        String userAs = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs)) {
                            ed_text.setText(userAs);
                        } else {
                            ed_text.setText("");
                        }

                        ed_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup starts from the text currently shown in ed_text and
                                // reports the final text to onDismiss.
                                UserEditView popupView = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String text) {
                                        // Empty text undoes the answer: it is not studied or
                                        // changed, its state is STATE_NOT_DO and the check button
                                        // is grey and disabled. Any text stores the answer with
                                        // state STATE_UNKNOWN, since no option comparison or
                                        // ExUtil call grades free text here. The button is
                                        // restyled in place and the adapter is not refreshed.
                                        if (TextUtils.isEmpty(text)) {
                                            ed_text.setText("");
                                            item.setUserAs(null);
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text.setText(text);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(text);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, ed_text.getText().toString());
                                // Opens the keyboard with the popup and moves the popup above it;
                                // the back key or a touch outside dismisses it.
                                new XPopup.Builder(mView.getContext()).
                                        autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(popupView)
                                        .asCustom(popupView)
                                        .show();
                            }
                        });

                        TextView ans_info_tv3 = holder.getView(R.id.ans_info_tv);
                        Spanned html3 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv3, item, handler, item.getQuestAnalysis());
                        if (html3 != null && !"null".equals(html3.toString())) {
                            ans_info_tv3.setText(html3);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv3.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll3 = holder.getView(R.id.ans_ll);
                        // Revealing also disables the text field, so a free-text answer cannot be
                        // edited after the analysis is shown, matching the isSee lock on option
                        // taps.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll3.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // Same visibility rules as the choice pages, plus the text field is
                        // enabled only while the analysis is hidden.
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll3.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll3.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text.setEnabled(false);
                            } else {
                                ans_ll3.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text.setEnabled(true);
                            }
                        }

                        break;
                    // Comprehensive question: handled the same way as the case question, with its
                    // own view variables.
                    case R.layout.item_as_synthesize:
                        TextView question_text1 = holder.getView(R.id.content_text);
                        question_text1.setText(HtmlUtils.getHtml(mView.getContext(), question_text1, item, handler, item.getQuestContent()));
                        TextView item_title4 = holder.getView(R.id.item_title);
                        item_title4.setText("综合题");
                        TextView ed_text1 = holder.getView(R.id.ed_text);
                        String userAs1 = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs1)) {
                            ed_text1.setText(userAs1);
                        } else {
                            ed_text1.setText("");
                        }
                        ed_text1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UserEditView popupView = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String text) {
                                        // Same empty and non-empty rules as the case-question
                                        // popup, including the direct button restyle without a
                                        // refresh.
                                        if (TextUtils.isEmpty(text)) {
                                            ed_text1.setText("");
                                            item.setUserAs(null);
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text1.setText(text);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(text);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }

                                    }
                                }, ed_text1.getText().toString());
                                new XPopup.Builder(mView.getContext()).
                                        autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(popupView)
                                        .asCustom(popupView)
                                        .show();
                            }
                        });

                        TextView ans_info_tv4 = holder.getView(R.id.ans_info_tv);
                        Spanned html4 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv4, item, handler, item.getQuestAnalysis());
                        if (html4 != null && !"null".equals(html4.toString())) {
                            ans_info_tv4.setText(html4);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv4.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll4 = holder.getView(R.id.ans_ll);
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll4.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text1.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll4.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll4.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text1.setEnabled(false);
                            } else {
                                ans_ll4.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text1.setEnabled(true);
                            }
                        }

                        break;
                    // Any layout id not listed above throws; getItemLayout returns 0 for question
                    // types outside 1 to 5.
                    default:
                        throw new IllegalStateException("Unexpected value: " + itemViewType);
                }
            }

            @Override
            public int getItemLayout(int type, UserExBean.ListBean item) {
                int questType = item.getQuestType();
                if (questType == 1) {
                    return R.layout.item_as_single;
                } else if (questType == 2) {
                    return R.layout.item_as_multi;
                } else if (questType == 3) {
                    return R.layout.item_as_judge;
                } else if (questType == 4) {
                    return R.layout.item_as_askq;
                } else if (questType == 5) {
                    return R.layout.item_as_synthesize;
                }
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void http(int exmId, int paperType, boolean isShowAs, boolean isShowMyas, String examPid) {
        this.isShowMyas = isShowMyas;
        this.exmId = exmId;
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if (login == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("paperType", paperType);
        map.put("examPid", examPid);
        map.put("stuId", login.getAgencyId());
        Subscription subscription = api.appPaperExamContentVesion_one(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<UserExBean.ListBean>>>() {
                    @Override
                    public void onFailure(int code, String desc) {
                        ToastUtil.error(desc);
                    }

                    @Override
                    public void onSuccess(Resp<List<UserExBean.ListBean>> resp) {
                        // A null payload calls showInfo(true). Any non-null list, even an empty
                        // one, is loaded through initExm and followed by showInfo(false).
                        List<UserExBean.ListBean> data = resp.getData();
                        if (data != null) {
                            initExm(data, isShowAs);
                            mView.showInfo(false);
                        } else {
                            mView.showInfo(true);
                        }
                    }
                });
        // Handed to the base presenter's addSubscrebe, as is every request in this class.
        addSubscrebe(subscription);
    }

    @Override
    public void toSelect(View v, int type) {
        ArrayList<ItemBean> its = new ArrayList<>();
        ItemBean its1 = new ItemBean();
        its1.setImg(R.mipmap.ic_ex_4);
        its1.setName("分享本题");
        its.add(its1);

        // With no question at mCurrent, for example before loading finishes, no menu is shown.
        if (exInfos.size() <= mCurrent) {
            return;
        }
        // Captured when the menu opens, so the chosen action applies to that question even if the
        // page changes before a tap.
        UserExBean.ListBean userExBean = exInfos.get(mCurrent);
        if (type == 2) {
            ItemBean its2 = new ItemBean();
            its2.setImg(R.mipmap.ic_ex_5);
            its2.setName("取消收藏");
            its.add(its2);
        } else {
            ItemBean its2 = new ItemBean();
            its2.setImg(R.mipmap.ic_ex_2);
            its2.setName("删除本题");
            its.add(its2);
        }
        ItemBean its3 = new ItemBean();
        its3.setImg(R.mipmap.ic_ex_2);
        its3.setName("试题纠错");
        its.add(its3);

        XPopup.Builder builder = new XPopup.Builder(mView.getContext())
                .atView(v)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false);
        EdiExmRightView eView = new EdiExmRightView(mView.getContext(), its, new EdiExmRightView.OnItemClick() {
            @Override
            public void onClick(int position) {
                // Actions are chosen by matching the label text, so these strings must stay
                // identical to the labels added to its above; an unmatched label leaves state at
                // -1, and nothing happens.
                String name = its.get(position).getName();
                int state = -1;
                switch (name) {
                    case "分享本题":
                        state = 0;
                        break;
                    case "试题纠错":
                        state = 3;
                        break;
                    case "删除本题":
                        state = 2;
                        break;
                    case "取消收藏":
                        state = 1;
                        break;
                }

                switch (state) {
                    // Share only shows a "not open yet" info toast.
                    case 0:

                        ToastUtil.info("暂未开放");

                        break;
                    case 1:
                        // Cancel favourite sends type 2 with the question id. On success it clears
                        // the bean's flag to 0, posts a FlashEvent on the default EventBus and
                        // finishes the screen. Without a login the tap does nothing.
                        UserLoginInfo login1 = DbHelp.getIntance().getLogin();
                        if (login1 == null) {
                            return;
                        }
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("type", 2);
                        map1.put("ids", userExBean.getQuestId());
                        map1.put("stuId", login1.getAgencyId());
                        Subscription subscription = api.paperTopicCollection(map1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DObserver<Resp>() {
                                    @Override
                                    public void onFailure(int code, String desc) {
                                        ToastUtil.error(desc);
                                    }

                                    @Override
                                    public void onSuccess(Resp resp) {
                                        ToastUtil.info(resp.getMsg());
                                        userExBean.setFlag(0);
                                        FlashEvent fl = new FlashEvent();
                                        EventBus.getDefault().post(fl);
                                        mView.toFinish();
                                    }
                                });
                        addSubscrebe(subscription);
                        break;
                    case 2:
                        UserLoginInfo login = DbHelp.getIntance().getLogin();
                        if (login == null) {
                            return;
                        }

                        // The mistake to delete is identified as questId, major and stored answer
                        // joined by hyphens; for example, 15, 3 and A give 15-3-A. A null answer
                        // is appended by StringBuffer as the text null.
                        StringBuffer ids = new StringBuffer();
                        ids.append(userExBean.getQuestId());
                        ids.append("-");
                        ids.append(userExBean.getMajor());
                        ids.append("-");
                        ids.append(userExBean.getAppStuAnswer());

                        Map<String, Object> map = new HashMap<>();
                        // Sent with type 1 and the composite id. On success it posts a FlashEvent
                        // and finishes the screen like cancel-favourite, but leaves the bean
                        // unchanged.
                        map.put("type", 1);
                        map.put("ids", ids.toString());
                        map.put("stuId", login.getAgencyId());
                        Subscription subscription1 = api.deleteMistakes(map)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DObserver<Resp>() {
                                    @Override
                                    public void onFailure(int code, String desc) {
                                        ToastUtil.error(desc);
                                    }

                                    @Override
                                    public void onSuccess(Resp resp) {
                                        ToastUtil.info(resp.getMsg());
                                        FlashEvent fl = new FlashEvent();
                                        EventBus.getDefault().post(fl);
                                        mView.toFinish();
                                    }
                                });
                        addSubscrebe(subscription1);
                        break;
                    case 3:
                        // Report-error opens ErrorRcoActivity, passing 2 together with the
                        // question's id, paper id and major.
                        ErrorRcoActivity.startActivity(mView.getContext(), 2, userExBean.getId(), userExBean.getQuestPaperId(), userExBean.getMajor());
                        break;
                }
            }
        });
        builder.asCustom(eView).show();
    }

    @Override
    public void showCard() {
        // The card receives the shared list and the current index, and picking an entry scrolls
        // the pager to that index.
        AnswerCard aCard = new AnswerCard(mView.getContext(), exInfos, mCurrent, position -> mLayoutManager.scrollToPage(position));
        XPopup.Builder builder = new XPopup.Builder(mView.getContext());
        builder.asCustom(aCard).show();
    }

    @Override
    public void next() {
        // Moves the pager forward; any page change it reports reaches onPageSelect through the
        // listener set in init.
        mLayoutManager.nextPage();
    }

    @Override
    public void pre() {
        // Moves the pager back, reported in the same way as next.
        mLayoutManager.prePage();
    }

    /**
     * Refills exInfos in place from the loaded list and prepares each question: isSee is set from
     * b (the show-answers flag), true/false options are created, stored answers are preselected
     * when b is true, and correct options are flagged from appAnswer.
     */
    public void initExm(List<UserExBean.ListBean> exInfos, boolean b) {
        this.exInfos.clear();
        for (UserExBean.ListBean userExBean : exInfos) {
            // With b true, every question starts revealed, so option taps are locked and the
            // analysis shows unless auto-next is on.
            userExBean.setSee(b);
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = userExBean.getAppAnswerMap();
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswer = userExBean.getAppAnswer();
            // True/false questions get two created options based on appAnswer's first entry, the
            // correct answer, so appAnswer must hold at least one entry here. For example, correct
            // name F with id 40 gives F (text "wrong", id 40) and T (text "correct", id 41). T is
            // added first, so the order is T then F, after any options already present.
            if (userExBean.getQuestType() == 3) {
                if (appAnswerMap == null) {
                    appAnswerMap = new ArrayList<>();
                }
                UserExBean.ListBean.AppAnswerMapBean aba1 = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean aba2 = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean aba3 = appAnswer.get(0);
                aba1.setAsId(aba3.getAsId());
                aba1.setAsName(aba3.getAsName());
                aba1.setAsContent("T".equals(aba3.getAsName()) ? "正确" : "错误");
                aba2.setAsId(aba3.getAsId() + 1);
                aba2.setAsName("T".equals(aba3.getAsName()) ? "F" : "T");
                aba2.setAsContent("T".equals(aba3.getAsName()) ? "错误" : "正确");
                if ("T".equals(aba1.getAsName())) {
                    appAnswerMap.add(aba1);
                    appAnswerMap.add(aba2);
                } else {
                    appAnswerMap.add(aba2);
                    appAnswerMap.add(aba1);
                }
                userExBean.setAppAnswerMap(appAnswerMap);
            }
            // Stored answers are matched by substring, so an answer of "A,C" selects options A and
            // C; this preselection happens only when b is true.
            String userStuAnswer = userExBean.getAppStuAnswer();
            if (appAnswerMap != null && appAnswerMap.size() > 0) {
                for (UserExBean.ListBean.AppAnswerMapBean map : appAnswerMap) {
                    if (b) {
                        if (!TextUtils.isEmpty(userStuAnswer)) {
                            if (userStuAnswer.contains(map.getAsName()) || userStuAnswer.equals(map.getAsName())) {
                                map.setSelect(true);
                            }
                        }
                    }
                    // An option is marked correct when its asId equals the asId of any appAnswer
                    // entry; for true/false, this marks the option that copied its id from
                    // appAnswer's first entry. appAnswer must be non-null whenever options exist.
                    for (UserExBean.ListBean.AppAnswerMapBean mp : appAnswer) {
                        if (mp.getAsId() == map.getAsId()) {
                            map.setReal(true);
                        }
                    }
                }
            }
            this.exInfos.add(userExBean);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Runs 400 ms later on the main looper, since initExm is called from the main-thread
        // onSuccess, so the jump comes after the refresh above. exmId is a zero-based page index:
        // 5 with 10 questions opens the sixth, while 0 or an index at or past the end leaves the
        // pager where it is.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳转至指定页
                if (exmId != 0 && EditsjPresenter.this.exInfos.size() > exmId) {
                    mCurrent = exmId;
                    mLayoutManager.scrollToPage(mCurrent);
                }
            }
        }, 400);
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Does nothing when there are no questions. Otherwise it records the page and shows
        // one-based progress: page index 2 of 10 sets progress 3 with max 10 and the text 3/10,
        // then shows that question's state.
        if (exInfos == null || exInfos.size() < (pageIndex - 1) || exInfos.size() == 0) {
            return;
        }
        mCurrent = pageIndex;
        asProbar.setMax(exInfos.size());
        asProbar.setProgress(pageIndex + 1);
        tvpro.setText(((pageIndex + 1)) + "/" + exInfos.size());
        mView.toShow(exInfos.get(pageIndex).getState());
    }

    /**
     * Handler passed into every HtmlUtils.getHtml call. A message with what 0 rebinds every page,
     * but only while the activity it was created with is still reachable.
     */
    public class MHandler extends Handler {
        /**
         * Weak reference, so a message still queued does not keep the activity alive after it is
         * gone.
         */
        private final WeakReference<EditsjActivity> mActivity;

        public MHandler(EditsjActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            EditsjActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == 0) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Required by PageListener; a change in page count needs no action here, as onPageSelect reads
     * the size of exInfos each time.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {

    }
}
