/*
 * Drives an exam-review screen that pages through a fetched list of questions one at a time and
 * lets the user answer, reveal the analysis and act on the current question. http loads the list
 * for the logged-in user, initExm turns each entry into answer options with selected and correct
 * marks, and a paging RecyclerView adapter draws one of five layouts chosen by question type. Page
 * changes come back through onPageSelect, which updates mCurrent, the progress bar and the counter
 * text. toSelect, showCard, next and pre all act on that same current index and on the shared
 * question list, so init must run before any of them.
 */
package com.xx.yy.m.toex.editex;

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
 * Presenter for the edit-exam view. It also acts as the page listener of its own pager layout
 * manager, so paging events from the list arrive in onPageSelect.
 */
public class EditExPresenter extends BasePresenterImpl<EditExContract.View> implements EditExContract.Presenter, PagerGridLayoutManager.PageListener {

    /**
     * View references captured in init and used later by onPageSelect to show progress. They stay
     * null until init has run.
     */
    private RecyclerView recyclerView;
    private ProgressBar asProbar;
    private TextView tvpro;

    /**
     * Backing list of questions. initExm clears and refills it in place and then notifies the
     * adapter that was built from it. mCurrent indexes into it.
     */
    private List<UserExBean.ListBean> exInfos = new ArrayList<>();
    private Api api;
    /**
     * Index of the page currently shown. onPageSelect sets it on every page change and initExm
     * sets it on the delayed jump. toSelect and showCard read it to pick the question to act on.
     */
    private int mCurrent = 0;
    private PagerGridLayoutManager mLayoutManager;
    /**
     * Assigned inside init as part of the setAdapter call. Click handlers and MHandler check it
     * for null before notifying.
     */
    private MutSmartRecyclerAdapter<UserExBean.ListBean> adapter;
    /**
     * Copied from the http call. It decides whether the "my answer" row is visible in the single,
     * multi and judge layouts.
     */
    private boolean isShowMyas;
    /**
     * Holds the questionGroupId passed to http. initExm later uses it as the page index to jump to
     * once data arrives. A value of 0 means no jump.
     */
    private int exmId;

    @Inject
    public EditExPresenter(Api api) {
        this.api = api;
    }

