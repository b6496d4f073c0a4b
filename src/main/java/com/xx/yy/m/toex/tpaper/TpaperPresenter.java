/*
 * Runs one exam paper on screen: it loads the questions, shows one question per page, keeps a
 * countdown running, and then either saves progress or submits the paper for a score. init must be
 * called first. It builds mLayoutManager and adapter, and it starts the paper request, whose
 * success callback passes the response to initExm. initExm reshapes true/false questions, marks
 * the correct options and fills exInfos. exInfos is the single list shared by the page adapter and
 * by the answer, review and score cards, so it is always changed in place. Once data.isHand() is
 * true, answer clicks are ignored and toSave finishes without asking. toSubmit sets that flag
 * after a successful submit.
 */
package com.xx.yy.m.toex.tpaper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.view.CommListView;
import com.xx.yy.Constant;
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
import com.xx.yy.m.toex.CountDownView;
import com.xx.yy.m.toex.ExUtil;
import com.xx.yy.m.toex.ScoreCard;
import com.xx.yy.m.toex.SeeAnswerCard;
import com.xx.yy.m.toex.UserEditView;
import com.xx.yy.m.toex.bean.UserExBean;
import com.xx.yy.m.toex.edex.EdiExmRightView;
import com.xx.yy.m.toex.edex.ItemBean;
import com.xx.yy.m.toex.errorrco.ErrorRcoActivity;
import com.xx.yy.m.toex.html.HtmlUtils;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.DateUtils;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.view.pagerlayoutmanager.PagerGridLayoutManager;
import com.xx.yy.view.pagerlayoutmanager.PagerGridSnapHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the paper screen. It listens to page changes through PageListener, which keeps
 * mCurrent and the progress views in step. It gets the end-of-time signal through CountInterface,
 * which leads into the submit prompt.
 */
public class TpaperPresenter extends BasePresenterImpl<TpaperContract.View> implements TpaperContract.Presenter, PagerGridLayoutManager.PageListener, CountDownView.CountInterface {
    /**
     * Question list behind the page adapter. The same instance is handed to AnswerCard,
     * SeeAnswerCard, ScoreCard and ExUtil.getFrom, so it is filled with clear and addAll and never
     * reassigned.
     */
    List<UserExBean.ListBean> exInfos = new ArrayList<>();
    /**
     * Built in init. The code uses its page index directly as an index into exInfos, for example
     * in toSave and toSelect.
     */
    PagerGridLayoutManager mLayoutManager;
    MutSmartRecyclerAdapter<UserExBean.ListBean> adapter;
    LinearLayout titleLl;
    /**
     * Shown while the paper is being taken (initExm) and hidden after a successful submit, when
     * titleLl is shown instead.
     */
    LinearLayout countdownview_ll;
    CountDownView countDownView;
    private ProgressBar asProbar;
    private int paperId;
    private RecyclerView recyclerView;
    /**
     * Restart time in milliseconds, since initExm divides it by 1000. Any value above zero
     * overrides both the paper time and the saved progress time.
     */
    private long initTime = 0l;
    /**
     * Reset in init and sent as the start time in the submit request.
     */
    private Date startDate = new Date();
    /**
     * Response of the paper request, stored in onSuccess. Its hand flag decides whether answers
     * can still be changed and whether leaving asks to save.
     */
    UserExBean data;

    private TextView tvpro;
    /**
     * 是否可显示答案
     */
    private boolean isShowAs;
    /**
     * 是否可显示全部
     */
    private boolean isShowAll;
    /**
     * Index of the question on screen. onPageSelect updates it, and so does the saved-progress
     * restore in initExm. toSave, toSelect and the cards read it.
     */
    int mCurrent = 0;
    private Api api;

    /**
     * The Api instance is supplied by injection and used for every request this presenter makes.
     */
    @Inject
    public TpaperPresenter(Api api) {
        this.api = api;
    }

    /**
     * Called through CountInterface, because initExm registers this presenter with
     * countDownView.setStopTime. Passing true means that declining the prompt closes the screen
     * instead of returning to the paper.
     */
    @Override
    public void timeStop() {
        toSubmit("考试时间到是否交卷？", true);
    }