    /**
     * Wires the RecyclerView to a pager layout manager and to a multi-layout adapter. Every
     * question, option and popup behaviour on the screen is defined in the callbacks built here.
     * The view's context must be an EditExActivity, or the cast in the first line throws
     * ClassCastException.
     */
    @Override
    public void init(RecyclerView recyclerView, ProgressBar asProbar, TextView tvpro) {
        // One handler per init call, shared by every HtmlUtils.getHtml call below. The weak
        // activity reference means a pending message cannot keep the activity alive.
        MHandler handler = new MHandler((EditExActivity) mView.getContext());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        this.recyclerView = recyclerView;
        this.asProbar = asProbar;
        this.tvpro = tvpro;

        // Registering this presenter as page listener makes onPageSelect fire on each page change.
        // nextPage, prePage and scrollToPage on this manager drive all navigation in the class.
        mLayoutManager = new PagerGridLayoutManager(
                1, 1, 1);
        mLayoutManager.setPageListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);
        // The adapter instance is kept in the field so that lambdas created inside convert can
        // call notifyDataSetChanged on it after they change an item.
        recyclerView.setAdapter(adapter = new MutSmartRecyclerAdapter<UserExBean.ListBean>(mView.getContext(), exInfos) {

            @Override
            public void convert(SmartRecyclerHolder holder, UserExBean.ListBean item, int position, int layoutId) {
                TextView as_check_tv = (TextView) holder.getView(R.id.as_check_tv);
                // The reveal button is active only once the question counts as studied. Enabled
                // means blue background and disabled means grey. The text-answer popups below flip
                // it the same way without a rebind.
                if (item.isStudied()) {
                    as_check_tv.setEnabled(true);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                } else {
                    as_check_tv.setEnabled(false);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                }

                switch (layoutId) {
                    case R.layout.item_as_single: {//单选
                        // isShowMyas comes from the http call. When it is false the user's own
                        // answer row stays hidden even though the text below is still filled in.
                        if (!isShowMyas)
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        else
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        TextView content_text = holder.getView(R.id.content_text);
                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("单选题");
                        CommListView comm_gr = (CommListView) holder.getView(R.id.comm_gr);
                        TextView my_as_tv = holder.getView(R.id.my_as_tv);
                        TextView as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        // The analysis is shown only when HtmlUtils returns something. Both a null
                        // result and a result whose text is the literal word "null" hide the
                        // analysis header and leave the analysis text empty.
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html == null || "null".equals(html.toString())) {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        } else {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);
                        // Tapping the check button reveals the answer panel and marks the item as
                        // seen. Because option clicks return early on seen items, this also locks
                        // the answer. The full rebind redraws the page in its locked state.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });

                        // In auto-next mode the answer panel and the check button are both hidden
                        // whatever isSee says. Otherwise the seen flag decides which of the two is
                        // visible.
                        if (SysConfig.IS_AUTO_NEXT){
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


                        // Collects the selected and the correct option names in list order, each
                        // followed by a comma. For example, options A, B, C with A and C selected
                        // give "A,C,", and with only B correct give "B,".
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
                        StringBuffer str = new StringBuffer();
                        StringBuffer realBuffer = new StringBuffer();

                        if (appAnswerMap != null) {
                            for (int i = 0; i < appAnswerMap.size(); i++) {
                                UserExBean.ListBean.AppAnswerMapBean answer = appAnswerMap.get(i);
                                if (answer.isSelect()) {
                                    str.append(answer.getAsName());
                                    str.append(",");
                                }
                                if (answer.isReal()) {
                                    realBuffer.append(answer.getAsName());
                                    realBuffer.append(",");
                                }
                            }
                        }

                        // Drops the trailing comma, so "A,C," becomes "A,C". The trimmed string is
                        // both stored as the item's userAs and shown as the user's answer. With
                        // nothing selected, single choice stores an empty string.
                        if (str.length() > 0) {
                            String substring = str.substring(0, str.length() - 1);
                            item.setUserAs(substring);
                            my_as_tv.setText(substring);
                        } else {
                            item.setUserAs("");
                            my_as_tv.setText("");
                        }

                        // The correct answer text is only set when at least one option is marked
                        // correct; otherwise the view is cleared.
                        if (realBuffer.length() > 0) {
                            as_tv.setText(realBuffer.substring(0, realBuffer.length() - 1));
                        } else {
                            as_tv.setText("");
                        }
                        if (appAnswerMap != null) {
                            // Inner list of options for this question. It reuses the single-item
                            // row layout and the same handler, and binds from the same
                            // appAnswerMap list that the click handler mutates.
                            comm_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int position) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = (TextView) holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils
                                            .getHtml(mView.getContext(), as_context, bean, handler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    // The option row background only reflects the select flag. A
                                    // tap changes the flag and then rebinds the outer adapter,
                                    // which recreates this inner adapter with the new backgrounds.
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    // Single-selection toggle. Tapping the selected option clears
                                    // it and resets the item flags. Tapping another option
                                    // deselects all the others first, so at most one stays
                                    // selected.
                                    item_ll.setOnClickListener(v -> {
                                        // A seen item no longer accepts changes.
                                        if (item.isSee()) {
                                            return;
                                        }
                                        if (bean.isSelect()) {
                                            bean.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean answer : appAnswerMap) {
                                                answer.setSelect(false);
                                            }
                                            bean.setSelect(true);
                                            // With auto-next on, choosing an option moves to the
                                            // next page right away. The item flags and score are
                                            // still updated in the lines that follow, in the same
                                            // click.
                                            if (SysConfig.IS_AUTO_NEXT){
                                                mLayoutManager.nextPage();
                                            }
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }

                                        // ExUtil works out correctness and score from the updated
                                        // selection before the view is told the item's state. The
                                        // rebind then refreshes the answer text, the backgrounds
                                        // and the check button.
                                        ExUtil.GetIsSure(item, appAnswerMap);
                                        ExUtil.setScore(item, appAnswerMap);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        // The question text for single choice comes from getContent, not
                        // getQuestContent as in the judge and text layouts.
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getContent()));
                    }
                    break;

                    // Multi-choice branch. Its layout, analysis and reveal handling match single
                    // choice; it differs in how selection works and in its null handling.
                    case R.layout.item_as_multi: {//多选
                        if (!isShowMyas)
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        else
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        TextView content_text = holder.getView(R.id.content_text);
                        TextView item_title = holder.getView(R.id.item_title);
                        // Type 3 gets the judge title here, but getItemLayout sends type 3 to
                        // item_as_judge, so with the current mapping this layout shows the
                        // multi-choice title.
                        if (item.getQuestType() == 3) item_title.setText("判断题");
                        else item_title.setText("多选题");

                        CommListView comm_gr = (CommListView) holder.getView(R.id.comm_gr);
                        TextView my_as_tv = holder.getView(R.id.my_as_tv);
                        TextView as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html == null || "null".equals(html.toString())) {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        } else {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });

                        if (SysConfig.IS_AUTO_NEXT){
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

                        // Same collection of selected and correct names as single choice. Here the
                        // userAs update and the two answer texts sit inside the null check, so an
                        // item without an option list leaves them untouched.
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
                        StringBuffer str = new StringBuffer();
                        StringBuffer realBuffer = new StringBuffer();

                        if (appAnswerMap != null) {
                            for (int i = 0; i < appAnswerMap.size(); i++) {
                                UserExBean.ListBean.AppAnswerMapBean answer = appAnswerMap.get(i);
                                if (answer.isSelect()) {
                                    str.append(answer.getAsName());
                                    str.append(",");
                                }

                                if (answer.isReal()) {
                                    realBuffer.append(answer.getAsName());
                                    realBuffer.append(",");
                                }
                            }

                            if (str.length() > 0) {
                                String substring = str.substring(0, str.length() - 1);
                                item.setUserAs(substring);
                                my_as_tv.setText(substring);
                            } else {
                                // With no option selected, multi choice stores null as userAs
                                // where single choice stores an empty string. Anything reading
                                // userAs has to accept both.
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }

                            if (realBuffer.length() > 0) {
                                as_tv.setText(realBuffer.substring(0, realBuffer.length() - 1));
                            } else {
                                as_tv.setText("");
                            }
                        }

                        if (appAnswerMap != null) {
                            comm_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int position) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = (TextView) holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils
                                            .getHtml(mView.getContext(), as_context, bean, handler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    // Each tap flips only the tapped option. As a result, any
                                    // number of options may be selected at once.
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        // Multi choice toggles only the tapped option and leaves
                                        // the others alone. GetIsSure clears the studied, right
                                        // and changed flags once no option is left selected.
                                        if (bean.isSelect()) {
                                            bean.setSelect(false);
                                        } else {
                                            // Only a selection sets the studied and changed flags.
                                            // A deselection leaves them for the ExUtil calls that
                                            // follow.
                                            bean.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMap);
                                        ExUtil.setScore(item, appAnswerMap);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getContent()));
                    }
                    break;
                    // Judge branch for type 3. Its two options are the ones initExm builds from
                    // the first correct answer.
                    case R.layout.item_as_judge: {//判断
                        if (!isShowMyas)
                            holder.getView(R.id.my_as_ll).setVisibility(View.GONE);
                        else
                            holder.getView(R.id.my_as_ll).setVisibility(View.VISIBLE);
                        TextView content_text = holder.getView(R.id.content_text);
                        // The judge question text comes from getQuestContent and is set before the
                        // other views, unlike single and multi choice which set it last from
                        // getContent.
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getQuestContent()));
                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("判断题");
                        CommListView comm_gr = (CommListView) holder.getView(R.id.comm_gr);
                        TextView my_as_tv = holder.getView(R.id.my_as_tv);
                        TextView as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html == null || "null".equals(html.toString())) {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        } else {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);

                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT){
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
                        // The option list here is the one initExm built, so for a judge question
                        // it normally has at least the two generated entries. The strings come out
                        // as single names such as "T".
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
                        StringBuffer str = new StringBuffer();
                        StringBuffer realBuffer = new StringBuffer();

                        if (appAnswerMap != null) {
                            for (int i = 0; i < appAnswerMap.size(); i++) {
                                UserExBean.ListBean.AppAnswerMapBean answer = appAnswerMap.get(i);
                                if (answer.isSelect()) {
                                    str.append(answer.getAsName());
                                    str.append(",");
                                }
                                if (answer.isReal()) {
                                    realBuffer.append(answer.getAsName());
                                    realBuffer.append(",");
                                }
                            }
                            if (str.length() > 0) {
                                String substring = str.substring(0, str.length() - 1);
                                item.setUserAs(substring);
                                my_as_tv.setText(substring);
                            } else {
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }

                            if (realBuffer.length() > 0) {
                                as_tv.setText(realBuffer.substring(0, realBuffer.length() - 1));
                            } else {
                                as_tv.setText("");
                            }
                        }
                        if (appAnswerMap != null) {
                            comm_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int position) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = (TextView) holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils
                                            .getHtml(mView.getContext(), as_context, bean, handler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    // Same single-selection rule as single choice, without advancing
                                    // the page.
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        if (bean.isSelect()) {
                                            bean.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean answer : appAnswerMap) {
                                                answer.setSelect(false);
                                            }
                                            bean.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMap);
                                        ExUtil.setScore(item, appAnswerMap);
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                    }
                    break;
                    // Free-text layout for type 5. The answer is typed in a popup editor, not
                    // chosen from options, and state is set directly rather than through ExUtil.
                    case R.layout.item_as_synthesize: {
                        TextView content_text = holder.getView(R.id.content_text);
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getQuestContent()));
                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("综合题");
                        TextView ed_text = holder.getView(R.id.ed_text);
                        // Shows the saved answer. Both null and empty userAs give an empty field.
                        String userAs = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs))
                            ed_text.setText(userAs);
                        else
                            ed_text.setText("");
                        ed_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup opens with the field's current text, and its onDismiss
                                // callback writes the result back into both the field and the
                                // item.
                                UserEditView numPop = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String info) {
                                        // An empty entry marks the question unanswered with state
                                        // 0 and clears userAs. A non-empty
                                        // entry stores it and sets state 3.
                                        if (TextUtils.isEmpty(info)) {
                                            ed_text.setText("");
                                            item.setUserAs("");
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text.setText(info);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(info);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, ed_text.getText().toString());
                                // The popup opens the keyboard and moves up to stay above it. Back
                                // press or an outside touch also dismiss it and so still run
                                // onDismiss.
                                new XPopup.Builder(mView.getContext())
                                        .autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(numPop).asCustom(numPop).show();
                            }
                        });

                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html == null || "null".equals(html.toString())) {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        } else {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);
                        // Revealing the answer also disables the text field. Since its click
                        // listener opens the editor, the typed answer can no longer change.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // Same visibility rule as the choice layouts. The text field is locked
                        // only in the branch that is not auto-next, and only when the item is
                        // seen.
                        if (SysConfig.IS_AUTO_NEXT){
                            ans_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text.setEnabled(false);
                            } else {
                                ans_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text.setEnabled(true);
                            }
                        }
                    }

                    break;
                    // Case-question layout for type 4. Its input, reveal and locking behaviour
                    // match the type 5 layout line for line; only the title differs.
                    case R.layout.item_as_askq: {//案例
                        TextView content_text = holder.getView(R.id.content_text);
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, handler, item.getQuestContent()));
                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("案例题");
                        TextView ed_text = holder.getView(R.id.ed_text);
                        String userAs = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs))
                            ed_text.setText(userAs);
                        else
                            ed_text.setText("");
                        ed_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                UserEditView numPop = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String info) {
                                        // An empty entry resets the item to not done, clears
                                        // userAs and greys out the check button. A non-empty entry
                                        // stores the text and enables the button.
                                        if (TextUtils.isEmpty(info)) {
                                            ed_text.setText("");
                                            item.setUserAs("");
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text.setText(info);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(info);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, ed_text.getText().toString());
                                new XPopup.Builder(mView.getContext())
                                        .autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(numPop).asCustom(numPop).show();

                            }
                        });

                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, handler, item.getQuestAnalysis());
                        if (html == null || "null".equals(html.toString())) {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        } else {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);
                        // Revealing locks the field and marks the item seen, as in the type 5
                        // layout.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT){
                            ans_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text.setEnabled(false);
                            } else {
                                ans_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text.setEnabled(true);
                            }
                        }

                    }
                    break;
                    // Reached when getItemLayout returned 0 for a question type outside 1 to 5, so
                    // such a question makes the bind throw instead of showing a blank page.
                    default:
                        throw new IllegalStateException("Unexpected value: " + layoutId);
                }
            }

            @Override
            public int getItemLayout(int viewType, UserExBean.ListBean item) {
                if (item.getQuestType() == 1) {
                    return R.layout.item_as_single;
                } else if (item.getQuestType() == 2) {
                    return R.layout.item_as_multi;
                } else if (item.getQuestType() == 3) {
                    return R.layout.item_as_judge;
                } else if (item.getQuestType() == 4) {
                    return R.layout.item_as_askq;
                } else if (item.getQuestType() == 5) {
                    return R.layout.item_as_synthesize;
                }
                return 0;
            }
        });
    }

    @Override
    public void http(int questionGroupId, int paperType, boolean isSee, boolean isShowMyas, String examPid) {
        this.isShowMyas = isShowMyas;
        this.exmId = questionGroupId;
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        if (userLoginInfo == null) return;
        Map<String, Object> param = new HashMap<>();
        param.put("examPid", examPid);
        param.put("paperType", paperType);
        // The student id sent is the login's agency id.
        param.put("stuId", userLoginInfo.getAgencyId());

        // The request runs on the io scheduler with results delivered on the main thread.
        // Registering it through addSubscrebe ties it to the presenter's subscription handling.
        addSubscrebe(api.appExamContentVesion_one(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<UserExBean.ListBean>>>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.error(msg);
            }

            @Override
            public void onSuccess(Resp<List<UserExBean.ListBean>> listResp) {
                // Non-null data, even an empty list, is loaded and the empty-state flag is
                // cleared. Null data only tells the view to show its empty state and keeps the
                // previous list.
                List<UserExBean.ListBean> data = listResp.getData();
                if (data != null) {
                    initExm(data, isSee);
                    mView.showInfo(false);
                } else {
                    mView.showInfo(true);
                }

            }
        }));
    }

    @Override
    public void toSelect(View view, int mine) {
        List<ItemBean> datas = new ArrayList<>();
        ItemBean itemBean = new ItemBean();
        itemBean.setImg(R.mipmap.ic_ex_4);
        itemBean.setName("分享本题");
        datas.add(itemBean);
        // Returns before any popup appears when no question exists at mCurrent, for example before
        // data has loaded.
        if (exInfos.size() <= mCurrent) return;
        UserExBean.ListBean listBean = exInfos.get(mCurrent);
        // mine == 2 offers removing the question from favourites; any other value offers deleting
        // it instead.
        if (mine == 2) {
            ItemBean item1 = new ItemBean();
            item1.setImg(R.mipmap.ic_ex_5);
            item1.setName("取消收藏");
            datas.add(item1);
        } else {
            ItemBean item1 = new ItemBean();
            item1.setImg(R.mipmap.ic_ex_2);
            item1.setName("删除本题");
            datas.add(item1);
        }

        ItemBean item2 = new ItemBean();
        item2.setImg(R.mipmap.ic_ex_2);
        item2.setName("试题纠错");
        datas.add(item2);

        // The popup has no shadow and closes on an outside touch. listBean is captured when the
        // menu is built, so a click always acts on the question that was current when the menu
        // opened.
        new XPopup.Builder(mView.getContext())
                .atView(view)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .asCustom(new EdiExmRightView(mView.getContext(), datas, new EdiExmRightView.OnItemClick() {
                    @Override
                    public void onClick(int position) {

                        // The share entry only shows a toast saying it is not available yet.
                        switch (datas.get(position).getName()) {
                            case "分享本题":
                                ToastUtil.info("暂未开放");
                                break;
                            // Removes the favourite using type 2, the question id and the student
                            // id. It does nothing without a saved login.
                            case "取消收藏": {
                                UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
                                if (userLoginInfo == null) return;
                                Map<String, Object> param = new HashMap<>();
                                param.put("type", 2);
                                param.put("ids", listBean.getQuestId());
                                param.put("stuId", userLoginInfo.getAgencyId());
                                Subscription subscribe = api.topicCollection(param)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new DObserver<Resp>() {
                                            @Override
                                            public void onFailure(int code, String msg) {
                                                ToastUtil.error(msg);
                                            }

                                            @Override
                                            public void onSuccess(Resp resp) {
                                                ToastUtil.info(resp.getMsg());
                                                listBean.setFlag(0);
                                                FlashEvent flashEvent = new FlashEvent();
                                                EventBus.getDefault().post(flashEvent);
                                                mView.toFinish();
                                            }
                                        });

                                addSubscrebe(subscribe);
                            }
                            break;
                            // Deletes the question from the mistake list. The id is a dash-joined
                            // string, for example question id 12, major 3 and stored answer "A,C"
                            // give "12-3-A,C".
                            case "删除本题": {
                                UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
                                if (userLoginInfo == null) return;
                                StringBuffer sb = new StringBuffer();
                                sb.append(listBean.getQuestId())
                                        .append("-")
                                        .append(listBean.getMajor())
                                        .append("-")
                                        .append(listBean.getAppStuAnswer());
                                Map<String, Object> param = new HashMap<>();
                                param.put("type", 2);
                                param.put("ids", sb.toString());
                                param.put("stuId", userLoginInfo.getAgencyId());
                                Subscription subscribe = api.ptMistakes(param)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new DObserver<Resp>() {
                                            @Override
                                            public void onFailure(int code, String msg) {
                                                ToastUtil.error(msg);
                                            }

                                            @Override
                                            public void onSuccess(Resp resp) {
                                                ToastUtil.info(resp.getMsg());
                                                FlashEvent flashEvent = new FlashEvent();
                                                EventBus.getDefault().post(flashEvent);
                                                mView.toFinish();

                                            }
                                        });
                                addSubscrebe(subscribe);
                            }
                            break;
                            case "试题纠错":
                                // Opens the correction screen for this question and its major. The
                                // numbers 1 and 0 are passed through as they stand.
                                ErrorRcoActivity.startActivity(mView.getContext(), 1, listBean.getQuestId(), 0, listBean.getMajor());
                                break;
                        }

                    }
                })).show();
    }

    @Override
    public void showCard() {

        new XPopup.Builder(mView.getContext())
                .asCustom(new AnswerCard(mView.getContext(), exInfos, mCurrent, page -> {
                    mLayoutManager.scrollToPage(page);
                }))
                .show();
    }

    @Override
    public void next() {
        mLayoutManager.nextPage();
    }

    @Override
    public void pre() {
        mLayoutManager.prePage();
    }


    /**
     * Handler passed to every HtmlUtils.getHtml call in the adapter. It is an inner class, so it
     * reaches the presenter's adapter, while the activity is held only weakly.
     */
    public class MHandler extends Handler {

        private final WeakReference<EditExActivity> mActivity;

        public MHandler(EditExActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected, messages are dropped.
            EditExActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Only message code 0 is handled, and it rebinds the whole list. Other codes are
            // ignored.
            if (msg.what == 0) {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the question list from server data. For each question it sets the seen flag, builds
     * true/false options for judge questions and marks selected and correct options. Afterwards it
     * refreshes the adapter and, 400 ms later, jumps to the stored start page.
     */
    public void initExm(List<UserExBean.ListBean> listBeans, boolean isSee) {
        exInfos.clear();
        for (UserExBean.ListBean bean : listBeans) {
            // Every question starts with the same seen flag as the call, so review mode opens with
            // all answers already revealed and locked.
            bean.setSee(isSee);
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = bean.getAppAnswerMap();
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswer = bean.getAppAnswer();//实际答案
            // Judge options are derived from the first correct answer, so a type 3 question needs
            // a non-empty appAnswer or get(0) throws.
            if (bean.getQuestType() == 3) {//判断
                if (appAnswerMap == null) appAnswerMap = new ArrayList<>();
                UserExBean.ListBean.AppAnswerMapBean map1 = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean map2 = new UserExBean.ListBean.AppAnswerMapBean();
                // Worked case: a first correct answer with asId 7 and name "T" gives map1 (7, "T",
                // "正确") and map2 (8, "F", "错误"). With name "F" it gives map1 (7, "F", "错误") and
                // map2 (8, "T", "正确").
                UserExBean.ListBean.AppAnswerMapBean as1 = appAnswer.get(0);
                map1.setAsId(as1.getAsId());
                map1.setAsName(as1.getAsName());
                map1.setAsContent("T".equals(as1.getAsName()) ? "正确" : "错误");
                map2.setAsId(as1.getAsId() + 1);
                map2.setAsName("T".equals(as1.getAsName()) ? "F" : "T");
                map2.setAsContent("T".equals(as1.getAsName()) ? "错误" : "正确");
                // Adds the "T" option first in both cases, so true is always listed above false.
                // The generated options are appended to any options the question already had.
                if ("T".equals(map1.getAsName())) {
                    appAnswerMap.add(map1);
                    appAnswerMap.add(map2);
                } else {
                    appAnswerMap.add(map2);
                    appAnswerMap.add(map1);
                }
                bean.setAppAnswerMap(appAnswerMap);
            }

            // The user's stored answer is matched by substring. A stored "A,C" selects both A and
            // C, because each option name is looked up with contains.
            String appStuAnswer = bean.getAppStuAnswer();//用户选中的选项
            if (appAnswerMap != null && appAnswerMap.size() > 0) {
                for (UserExBean.ListBean.AppAnswerMapBean map : appAnswerMap) {
                    // Earlier answers are preselected only in seen mode. Otherwise every option
                    // keeps its default select flag and the user starts fresh.
                    if (isSee) {
                        if (!TextUtils.isEmpty(appStuAnswer) && (appStuAnswer.contains(map.getAsName()) || appStuAnswer.equals(map.getAsName()))) {
                            map.setSelect(true);
                        }
                    }

                    // An option is marked correct when its asId equals the asId of any correct
                    // answer. In the judge case above, asId 7 marks map1 as correct.
                    for (UserExBean.ListBean.AppAnswerMapBean ai : appAnswer) {
                        if (ai.getAsId() == map.getAsId()) {
                            map.setReal(true);
                        }
                    }
                }
            }

            exInfos.add(bean);
        }
        // The adapter exists only after init, so if data arrives before init the list is filled
        // but nothing is redrawn yet.
        if (adapter != null) adapter.notifyDataSetChanged();

        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread when called from http's onSuccess.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The jump happens only for a non-zero start page smaller than the list size. For
                // example, exmId 5 with 20 questions scrolls to page 5, while exmId 25 stays on
                // the current page.
                if (exmId != 0 && exInfos.size() > exmId) {
                    mCurrent = exmId;
                    mLayoutManager.scrollToPage(mCurrent);
                }

            }
        }, 400);
    }


    @Override
    public void onPageSelect(int pageIndex) {
        // Skips the update for a null list or one shorter than pageIndex - 1. The next line skips
        // an empty list.
        if (exInfos == null || exInfos.size() < pageIndex - 1) return;
        if (exInfos.size() == 0) return;
        mCurrent = pageIndex;


        // Progress is shown one-based: page index 0 of 20 sets progress 1 of 20 and the text
        // "1/20".
        asProbar.setMax(exInfos.size());
        asProbar.setProgress(pageIndex + 1);
        tvpro.setText((pageIndex + 1) + "/" + exInfos.size());
        // The view receives the state of the question just shown, the same call the option clicks
        // make after an answer changes.
        mView.toShow(exInfos.get(pageIndex).getState());
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }
}