    /**
     * Wires the list, pager and views, starts the paper request and builds the multi-layout
     * adapter. The request is subscribed on the io scheduler and observed on the main thread, so
     * its onSuccess cannot run before this method has returned and assigned adapter. The views and
     * flags passed in are kept in fields, because initExm, the click handlers and the submit
     * callback use them later.
     */
    @Override
    public void init(long initSp, LinearLayout ll, LinearLayout ll2, CountDownView viewById, RecyclerView recyclerView, int paperId, int ktType, ProgressBar as_probar, TextView tvp, boolean isShowAs, boolean isShowAll) {
        this.isShowAll = isShowAll;
        startDate = new Date();
        // The context must be a TpaperActivity, or this cast throws. The handler is passed to
        // every HtmlUtils.getHtml call below, and its message 0 makes the whole list rebind.
        Mhandler mHandler = new Mhandler((TpaperActivity) mView.getContext());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();

        this.recyclerView = recyclerView;
        this.paperId = paperId;
        this.asProbar = as_probar;
        this.tvpro = tvp;
        this.isShowAs = isShowAs;
        this.countDownView = viewById;
        this.titleLl = ll;
        this.countdownview_ll = ll2;
        this.initTime = initSp;

        // The page listener registered next is what makes onPageSelect run on every page change.
        mLayoutManager = new PagerGridLayoutManager(1, 1, 1);
        mLayoutManager.setPageListener(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(recyclerView);
        // This loading popup is dismissed in both onFailure and onSuccess, so it closes whether or
        // not the request works.
        BasePopupView loading = new XPopup.Builder(mView.getContext())
                .asLoading("请求数据");
        loading.show();
        // The user id sent as stuId is the login's agency id. toSave and toSubmit use the same
        // value.
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", login.getAgencyId());
        map.put("paperId", paperId);
        map.put("shape", ktType);
        addSubscrebe(api.appExamQuestionPaper(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<UserExBean>>() {
                    // On failure the view is switched to its empty state and the server's message
                    // is shown.
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        loading.dismiss();
                        mView.noInfo(true);
                        ToastUtil.error(errorMsg);
                    }

                    @Override
                    public void onSuccess(Resp<UserExBean> data) {
                        loading.dismiss();
                        UserExBean data1 = data.getData();
                        TpaperPresenter.this.data = data1;
                        if (TpaperPresenter.this.data != null) {
                            initExm(TpaperPresenter.this.data);
                            as_probar.setProgress(1);
                            as_probar.setMax(exInfos.size());
                            tvpro.setText("1" + "/" + exInfos.size());
                            mView.noInfo(false);
                        }
                    }
                }));

        // One page per question. The layout depends on the question type, and convert binds each
        // layout, wiring the check button, the answer area and the option clicks.
        adapter = new MutSmartRecyclerAdapter<UserExBean.ListBean>(mView.getContext(), exInfos) {
            @Override
            public int getItemLayout(int position, UserExBean.ListBean item) {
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

            @Override
            public void convert(SmartRecyclerHolder holder, UserExBean.ListBean item, int position, int layoutId) {
                TextView as_check_tv = holder.getView(R.id.as_check_tv);
                if (item.isStudied()) {
                    as_check_tv.setEnabled(true);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                } else {
                    as_check_tv.setEnabled(false);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                }

                switch (layoutId) {
                    // Judge layout for type 3, whose two options were built in initExm. Its title
                    // carries no score, unlike the single and multi titles.
                    case R.layout.item_as_judge:
                        TextView content_text = holder.getView(R.id.content_text);
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, mHandler, item.getQuestContent()));

                        TextView item_title = holder.getView(R.id.item_title);
                        item_title.setText("判断题");
                        CommListView comm_gr = holder.getView(R.id.comm_gr);
                        TextView my_as_tv = holder.getView(R.id.my_as_tv);
                        TextView as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);

                        // An analysis whose rendered text is exactly "null" is treated as missing.
                        // The text is cleared and its label is hidden.
                        Spanned html = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, mHandler, item.getQuestAnalysis());
                        if (html != null && !"null".equals(html.toString())) {
                            ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);


                        // Revealing the analysis marks the item as seen. From then on its option
                        // clicks return early, and every rebind keeps the answer area open.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });

                        // With automatic next enabled, the answer area and the check button are
                        // both hidden, whatever the seen flag says.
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


                        // Builds the user's pick and the correct answer from the option flags as
                        // comma lists. For example, if A is selected and B is marked real, the
                        // user answer is "A" and the correct one is "B". setUserAs is written
                        // during binding, so the stored answer follows the current selection each
                        // time the page is bound.
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
                        if (appAnswerMap != null) {
                            StringBuffer sb = new StringBuffer();
                            StringBuffer sb1 = new StringBuffer();
                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap) {
                                if (appAnswerMapBean.isSelect()) {
                                    sb.append(appAnswerMapBean.getAsName());
                                    sb.append(",");
                                }
                                if (appAnswerMapBean.isReal()) {
                                    sb1.append(appAnswerMapBean.getAsName());
                                    sb1.append(",");
                                }
                            }

                            // The final comma is cut off. When nothing is picked, userAs becomes
                            // null rather than an empty string.
                            if (sb.length() > 0) {
                                String s = sb.substring(0, sb.length() - 1);
                                item.setUserAs(s);
                                my_as_tv.setText(s);
                            } else {
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }
                            if (sb1.length() > 0) {
                                as_tv.setText(sb1.substring(0, sb1.length() - 1));
                            } else {
                                as_tv.setText("");
                            }

                            // Child adapter for the options. Each click changes the option flags
                            // held by the item, then rebinds the whole page list.
                            SmartAdapter<UserExBean.ListBean.AppAnswerMapBean> appAnswerMapBeanSmartAdapter = new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean o, int position) {
                                    holder.setText(R.id.as_name, o.getAsName());
                                    TextView viewById = holder.getView(R.id.as_context);
                                    viewById.setText(HtmlUtils.getHtml(mView.getContext(), viewById, o, mHandler, o.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (o.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    // Clicks are ignored once the analysis was revealed or the
                                    // paper was handed in. Selecting an option clears all others,
                                    // so only one can stay selected. Clicking the selected option
                                    // clears it and resets studied, right and changed.
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        if (TpaperPresenter.this.data.isHand()) {
                                            return;
                                        }
                                        if (o.isSelect()) {
                                            o.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap) {
                                                appAnswerMapBean.setSelect(false);
                                            }
                                            o.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        // After each selection change, the item and its options go
                                        // to ExUtil.GetIsSure and then to ExUtil.setScore, in that
                                        // order, before the list is redrawn.
                                        ExUtil.GetIsSure(item, appAnswerMap);
                                        ExUtil.setScore(item, appAnswerMap);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            comm_gr.setAdapter(appAnswerMapBeanSmartAdapter);
                        }
                        // Checked last, so it overrides the automatic-next and seen states above.
                        // The check button stays hidden, and the answer area opens only after the
                        // paper is handed in.
                        if (isShowAs) {
                            as_check_tv.setVisibility(View.GONE);
                            ans_ll.setVisibility(View.GONE);
                            if (TpaperPresenter.this.data.isHand()) {
                                ans_ll.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Multi-choice layout. Its title includes the score from getAskedQuestions.
                    case R.layout.item_as_multi:
                        TextView content_text2 = holder.getView(R.id.content_text);

                        TextView item_title2 = holder.getView(R.id.item_title);
                        // The title text depends on the question type.
                        if (item.getQuestType() == 3) {
                            item_title2.setText("判断题(" + item.getAskedQuestions() + "分)");
                        } else {
                            item_title2.setText("多选题(" + item.getAskedQuestions() + "分)");
                        }
                        CommListView comm_gr2 = holder.getView(R.id.comm_gr);
                        TextView my_as_tv2 = holder.getView(R.id.my_as_tv);
                        TextView as_tv2 = holder.getView(R.id.as_tv);

                        TextView ans_info_tv2 = holder.getView(R.id.ans_info_tv);

                        Spanned html2 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv2, item, mHandler, item.getQuestAnalysis());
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
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap2 = item.getAppAnswerMap();
                        // The buffers are created outside the null check, so a question with no
                        // options shows empty answer texts and gets a null userAs.
                        StringBuffer sb2 = new StringBuffer();
                        StringBuffer sb12 = new StringBuffer();
                        if (appAnswerMap2 != null) {

                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap2) {
                                if (appAnswerMapBean.isSelect()) {
                                    sb2.append(appAnswerMapBean.getAsName());
                                    sb2.append(",");
                                }
                                if (appAnswerMapBean.isReal()) {
                                    sb12.append(appAnswerMapBean.getAsName());
                                    sb12.append(",");
                                }
                            }
                        }


                        if (sb2.length() > 0) {
                            String s = sb2.substring(0, sb2.length() - 1);
                            item.setUserAs(s);
                            my_as_tv2.setText(s);
                        } else {
                            item.setUserAs(null);
                            my_as_tv2.setText("");
                        }
                        if (sb12.length() > 0) {
                            as_tv2.setText(sb12.substring(0, sb12.length() - 1));
                        } else {
                            as_tv2.setText("");
                        }

                        if (appAnswerMap2 != null) {
                            SmartAdapter<UserExBean.ListBean.AppAnswerMapBean> appAnswerMapBeanSmartAdapter = new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap2, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean o, int position) {
                                    holder.setText(R.id.as_name, o.getAsName());
                                    TextView viewById = holder.getView(R.id.as_context);
                                    viewById.setText(HtmlUtils.getHtml(mView.getContext(), viewById, o, mHandler, o.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (o.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    // Unlike single choice, each click only toggles that one
                                    // option, so several can be selected. A click that deselects
                                    // does not touch studied, right or changed.
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        if (TpaperPresenter.this.data.isHand()) {
                                            return;
                                        }
                                        if (o.isSelect()) {
                                            o.setSelect(false);
                                        } else {
                                            o.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMap2);
                                        ExUtil.setScore(item, appAnswerMap2);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                            };
                            // In this layout the isShowAs rule runs only when the item has
                            // options.
                            if (isShowAs) {
                                as_check_tv.setVisibility(View.GONE);
                                ans_ll2.setVisibility(View.GONE);
                                if (TpaperPresenter.this.data.isHand()) {
                                    ans_ll2.setVisibility(View.VISIBLE);
                                }
                            }
                            comm_gr2.setAdapter(appAnswerMapBeanSmartAdapter);
                        }


                        // The stem comes from getContent here and in the single layout. The judge,
                        // short answer and synthesize layouts read getQuestContent.
                        content_text2.setText(HtmlUtils.getHtml(mView.getContext(), content_text2, item, mHandler, item.getContent()));
                        break;
                    // Single-choice layout. It binds like the judge layout, with a scored title
                    // and the stem taken from getContent.
                    case R.layout.item_as_single:
                        TextView content_text3 = holder.getView(R.id.content_text);
                        TextView item_title3 = holder.getView(R.id.item_title);
                        item_title3.setText("单选题(" + item.getAskedQuestions() + "分)");
                        CommListView comm_gr3 = holder.getView(R.id.comm_gr);
                        TextView my_as_tv3 = holder.getView(R.id.my_as_tv);
                        TextView as_tv3 = holder.getView(R.id.as_tv);
                        TextView ans_info_tv3 = holder.getView(R.id.ans_info_tv);

                        Spanned html3 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv3, item, mHandler, item.getQuestAnalysis());
                        if (html3 != null && !"null".equals(html3.toString())) {
                            ans_info_tv3.setText(html3);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv3.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }

                        View ans_ll3 = holder.getView(R.id.ans_ll);
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll3.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll3.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll3.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                ans_ll3.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }
                        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap3 = item.getAppAnswerMap();
                        StringBuffer sb3 = new StringBuffer();
                        StringBuffer sb13 = new StringBuffer();
                        if (appAnswerMap3 != null) {

                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap3) {
                                if (appAnswerMapBean.isSelect()) {
                                    sb3.append(appAnswerMapBean.getAsName());
                                    sb3.append(",");
                                }

                                if (appAnswerMapBean.isReal()) {
                                    sb13.append(appAnswerMapBean.getAsName());
                                    sb13.append(",");
                                }
                            }
                            if (sb3.length() > 0) {
                                String s = sb3.substring(0, sb3.length() - 1);
                                item.setUserAs(s);
                                my_as_tv3.setText(s);
                            } else {
                                item.setUserAs(null);
                                my_as_tv3.setText("");
                            }
                            if (sb13.length() > 0) {
                                as_tv3.setText(sb13.substring(0, sb13.length() - 1));
                            } else {
                                as_tv3.setText("");
                            }
                            // Same one-of-many rule as the judge options. Picking clears every
                            // other option first, and clicking the picked one undoes studied,
                            // right and changed.
                            comm_gr3.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap3, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean o, int position) {
                                    holder.setText(R.id.as_name, o.getAsName());
                                    TextView viewById = holder.getView(R.id.as_context);
                                    viewById.setText(HtmlUtils.getHtml(mView.getContext(), viewById, o, mHandler, o.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (o.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }
                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) {
                                            return;
                                        }
                                        if (TpaperPresenter.this.data.isHand()) {
                                            return;
                                        }
                                        if (o.isSelect()) {
                                            o.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap3) {
                                                appAnswerMapBean.setSelect(false);
                                            }
                                            o.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, appAnswerMap3);
                                        ExUtil.setScore(item, appAnswerMap3);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                            });
                        }
                        if (isShowAs) {
                            as_check_tv.setVisibility(View.GONE);
                            ans_ll3.setVisibility(View.GONE);
                            if (TpaperPresenter.this.data.isHand()) {
                                ans_ll3.setVisibility(View.VISIBLE);
                            }
                        }


                        content_text3.setText(HtmlUtils.getHtml(mView.getContext(), content_text3, item, mHandler, item.getContent()));

                        break;
                    // Short-answer layout. The answer is free text typed in a popup, not chosen
                    // from options.
                    case R.layout.item_as_askq:
                        TextView content_text4 = holder.getView(R.id.content_text);

                        content_text4.setText(HtmlUtils.getHtml(mView.getContext(), content_text4, item, mHandler, item.getQuestContent()));

                        TextView item_title4 = holder.getView(R.id.item_title);
                        item_title4.setText("案例题(" + item.getAskedQuestions() + "分)");
                        TextView ed_text = holder.getView(R.id.ed_text);
                        // An empty stored answer shows as blank text, so the popup opens with no
                        // text.
                        String userAs = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs)) {
                            ed_text.setText(userAs);
                        } else {
                            ed_text.setText("");
                        }
                        ed_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup gets the current text as its starting value. On
                                // dismiss, empty text resets the item to not done and greys out
                                // the check button. Any other text stores the answer, enables the
                                // button and sets the state to Constant.STATE_UNKNOWN. The button
                                // is updated directly here because no rebind is requested.
                                UserEditView xPopup1 = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String msg) {
                                        if (TextUtils.isEmpty(msg)) {
                                            ed_text.setText("");
                                            item.setUserAs(null);
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text.setText(msg);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(msg);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, ed_text.getText().toString());
                                // Opens the editor with the keyboard raised, and it can be closed
                                // by back or by an outside touch. Both paths end in the onDismiss
                                // callback above.
                                new XPopup.Builder(mView.getContext()).autoOpenSoftInput(true).moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                                        .setPopupCallback(xPopup1)
                                        .asCustom(xPopup1)
                                        .show();
                            }
                        });


                        TextView ans_info_tv4 = holder.getView(R.id.ans_info_tv);

                        Spanned html4 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv4, item, mHandler, item.getQuestAnalysis());
                        if (html4 != null && !"null".equals(html4.toString())) {
                            ans_info_tv4.setText(html4);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv4.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View ans_ll4 = holder.getView(R.id.ans_ll);
                        // Besides revealing the analysis, this disables the answer field. A
                        // disabled view does not run its click listener, so the popup can no
                        // longer be opened.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll4.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The seen flag also locks the answer field on rebind, and an unseen item
                        // gets its field re-enabled.
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll4.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll4.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text.setEnabled(false);
                            } else {
                                ans_ll4.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text.setEnabled(true);
                            }
                        }
                        if (isShowAs) {
                            as_check_tv.setVisibility(View.GONE);
                            ans_ll4.setVisibility(View.GONE);
                            if (TpaperPresenter.this.data.isHand()) {
                                ans_ll4.setVisibility(View.VISIBLE);
                            }
                        }

                        break;
                    // Synthesize layout. It binds the same way as short answer, but its title
                    // carries no score.
                    case R.layout.item_as_synthesize:
                        TextView content_text5 = holder.getView(R.id.content_text);
                        content_text5.setText(HtmlUtils.getHtml(mView.getContext(), content_text5, item, mHandler, item.getQuestContent()));

                        TextView item_title5 = holder.getView(R.id.item_title);
                        item_title5.setText("综合题");
                        TextView ed_text5 = holder.getView(R.id.ed_text);
                        String userAs5 = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs5)) {
                            ed_text5.setText(userAs5);
                        } else {
                            ed_text5.setText("");
                        }
                        ed_text5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Same dismiss rules as the short-answer popup: empty text marks
                                // the item not done, anything else stores it with state
                                // Constant.STATE_UNKNOWN.
                                UserEditView xPopup1 = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String msg) {
                                        if (TextUtils.isEmpty(msg)) {
                                            ed_text5.setText("");
                                            item.setUserAs(null);
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            ed_text5.setText(msg);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(msg);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, ed_text5.getText().toString());
                                new XPopup.Builder(mView.getContext()).autoOpenSoftInput(true).moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true).dismissOnTouchOutside(true)
                                        .setPopupCallback(xPopup1)
                                        .asCustom(xPopup1)
                                        .show();
                            }
                        });
                        TextView ans_info_tv5 = holder.getView(R.id.ans_info_tv);

                        Spanned html5 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv5, item, mHandler, item.getQuestAnalysis());
                        if (html5 != null && !"null".equals(html5.toString())) {
                            ans_info_tv5.setText(html5);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv5.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View ans_ll5 = holder.getView(R.id.ans_ll);
                        // Reveals the analysis, locks the answer field and marks the item seen,
                        // then rebinds the list.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll5.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text5.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            ans_ll5.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ans_ll5.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text5.setEnabled(false);
                            } else {
                                ans_ll5.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text5.setEnabled(true);
                            }
                        }
                        if (isShowAs) {
                            as_check_tv.setVisibility(View.GONE);
                            ans_ll5.setVisibility(View.GONE);
                            if (TpaperPresenter.this.data.isHand()) {
                                ans_ll5.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Reached for layout 0, which getItemLayout returns for an unknown question
                    // type.
                    default:
                        throw new IllegalStateException("Unexpected value: " + layoutId);
                }
            }
        };
        // The adapter is set only after the request above has started. onSuccess runs later on the
        // main thread, so it finds the adapter in place.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Prepares the loaded paper for display and starts the timer. Judge questions get two
     * generated options, and options whose asId appears in getAppAnswer are flagged as real. Saved
     * answers are reapplied, then a saved position is restored after a short delay.
     */
    @Override
    public void initExm(UserExBean info) {

        List<UserExBean.ListBean> list = info.getList();
        String fromFrontEnd = info.getFromFrontEnd();
        // Review mode: the paper is marked as handed in before anything is bound, so options
        // cannot be changed and toSave finishes without asking.
        if (isShowAll) {
            info.setHand(true);
        }
        for (UserExBean.ListBean item : list) {
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswer = item.getAppAnswer();
            // For a judge question, the first entry of getAppAnswer is the correct answer. The
            // correct option keeps its id and name, and the other option gets id plus one and the
            // opposite letter. For example, an answer {asId 40, asName "F"} yields options {41,
            // "T"} and {40, "F"}, with T always listed first. Options already sent by the server
            // stay in front of the two added ones.
            if (item.getQuestType() == 3) {
                if (appAnswerMap == null) {
                    appAnswerMap = new ArrayList<>();
                }

                UserExBean.ListBean.AppAnswerMapBean rightMap = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean errorMap = new UserExBean.ListBean.AppAnswerMapBean();


                UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean = appAnswer.get(0);
                rightMap.setAsId(appAnswerMapBean.getAsId());
                rightMap.setAsName(appAnswerMapBean.getAsName());
                rightMap.setAsContent("T".equals(appAnswerMapBean.getAsName()) ? "正确" : "错误");

                errorMap.setAsId(appAnswerMapBean.getAsId() + 1);
                errorMap.setAsName("T".equals(appAnswerMapBean.getAsName()) ? "F" : "T");
                errorMap.setAsContent("T".equals(appAnswerMapBean.getAsName()) ? "错误" : "正确");
                if ("T".equals(rightMap.getAsName())) {
                    appAnswerMap.add(rightMap);
                    appAnswerMap.add(errorMap);

                } else {
                    appAnswerMap.add(errorMap);
                    appAnswerMap.add(rightMap);

                }
                item.setAppAnswerMap(appAnswerMap);
            }
            // Marks every option whose asId equals an answer's asId as real. This covers the judge
            // options built above, as well as choice questions.
            if (appAnswerMap != null && appAnswerMap.size() > 0) {
                for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap) {
                    for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean2 : appAnswer) {
                        if (appAnswerMapBean2.getAsId() == appAnswerMapBean.getAsId()) {
                            appAnswerMapBean.setReal(true);
                        }
                    }
                }
            }
        }
        // Saved answers in fromFrontEnd are applied to the list by ExUtil.ChangeInfo before it is
        // copied into exInfos. Only this branch clears exInfos first.
        if (!TextUtils.isEmpty(fromFrontEnd)) {
            ExUtil.ChangeInfo(fromFrontEnd, list);
            exInfos.clear();
            exInfos.addAll(list);
        } else {
            exInfos.addAll(list);
        }

        countdownview_ll.setVisibility(View.VISIBLE);

        titleLl.setVisibility(View.GONE);
        // The paper time is in minutes and is turned into seconds: 90 becomes 5400. A saved
        // progress time in seconds replaces it, with any fraction dropped by longValue, so "125.7"
        // becomes 125. A positive initTime in milliseconds wins over both: 1800000 becomes 1800.
        long defTime = info.getTime() * 60;


        long defTime2 = defTime;
        String progressTime = info.getProgressTime();
        if (!TextUtils.isEmpty(progressTime)) {
            defTime2 = new BigDecimal(progressTime).longValue();
        }
        if (initTime > 0) {
            defTime2 = initTime / 1000;
        }


        // Registers this presenter as the callback, so timeStop runs when the countdown ends.
        countDownView.setStopTime(defTime2, this);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


        // The saved position is restored 400 ms later on the current looper, not right after
        // notifyDataSetChanged. The id is parsed as a number and matched against questId. When no
        // question matches, mCurrent keeps its value and that page is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String saveProgressId = info.getSaveProgressId();
                if (!TextUtils.isEmpty(saveProgressId)) {
                    int intValue = new BigDecimal(saveProgressId).intValue();
                    for (int i = 0; i < exInfos.size(); i++) {
                        if (exInfos.get(i).getQuestId() == intValue) {
                            mCurrent = i;
                            break;
                        }
                    }
                    mLayoutManager.scrollToPage(mCurrent);
                }
            }
        }, 400);
    }

    /**
     * Only moves the pager. mCurrent and the progress views change when onPageSelect fires.
     */
    @Override
    public void next() {
        mLayoutManager.nextPage();
    }

    @Override
    public void pre() {
        mLayoutManager.prePage();
    }

    /**
     * The card shows the shared list with the current index, and choosing an entry scrolls the
     * pager to that page.
     */
    @Override
    public void showCard() {
        new XPopup.Builder(mView.getContext())
                .asCustom(new AnswerCard(mView.getContext(), exInfos, mCurrent, position -> mLayoutManager.scrollToPage(position)))
                .show();
    }


    /**
     * Review counterpart of showCard. It takes the same list, the same index and the same scroll
     * callback.
     */
    @Override
    public void showSeeCard() {
        new XPopup.Builder(mView.getContext())
                .asCustom(new SeeAnswerCard(mView.getContext(), exInfos, mCurrent, position -> mLayoutManager.scrollToPage(position)))
                .show();
    }

    /**
     * Leaving the paper. If no question has the changed flag, or the paper is already handed in,
     * the screen closes at once. Otherwise the user is asked whether to save. Both answers, and
     * both results of the save request, end in toFinish.
     */
    @Override
    public void toSave() {
        int questId = 0;
        int questType = 0;

        // The position is written as type and id, so type 2 with id 315 gives "2-315". If mCurrent
        // is past the end of the list, both stay 0 and the value is "0-0".
        if (exInfos.size() > mCurrent) {
            questId = exInfos.get(mCurrent).getQuestId();
            questType = exInfos.get(mCurrent).getQuestType();
        }
        String saveProgressId = new StringBuffer().append(questType).append("-").append(questId).toString();
        boolean isChangeed = false;
        for (UserExBean.ListBean exInfo : exInfos) {
            if (exInfo.isChange()) {
                isChangeed = true;
                break;
            }
        }
        if (!isChangeed || data.isHand()) {
            mView.toFinish();
        } else {
            new SweetAlertDialog(mView.getContext())
                    .setTitleText("提示")
                    .setContentText("检测到有做题，是否保存记录？")
                    .setConfirmText("是")
                    .setCancelText("否")
                    .setConfirmClickListener(sDialog -> {
                        sDialog.dismissWithAnimation();
                        BasePopupView loading = new XPopup.Builder(mView.getContext())
                                .dismissOnBackPressed(true)
                                .asLoading();
                        loading.show();
                        UserLoginInfo login = DbHelp.getIntance().getLogin();
                        // The request map is built inside Observable.create on the io scheduler,
                        // so ExUtil.getFrom runs off the main thread. flatMap then chains it into
                        // saveProgress, whose result is delivered on the main thread.
                        addSubscrebe(Observable.create(new Observable.OnSubscribe<Map<String, Object>>() {
                            @Override
                            public void call(Subscriber<? super Map<String, Object>> subscriber) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("paperId", paperId);
                                map.put("stuId", login.getAgencyId());
                                map.put("saveProgressId", saveProgressId);
                                map.put("stuName", login.getUserName());
                                // Remaining time read from the countdown when the map is built.
                                // initExm later reads it back as progressTime.
                                map.put("progressTime", countDownView.getTime_long());//单位秒
                                String from = ExUtil.getFrom(exInfos);
                                map.put("fromFrontEnd", from);
                                map.put("endTime", DateUtils.getStringDate("yyyy-MM-dd HH:mm", System.currentTimeMillis()));

                                subscriber.onNext(map);
                                subscriber.onCompleted();
                            }

                        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                                .flatMap(map -> api.saveProgress(map))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp>() {
                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                loading.dismiss();
                                ToastUtil.error(errorMsg);
                                mView.toFinish();
                            }

                            @Override
                            public void onSuccess(Resp data) {
                                loading.dismiss();
                                ToastUtil.info("保存成功");
                                mView.toFinish();
                            }
                        }));


                    }).setCancelClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                mView.toFinish();
            }).show();

        }

    }

    /**
     * Asks for confirmation and then submits. isEx is true when the timer ran out, and then
     * declining closes the screen. When the user asked to submit, declining just closes the
     * dialog. A missing login closes the loading popup and stops the submit.
     */
    @Override
    public void toSubmit(String msg, boolean isEx) {
        new SweetAlertDialog(mView.getContext())
                .setTitleText("提示")
                .setContentText(msg)
                .setConfirmText("是")
                .setCancelText("否")
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    if (isEx) {
                        mView.toFinish();
                    }
                })
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    BasePopupView loading = new XPopup.Builder(mView.getContext())
                            .dismissOnBackPressed(true)
                            .asLoading();
                    loading.show();
                    UserLoginInfo login = DbHelp.getIntance().getLogin();
                    if (login == null) {
                        loading.dismiss();
                        return;
                    }
                    Map<String, Object> map2 = new HashMap<>();
                    // The score is the sum of getUsScore over all questions. A question counts as
                    // wrong when it was answered but not marked right, and it is recorded as
                    // questId-examPid-selected options. Entries are joined with &, for example
                    // "101-7-A,C&105-7-B".
                    double userScore = 0;
                    StringBuffer sb = new StringBuffer();
                    for (UserExBean.ListBean exInfo : exInfos) {
                        userScore += exInfo.getUsScore();
                        if (!exInfo.isUserIsRight() && exInfo.isStudied()) {
                            List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = exInfo.getAppAnswerMap();
                            StringBuffer as = new StringBuffer();
                            for (UserExBean.ListBean.AppAnswerMapBean appAnswerMapBean : appAnswerMap) {
                                if (appAnswerMapBean.isSelect()) {
                                    as.append(appAnswerMapBean.getAsName());
                                    as.append(",");
                                }
                            }
                            String answers = null;
                            if (as.length() > 0) {
                                answers = as.substring(0, as.length() - 1);
                            }
                            sb.append(exInfo.getQuestId());
                            sb.append("-");
                            sb.append(data.getExamPid());
                            sb.append("-");
                            sb.append(answers);
                            sb.append("&");
                        }
                    }
                    // The last & is cut off. When nothing was wrong, the mistakes field is left
                    // out of the request.
                    String mistakes = null;
                    if (sb.length() > 0) {
                        mistakes = sb.substring(0, sb.length() - 1);
                    }
                    map2.put("rcdScore", userScore);//本次考试得分等于答题卡所有分数和
                    if (!TextUtils.isEmpty(mistakes)) {
                        map2.put("mistakes", mistakes);//做错的题：试题id-examPid-所选答案，以&分隔
                    }
                    String from = ExUtil.getFrom(exInfos);
                    map2.put("fromFrontEnd", from);
                    map2.put("paperId", paperId);//考试id
                    map2.put("stuName", login.getUserName());//姓名
                    map2.put("stuId", login.getAgencyId());//用户ID
                    // The start time goes out with seconds, while endTime is only precise to the
                    // minute.
                    if (startDate != null) {
                        map2.put("date", DateUtils.getStringDate("yyyy-MM-dd HH:mm:ss", startDate.getTime()));
                    }
                    map2.put("subMitSource", "Android");//从哪里提交的(Android,ios..)
                    map2.put("endTime", DateUtils.getStringDate("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
                    addSubscrebe(api.submitThePaper(map2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp>() {
                                @Override
                                public void onFailure(int errorCode, String errorMsg) {
                                    loading.dismiss();
                                    ToastUtil.error(errorMsg);
                                }

                                @Override
                                public void onSuccess(Resp data) {
                                    loading.dismiss();
                                    countdownview_ll.setVisibility(View.GONE);
                                    titleLl.setVisibility(View.VISIBLE);
                                    countDownView.onDestroy();
                                    TpaperPresenter.this.data.setHand(true);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    mView.initSeeCard();
                                    mLayoutManager.scrollToPage(0);
                                    new XPopup.Builder(mView.getContext())
                                            .asCustom(new ScoreCard(mView.getContext(), exInfos, mCurrent, position -> mLayoutManager.scrollToPage(position)))
                                            .show();
                                }
                            }));
                }).show();
    }

    /**
     * Stops the countdown so it cannot fire timeStop after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (countDownView != null) {
            countDownView.onDestroy();
        }

    }


    /**
     * Opens the per-question menu for the current page: share, then favorite or unfavorite
     * depending on the item's flag, then report an error. The item is captured when the menu
     * opens, so actions apply to that question even if the page changes first.
     */
    @Override
    public void toSelect(View v) {
        if (exInfos != null && exInfos.size() > mCurrent) {
            List<ItemBean> itemBeans = new ArrayList<>();
            ItemBean e1 = new ItemBean();
            e1.setImg(R.mipmap.ic_ex_4);
            e1.setName("分享本题");
            itemBeans.add(e1);

            UserExBean.ListBean listBean = exInfos.get(mCurrent);
            if (listBean.getFlag() == 0) {
                ItemBean e2 = new ItemBean();
                e2.setImg(R.mipmap.ic_ex_1);
                e2.setName("收藏本题");
                itemBeans.add(e2);
            } else {
                ItemBean e2 = new ItemBean();
                e2.setImg(R.mipmap.ic_ex_5);
                e2.setName("取消收藏");
                itemBeans.add(e2);
            }
            ItemBean e3 = new ItemBean();
            e3.setImg(R.mipmap.ic_ex_2);
            e3.setName("试题纠错");
            itemBeans.add(e3);

            new XPopup.Builder(mView.getContext())
                    .atView(v)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new EdiExmRightView(mView.getContext(), itemBeans, new EdiExmRightView.OnItemClick() {
                        @Override
                        public void onClick(int position) {
                            // The clicked entry is mapped back by its name. Position 1 can be
                            // either favorite or unfavorite, so the position alone cannot tell
                            // which request to send.
                            String name = itemBeans.get(position).getName();
                            int index = -1;
                            switch (name) {
                                case "分享本题":
                                    index = 0;
                                    break;
                                case "收藏本题":
                                    index = 1;
                                    break;
                                case "取消收藏":
                                    index = 2;
                                    break;
                                case "试题纠错":
                                    index = 3;
                                    break;

                            }
                            switch (index) {
                                // Share has no action here.
                                case 0:
                                    break;

                                case 1:
                                    UserLoginInfo login = DbHelp.getIntance().getLogin();
                                    if (login == null) {
                                        return;
                                    }
                                    Map<String, Object> map = new HashMap<>();
                                    // Type 1 adds a favorite. On success the flag becomes 1, so
                                    // the next menu offers unfavorite instead.
                                    map.put("type", 1);//操作名称(收藏:1  取消收藏:2)
                                    map.put("ids", listBean.getQuestId());//试题id
                                    map.put("stuId", login.getAgencyId());//用户id
                                    Subscription subscription = api.paperTopicCollection(map)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DObserver<Resp>() {
                                                @Override
                                                public void onFailure(int errorCode, String errorMsg) {
                                                    ToastUtil.error(errorMsg);
                                                }

                                                @Override
                                                public void onSuccess(Resp data) {
                                                    ToastUtil.info(data.getMsg());
                                                    listBean.setFlag(1);

                                                }
                                            });
                                    addSubscrebe(subscription);
                                    break;

                                case 2:
                                    UserLoginInfo login2 = DbHelp.getIntance().getLogin();
                                    if (login2 == null) {
                                        return;
                                    }
                                    Map<String, Object> map2 = new HashMap<>();
                                    // Type 2 removes the favorite. On success the flag returns to
                                    // 0, so the menu offers favorite again.
                                    map2.put("type", 2);//操作名称(收藏:1  取消收藏:2)
                                    map2.put("ids", listBean.getQuestId());//试题id
                                    map2.put("stuId", login2.getAgencyId());//用户id
                                    Subscription subscription2 = api.paperTopicCollection(map2)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DObserver<Resp>() {
                                                @Override
                                                public void onFailure(int errorCode, String errorMsg) {
                                                    ToastUtil.error(errorMsg);
                                                }

                                                @Override
                                                public void onSuccess(Resp data) {
                                                    ToastUtil.info(data.getMsg());
                                                    listBean.setFlag(0);
                                                }
                                            });
                                    addSubscrebe(subscription2);
                                    break;
                                case 3:
                                    // Opens the error report screen with the constant 2 and the
                                    // question's id, paper id and major.
                                    ErrorRcoActivity.startActivity(mView.getContext(),2, listBean.getId(), listBean.getQuestPaperId(), listBean.getMajor());
                                    break;
                            }
                        }
                    }))
                    .show();


        }
    }

    /**
     * Keeps mCurrent and the progress views in step with the pager. Page index 4 of a 20-question
     * paper shows progress 5 and "5/20".
     */
    @Override
    public void onPageSelect(int pageIndex) {
        if (exInfos != null && exInfos.size() >= pageIndex - 1) {
            mCurrent = pageIndex;
            asProbar.setMax(exInfos.size());
            asProbar.setProgress(pageIndex + 1);
            tvpro.setText((pageIndex + 1) + "/" + exInfos.size());
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    /**
     * Inner class, so it reaches the presenter's adapter. The activity is held only weakly, and
     * message 0 rebinds the list only while that activity is still alive.
     */
    public class Mhandler extends Handler {
        private final WeakReference<TpaperActivity> mActivity;

        public Mhandler(TpaperActivity activity) {
            mActivity = new WeakReference<TpaperActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TpaperActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }
}
