/*
 * Runs the answer screen for one section: it fetches the section's questions through
 * api.appPaperExam, prepares their options in initExm, and shows them in a paged RecyclerView
 * where the code treats each page index as an index into exInfos. One adapter picks a layout per
 * question type. Option taps and typed answers are written straight onto the shared ListBean
 * objects in exInfos, and every redraw rebuilds the displayed answers from them. Page changes come
 * back through onPageSelect, which keeps mCurrent in step. The current-question actions (favorite,
 * error report, answer card) and toSave read mCurrent, and toSave sends the collected answers
 * through api.zjSaveProgress. init must run first, because it creates mLayoutManager and adapter,
 * which the other methods use.
 */
package com.xx.yy.m.toex.answer;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.xx.yy.m.toex.ExUtil;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as both the contract presenter and the page listener of its own layout manager, so paging
 * by swipe, next/pre or the answer card all end in onPageSelect.
 */
public class AnswerPresenter extends BasePresenterImpl<AnswerContract.View> implements AnswerContract.Presenter, PagerGridLayoutManager.PageListener {

    /**
     * Created in init; next, pre, showCard, the auto-next tap and the restore step in initExm all
     * call into it, so calling them before init throws a NullPointerException.
     */
    private PagerGridLayoutManager mLayoutManager;
    /**
     * Backing list handed by reference to the adapter. Its ListBean objects hold all per-question
     * answer state (option select flags, studied, change, see, userAs, state), which the adapter
     * redraws from and toSave serializes through ExUtil.getFrom.
     */
    private List<UserExBean.ListBean> exInfos = new ArrayList();
    /**
     * Assigned inside init only when a login exists; the click handlers and initExm check it for
     * null before redrawing.
     */
    private MutSmartRecyclerAdapter<UserExBean.ListBean> adapter;
    /**
     * Last response payload from appPaperExam; the option tap listeners read its isHand flag to
     * ignore taps, and initExm's delayed step reads its saveProgressId.
     */
    private UserExBean data;
    private RecyclerView recyclerView;
    /**
     * Index of the question on screen. onPageSelect and the restore step in initExm set it;
     * toSave, toSelect, toSendError and showCard read it.
     */
    private int mCurrent = 0;

    /**
     * Kept from init so the save request in toSave can send the same section id.
     */
    private int sectionId;
    /**
     * This bar and tvpro are written only in onPageSelect, to show position out of the total
     * question count.
     */
    private ProgressBar asProbar;
    private TextView tvpro;
    /**
     * Holds only the save request started from the toSave dialog; it is not passed to
     * addSubscrebe, and the dialog's cancel button unsubscribes it.
     */
    Subscription subscribe = null;
    private Api api;

    @Inject
    public AnswerPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(RecyclerView recyclerView, int sectionId, int chapterId, ProgressBar asProbar, TextView tvpro) {
        // The cast needs the view's context to be an AnswerActivity, or a ClassCastException is
        // thrown here. The handler is handed to every HtmlUtils.getHtml call below, and a message
        // with what 0 makes it redraw the whole list.
        mHandler mHandler = new mHandler((AnswerActivity) mView.getContext());
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        this.recyclerView = recyclerView;
        this.sectionId = sectionId;
        this.asProbar = asProbar;
        this.tvpro = tvpro;
        // The page listener is set before the manager is attached, so the first page selection
        // already reaches onPageSelect.
        mLayoutManager = new PagerGridLayoutManager(1, 1, 1);
        mLayoutManager.setPageListener(this);//设置页面变化监听器
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        // The snap helper makes a scroll settle on a whole page instead of stopping between two
        // questions.
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        pagerGridSnapHelper.attachToRecyclerView(recyclerView);
        // The loading popup stays up until the request answers; the no-login branch dismisses it
        // too, so it is closed on every path.
        BasePopupView loading = new XPopup.Builder(mView.getContext())
                .asLoading("请求数据");
        loading.show();
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // Without a stored login, init returns before the request and before the adapter is
        // created, so adapter stays null and the list stays empty.
        if (login == null) {
            loading.dismiss();
            return;
        }
        // stuId comes from the login's agency id, and chapterId is sent under the key shape.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("stuId", login.getAgencyId());
        params.put("sectionId", sectionId);
        params.put("shape", chapterId);
        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views. Because delivery is posted to the main thread, the adapter set further
        // down in init already exists when onSuccess runs.
        Subscription subscription = api
                .appPaperExam(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<UserExBean>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        loading.dismiss();
                        mView.showInfo(false);
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<UserExBean> ret) {
                        loading.dismiss();
                        // Stored before anything else, since the option listeners and initExm's
                        // delayed restore read this field later.
                        data = ret.getData();
                        if (data != null) {
                            List<UserExBean.ListBean> list = data.getList();
                            // Only a non-null, non-empty list reaches initExm. showInfo(false) is
                            // used for a failed request, a null payload and an empty list alike.
                            if (list != null && list.size() > 0) {
                                AnswerPresenter.this.initExm(data);
                                mView.showInfo(true);
                            } else {
                                mView.showInfo(false);
                            }
                        } else {
                            mView.showInfo(false);
                        }
                    }
                });
        // Registers the request with the base presenter.
        addSubscrebe(subscription);
        // The adapter wraps exInfos itself, so whatever initExm adds appears after
        // notifyDataSetChanged. getItemLayout chooses the layout id that convert switches on.
        recyclerView.setAdapter(adapter = new MutSmartRecyclerAdapter<UserExBean.ListBean>(mView.getContext(), exInfos) {
            @Override
            public void convert(SmartRecyclerHolder holder, UserExBean.ListBean item, int pos, int layoutId) {
                TextView as_check_tv = holder.getView(R.id.as_check_tv);
                // The show-answer button is enabled and blue only once the item is marked studied,
                // and grey and disabled otherwise; the text-answer branches also change this when
                // their editor closes.
                if (item.isStudied()) {
                    as_check_tv.setEnabled(true);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                } else {
                    as_check_tv.setEnabled(false);
                    as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                }

                final TextView as_tv;
                final TextView my_as_tv;
                final List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap;
                // The layout id can only be one of the five from getItemLayout; each case binds
                // its own views and wires its own listeners.
                switch (layoutId) {
                    case R.layout.item_as_single: //单选题
                        TextView content_text = holder.getView(R.id.content_text);//题目内容

                        TextView item_title = holder.getView(R.id.item_title); //加题目类型
                        item_title.setText("单选题");

                        CommListView comm_gr = holder.getView(R.id.comm_gr);
                        my_as_tv = holder.getView(R.id.my_as_tv);
                        as_tv = holder.getView(R.id.as_tv);
                        TextView ans_info_tv = holder.getView(R.id.ans_info_tv);//ans_info_tv 解析

                        // A null result or one whose text is the four letters null both count as
                        // no analysis; the analysis text is then cleared and its jx_name label
                        // hidden. The same check recurs in each branch.
                        final Spanned html2 = HtmlUtils.getHtml(mView.getContext(), ans_info_tv, item, mHandler, item.getQuestAnalysis());
                        if (html2 != null && !"null".equals(html2.toString())) {
                            ans_info_tv.setText(html2);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View ans_ll = holder.getView(R.id.ans_ll);//答案区域
                        // Revealing the answer also sets see on the item, and that makes the
                        // option tap listener below return at once, so answers are locked after
                        // viewing.
                        as_check_tv.setOnClickListener(v -> {
                            ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // In auto-next mode both the answer area and the button stay hidden
                        // whatever see holds. Otherwise visibility follows see, so a recycled page
                        // never keeps another question's state.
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
                        // Walks the options once to build two comma-joined name lists, one of
                        // selected options and one of correct ones. Example: options A to D, B
                        // selected and C flagged real gives B and C; with A and C selected it
                        // gives A,C.
                        appAnswerMap = item.getAppAnswerMap(); //选项列表
                        StringBuffer mStringBuffer = new StringBuffer();
                        StringBuffer selectRealBuffer = new StringBuffer();
                        if (appAnswerMap != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean mapBean : appAnswerMap) {
                                if (mapBean.isSelect()) {
                                    mStringBuffer.append(mapBean.getAsName()).append(",");
                                }
                                if (mapBean.isReal()) {
                                    selectRealBuffer.append(mapBean.getAsName()).append(",");
                                }
                            }
                        }
                        // The last character is the trailing comma, so it is cut off. The joined
                        // text is written back to the item on each bind, which keeps userAs in
                        // step with the select flags.
                        if (mStringBuffer.length() > 0) {
                            String substring = mStringBuffer.substring(0, mStringBuffer.length() - 1);
                            item.setUserAs(substring);
                            my_as_tv.setText(substring);
                        } else {
                            item.setUserAs("");
                            my_as_tv.setText("");
                        }
                        if (selectRealBuffer.length() > 0) {
                            as_tv.setText(selectRealBuffer.substring(0, selectRealBuffer.length() - 1));
                        } else {
                            as_tv.setText("");
                        }
                        if (appAnswerMap != null) {
                            // The inner adapter works on the same option beans as the item, so
                            // select flags set by taps persist on the item.
                            comm_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), appAnswerMap, R.layout.item_as_single_item) {

                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int pos) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);

                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, bean, mHandler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    // The selected and normal backgrounds follow the bean's select
                                    // flag on every redraw.
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }

                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) { //已查看答案
                                            return;
                                        }
                                        if (data.isHand()) { //手动下一题
                                            return;
                                        }
                                        // Tapping the selected option clears it and resets
                                        // studied, right and changed. Tapping another clears every
                                        // option first and then selects it, so at most one option
                                        // is ever selected.
                                        if (bean.isSelect()) {
                                            bean.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean mapBean : appAnswerMap) {
                                                mapBean.setSelect(false);
                                            }
                                            bean.setSelect(true);
                                            // In auto-next mode the page advances before the state
                                            // below is recomputed and before the redraw.
                                            if (SysConfig.IS_AUTO_NEXT) {
                                                mLayoutManager.nextPage();
                                            }
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        // The item and its options go to ExUtil.GetIsSure and
                                        // ExUtil.setScore after the selection change, and the view
                                        // then gets the item's resulting state.
                                        ExUtil.GetIsSure(item, appAnswerMap);
                                        ExUtil.setScore(item, appAnswerMap); //重新设置积分
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            // A full redraw re-runs convert, which rebuilds the
                                            // answer texts and the show-answer button colour from
                                            // the new flags.
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        // The single-choice branch shows getContent as the question text, while
                        // the judge, case and comprehensive branches use getQuestContent.
                        content_text.setText(HtmlUtils.getHtml(mView.getContext(), content_text, item, mHandler, item.getContent()));
                        break;
                    // Judge questions use options that initExm built from the correct answer;
                    // binding matches the single-choice branch except that a tap never advances
                    // the page.
                    case R.layout.item_as_judge://判断题
                        TextView question_title = holder.getView(R.id.content_text);//题目内容
                        question_title.setText(HtmlUtils.getHtml(mView.getContext(), question_title, item, mHandler, item.getQuestContent()));

                        TextView jdt_type_title = holder.getView(R.id.item_title); //加题目类型
                        jdt_type_title.setText("判断题");

                        CommListView jdt_gr = holder.getView(R.id.comm_gr);
                        my_as_tv = holder.getView(R.id.my_as_tv);
                        as_tv = holder.getView(R.id.as_tv);
                        TextView jdt_ans_info_tv = holder.getView(R.id.ans_info_tv);//ans_info_tv 解析
                        final Spanned html3 = HtmlUtils.getHtml(mView.getContext(), jdt_ans_info_tv, item, mHandler, item.getQuestAnalysis());
                        if (html3 != null && !"null".equals(html3.toString())) {
                            jdt_ans_info_tv.setText(html3);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            jdt_ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View jdt_ans_ll = holder.getView(R.id.ans_ll);//答案区域
                        as_check_tv.setOnClickListener(v -> {
                            jdt_ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            jdt_ans_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                jdt_ans_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                jdt_ans_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }

                        // The answer texts and the option list below are only built when the
                        // option list is non-null.
                        final List<UserExBean.ListBean.AppAnswerMapBean> jdtIsSelect = item.getAppAnswerMap(); //选项列表
                        StringBuffer jdtClect = new StringBuffer();
                        StringBuffer jdtReal = new StringBuffer();
                        if (jdtIsSelect != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean mapBean : jdtIsSelect) {
                                if (mapBean.isSelect()) {
                                    jdtClect.append(mapBean.getAsName()).append(",");
                                }
                                if (mapBean.isReal()) {
                                    jdtReal.append(mapBean.getAsName()).append(",");
                                }
                            }
                            if (jdtClect.length() > 0) {
                                String substring = jdtClect.substring(0, jdtClect.length() - 1);
                                item.setUserAs(substring);
                                my_as_tv.setText(substring);
                            } else {
                                // Unlike the single-choice branch, an empty selection stores null
                                // as the user answer here.
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }
                            if (jdtReal.length() > 0) {
                                as_tv.setText(jdtReal.substring(0, jdtReal.length() - 1));
                            } else {
                                as_tv.setText("");
                            }

                            jdt_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), jdtIsSelect, R.layout.item_as_single_item) {

                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int pos) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);

                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, bean, mHandler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }

                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) { //已查看答案
                                            return;
                                        }
                                        if (data.isHand()) { //手动下一题
                                            return;
                                        }
                                        // Same one-selected-at-most rule as single choice: a fresh
                                        // choice clears every option before selecting the tapped
                                        // one.
                                        if (bean.isSelect()) {
                                            bean.setSelect(false);
                                            item.setStudied(false);
                                            item.setUserIsRight(false);
                                            item.setChange(false);
                                        } else {
                                            for (UserExBean.ListBean.AppAnswerMapBean mapBean : jdtIsSelect) {
                                                mapBean.setSelect(false);
                                            }
                                            bean.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, jdtIsSelect);
                                        ExUtil.setScore(item, jdtIsSelect); //重新设置积分
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        break;
                    // Multiple-choice questions let several options stay selected; the joined user
                    // answer then lists all of them, for example A,C.
                    case R.layout.item_as_multi://多选题
                        TextView duo_title = holder.getView(R.id.content_text);//题目内容
                        final TextView jdt_type_title1 = holder.getView(R.id.item_title); //加题目类型
                        if (item.getQuestType() == 3) {
                            jdt_type_title1.setText("判断题");
                        } else {
                            jdt_type_title1.setText("多选题");
                        }

                        final CommListView mult_gr = holder.getView(R.id.comm_gr);
                        my_as_tv = holder.getView(R.id.my_as_tv);
                        as_tv = holder.getView(R.id.as_tv);
                        TextView mult_ans_info_tv = holder.getView(R.id.ans_info_tv);//ans_info_tv 解析
                        final Spanned html = HtmlUtils.getHtml(mView.getContext(), mult_ans_info_tv, item, mHandler, item.getQuestAnalysis());
                        if (html != null && !"null".equals(html.toString())) {
                            mult_ans_info_tv.setText(html);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            mult_ans_info_tv.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View mult_ans_ll = holder.getView(R.id.ans_ll);//答案区域
                        as_check_tv.setOnClickListener(v -> {
                            mult_ans_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            mult_ans_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                mult_ans_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                            } else {
                                mult_ans_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                            }
                        }
                        // All of this branch's answer texts and its option adapter depend on this
                        // list being non-null.
                        final List<UserExBean.ListBean.AppAnswerMapBean> mutAppAnswerMap = item.getAppAnswerMap(); //选项列表   appAnswerMap
                        StringBuffer mutStringBuffer = new StringBuffer();
                        StringBuffer mutRealBuffer = new StringBuffer();

                        if (mutAppAnswerMap != null) {
                            for (UserExBean.ListBean.AppAnswerMapBean mapBean : mutAppAnswerMap) {
                                if (mapBean.isSelect()) {
                                    mutStringBuffer.append(mapBean.getAsName()).append(",");
                                }
                                if (mapBean.isReal()) {
                                    mutRealBuffer.append(mapBean.getAsName()).append(",");
                                }
                            }
                            if (mutStringBuffer.length() > 0) {
                                String substring = mutStringBuffer.substring(0, mutStringBuffer.length() - 1);
                                item.setUserAs(substring);
                                my_as_tv.setText(substring);
                            } else {
                                item.setUserAs(null);
                                my_as_tv.setText("");
                            }
                            if (mutRealBuffer.length() > 0) {
                                as_tv.setText(mutRealBuffer.substring(0, mutRealBuffer.length() - 1));
                            } else {
                                as_tv.setText("");
                            }
                            mult_gr.setAdapter(new SmartAdapter<UserExBean.ListBean.AppAnswerMapBean>(mView.getContext(), mutAppAnswerMap, R.layout.item_as_single_item) {
                                @Override
                                public void convert(SmartViewHolder holder, UserExBean.ListBean.AppAnswerMapBean bean, int pos) {
                                    holder.setText(R.id.as_name, bean.getAsName());
                                    TextView as_context = holder.getView(R.id.as_context);
                                    as_context.setText(HtmlUtils.getHtml(mView.getContext(), as_context, bean, mHandler, bean.getAsContent()));
                                    View item_ll = holder.getView(R.id.item_ll);
                                    if (bean.isSelect()) {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_select));
                                    } else {
                                        item_ll.setBackground(mView.getContext().getResources().getDrawable(R.drawable.shape_as_item_normal));
                                    }

                                    item_ll.setOnClickListener(v -> {
                                        if (item.isSee()) { //已查看答案
                                            return;
                                        }
                                        if (data.isHand()) { //手动下一题
                                            return;
                                        }
                                        // Multiple choice toggles only the tapped option. Once no
                                        // option is left selected, GetIsSure clears studied, right
                                        // and changed.
                                        if (bean.isSelect()) {
                                            // Deselecting leaves studied and changed as they are
                                            // at this point.
                                            bean.setSelect(false);
                                        } else {
                                            bean.setSelect(true);
                                            item.setStudied(true);
                                            item.setChange(true);
                                        }
                                        ExUtil.GetIsSure(item, mutAppAnswerMap);
                                        ExUtil.setScore(item, mutAppAnswerMap); //重新设置积分
                                        mView.toShow(item.getState());
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                        // Like single choice, this branch shows getContent as the question text.
                        duo_title.setText(HtmlUtils.getHtml(mView.getContext(), duo_title, item, mHandler, item.getContent()));
                        break;
                    // Case questions take a free-text answer typed in a popup editor instead of
                    // options.
                    case R.layout.item_as_askq: //案例分析题
                        TextView ans_text = holder.getView(R.id.content_text);//案例题目的内容
                        ans_text.setText(HtmlUtils.getHtml(mView.getContext(), ans_text, item, mHandler, item.getQuestContent()));

                        TextView ans_type_title = holder.getView(R.id.item_title);
                        ans_type_title.setText("案例题");

                        TextView ed_text = holder.getView(R.id.ed_text);
                        // The text shown is restored from the item, so a recycled page shows this
                        // question's own answer.
                        String userAs = item.getUserAs();
                        if (!TextUtils.isEmpty(userAs)) {
                            ed_text.setText(userAs);
                        } else {
                            ed_text.setText("");
                        }
                        ed_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The editor starts with the text currently shown and reports the
                                // final text through onDismiss.
                                UserEditView userEditView = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String text) {
                                        // An empty answer clears studied and changed, disables the
                                        // answer button and sets state 0. The stored userAs is
                                        // cleared as well.
                                        if (TextUtils.isEmpty(text)) {
                                            ed_text.setText("");
                                            item.setUserAs("");
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            // A non-empty answer marks the item studied and
                                            // changed, stores the text, enables the blue button
                                            // and sets STATE_UNKNOWN; no ExUtil scoring call is
                                            // made for typed answers.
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
                                // The editor is both the popup's content and its callback; the
                                // popup opens the soft keyboard, moves above it, and closes on
                                // back or an outside touch.
                                new XPopup.Builder(mView.getContext()).autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(userEditView)
                                        .asCustom(userEditView)
                                        .show();
                            }
                        });

                        TextView ans_info_desc = holder.getView(R.id.ans_info_tv);
                        final Spanned htmlans = HtmlUtils.getHtml(mView.getContext(), ans_info_desc, item, mHandler, item.getQuestAnalysis());
                        if (htmlans != null && !"null".equals(htmlans.toString())) {
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                            ans_info_desc.setText(htmlans);
                        } else {
                            ans_info_desc.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View ass_ll = holder.getView(R.id.ans_ll);
                        // Revealing the answer here also disables the text field, so the typed
                        // answer cannot change afterwards.
                        as_check_tv.setOnClickListener(v -> {
                            ass_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            ed_text.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // Outside auto-next mode the text field is editable only while the answer
                        // has not been seen.
                        if (SysConfig.IS_AUTO_NEXT) {
                            ass_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                ass_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                ed_text.setEnabled(false);
                            } else {
                                ass_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                ed_text.setEnabled(true);
                            }
                        }
                        break;
                    // Comprehensive questions use the same free-text flow as case questions, with
                    // their own layout and title.
                    case R.layout.item_as_synthesize:
                        TextView comp_title = holder.getView(R.id.content_text);//综合题内容
                        comp_title.setText(HtmlUtils.getHtml(mView.getContext(), comp_title, item, mHandler, item.getQuestContent()));

                        TextView comp_type_title = holder.getView(R.id.item_title);
                        comp_type_title.setText("综合题");

                        final TextView mine_comp_tv = holder.getView(R.id.ed_text);
                        String mineAs = item.getUserAs();
                        if (!TextUtils.isEmpty(mineAs)) {
                            mine_comp_tv.setText(mineAs);
                        } else {
                            mine_comp_tv.setText("");
                        }
                        mine_comp_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same rules as the case editor: an empty result clears the
                                // answer, resets studied and changed, greys the button and sets
                                // STATE_NOT_DO.
                                UserEditView userEditView = new UserEditView((Activity) mView.getContext(), new UserEditView.OnXPopupCallback() {
                                    @Override
                                    public void onDismiss(String text) {
                                        if (TextUtils.isEmpty(text)) {
                                            mine_comp_tv.setText("");
                                            item.setUserAs("");
                                            item.setStudied(false);
                                            item.setChange(false);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.line_E6E6E6));
                                            as_check_tv.setEnabled(false);
                                            item.setState(Constant.STATE_NOT_DO);
                                        } else {
                                            mine_comp_tv.setText(text);
                                            item.setStudied(true);
                                            item.setChange(true);
                                            item.setUserAs(text);
                                            as_check_tv.setBackgroundColor(mView.getContext().getResources().getColor(R.color.blue_btn_bg_color));
                                            as_check_tv.setEnabled(true);
                                            item.setState(Constant.STATE_UNKNOWN);
                                        }
                                    }
                                }, mine_comp_tv.getText().toString());
                                new XPopup.Builder(mView.getContext()).autoOpenSoftInput(true)
                                        .moveUpToKeyboard(true)
                                        .dismissOnBackPressed(true)
                                        .dismissOnTouchOutside(true)
                                        .setPopupCallback(userEditView)
                                        .asCustom(userEditView)
                                        .show();
                            }
                        });
                        TextView comp_ans_info = holder.getView(R.id.ans_info_tv);
                        final Spanned htmlcomp = HtmlUtils.getHtml(mView.getContext(), comp_ans_info, item, mHandler, item.getQuestAnalysis());
                        if (htmlcomp != null && !"null".equals(htmlcomp.toString())) {
                            comp_ans_info.setText(htmlcomp);
                            holder.getView(R.id.jx_name).setVisibility(View.VISIBLE);
                        } else {
                            comp_ans_info.setText("");
                            holder.getView(R.id.jx_name).setVisibility(View.GONE);
                        }
                        View comp_ass_ll = holder.getView(R.id.ans_ll);
                        // As with case questions, revealing the answer locks the text field.
                        as_check_tv.setOnClickListener(v -> {
                            comp_ass_ll.setVisibility(View.VISIBLE);
                            as_check_tv.setVisibility(View.GONE);
                            mine_comp_tv.setEnabled(false);
                            item.setSee(true);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        });
                        if (SysConfig.IS_AUTO_NEXT) {
                            comp_ass_ll.setVisibility(View.GONE);
                            as_check_tv.setVisibility(View.GONE);
                        } else {
                            if (item.isSee()) {
                                comp_ass_ll.setVisibility(View.VISIBLE);
                                as_check_tv.setVisibility(View.GONE);
                                mine_comp_tv.setEnabled(false);
                            } else {
                                comp_ass_ll.setVisibility(View.GONE);
                                as_check_tv.setVisibility(View.VISIBLE);
                                mine_comp_tv.setEnabled(true);
                            }
                        }
                        break;
                    // Any layout id other than the five handled above reaches this branch and
                    // throws.
                    default:
                        throw new IllegalStateException("Unexpected value: " + layoutId);
                }
            }

            @Override
            public int getItemLayout(int pos, UserExBean.ListBean item) {
                switch (item.getQuestType()) {
                    case 1:
                        return R.layout.item_as_single; //单选
                    case 2:
                        return R.layout.item_as_multi; //多选
                    case 3:
                        return R.layout.item_as_judge; //判断
                    case 4:
                        return R.layout.item_as_askq; //案例
                    case 5:
                        return R.layout.item_as_synthesize; //综合
                }
                return 0;
            }

        });
    }

    @Override
    public void initExm(UserExBean data) {
        List<UserExBean.ListBean> list = data.getList();
        String fromFrontEnd = data.getFromFrontEnd();
        for (UserExBean.ListBean item : list) {
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = item.getAppAnswerMap();
            // The correct-answer list is read without a null check, both by the judge branch and
            // by the marking loop, so each question with options must carry it.
            List<UserExBean.ListBean.AppAnswerMapBean> appAnswer = item.getAppAnswer(); // 正确答案

            // Judge questions get two options built from the first correct answer. Example:
            // correct answer id 17, name F gives one option with id 17, F and the wrong label, and
            // one with id 18, T and the correct label. T is placed first, so the list is T(18),
            // F(17). The loop below then marks id 17 as real.
            if (item.getQuestType() == 3) { //判断题补充对错选项
                if (appAnswerMap == null) {
                    appAnswerMap = new ArrayList<>();
                }
                UserExBean.ListBean.AppAnswerMapBean trueBean = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean falseBean = new UserExBean.ListBean.AppAnswerMapBean();
                UserExBean.ListBean.AppAnswerMapBean ans = appAnswer.get(0);

                trueBean.setAsId(ans.getAsId());
                trueBean.setAsName(ans.getAsName());
                trueBean.setAsContent("T".equals(ans.getAsName()) ? "正确" : "错误");
                // The second option's id is the correct answer's id plus one, and its name is
                // whichever of T or F the correct answer is not.
                falseBean.setAsId(ans.getAsId() + 1);
                falseBean.setAsName("T".equals(ans.getAsName()) ? "F" : "T");
                falseBean.setAsContent("T".equals(ans.getAsName()) ? "错误" : "正确");

                // The two options are added to the existing option list, or to a new one when it
                // was null.
                if ("T".equals(trueBean.getAsName())) { //T 选项排在前面
                    appAnswerMap.add(trueBean);
                    appAnswerMap.add(falseBean);
                } else {
                    appAnswerMap.add(falseBean);
                    appAnswerMap.add(trueBean);
                }

                item.setAppAnswerMap(appAnswerMap);
            }
            // An option is flagged real when its asId equals the asId of any correct answer; this
            // comparison is what the adapter later uses to show the correct-answer text.
            if (appAnswerMap != null && appAnswerMap.size() > 0) {
                for (UserExBean.ListBean.AppAnswerMapBean mapBean : appAnswerMap) {
                    for (UserExBean.ListBean.AppAnswerMapBean ansMapBean : appAnswer) {
                        if (ansMapBean.getAsId() == mapBean.getAsId()) {
                            mapBean.setReal(true);
                        }
                    }
                }
            }
        }
        // When the response carries saved answers, ExUtil.ChangeInfo applies them to the list and
        // exInfos is replaced; otherwise the list is appended to exInfos.
        if (!TextUtils.isEmpty(fromFrontEnd)) {  //数据回显
            ExUtil.ChangeInfo(fromFrontEnd, list);
            exInfos.clear();
            exInfos.addAll(list);
        } else {
            exInfos.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A Handler with no Looper argument binds to the calling thread, which here is the main
        // thread since onSuccess runs there. The jump runs 400 ms after the redraw is requested.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The saved position is parsed with BigDecimal, so it must be numeric text such as
                // 1024 or 1024.0; anything else throws NumberFormatException, and intValue drops a
                // fraction.
                String saveProgressId = data.getSaveProgressId(); //存入的位置
                if (!TextUtils.isEmpty(saveProgressId)) {
                    BigDecimal bigDecimal = new BigDecimal(saveProgressId);
                    int i = bigDecimal.intValue();
                    for (int m = 0; m < exInfos.size(); m++) {
                        UserExBean.ListBean listBean = exInfos.get(m);
                        // The first question whose questId matches sets mCurrent. With no match
                        // mCurrent keeps its value, 0 on a first load, and that page is scrolled
                        // to.
                        if (listBean.getQuestId() == i) {
                            mCurrent = m;
                            break;
                        }
                    }
                    mLayoutManager.scrollToPage(mCurrent);
                }
            }
        }, 400);
    }

    @Override
    public void onPageSelect(int pageIndex) {
        if (exInfos != null && exInfos.size() >= pageIndex - 1) {
            // An empty list returns before exInfos.get could be called with no element.
            if (exInfos.size() == 0) {
                return;
            }
            mCurrent = pageIndex;
            asProbar.setMax(exInfos.size());
            asProbar.setProgress(pageIndex + 1);
            tvpro.setText((pageIndex + 1) + "/" + exInfos.size());
            mView.toShow(exInfos.get(pageIndex).getState());
        }
    }

    @Override
    public void onPageSizeChanged(int pageSize) {

    }

    @Override
    public void next() {
        mLayoutManager.nextPage();
    }

    @Override
    public void pre() {
        mLayoutManager.prePage();
    }

    @Override
    public void showCard() {
        new XPopup.Builder(mView.getContext())
                .asCustom(new AnswerCard(mView.getContext(), exInfos, mCurrent, index -> mLayoutManager.scrollToPage(index)))
                .show();
    }

    @Override
    public void toSave() {
        int questType = 0;
        int questId = 0;
        if (exInfos.size() > mCurrent) {
            questId = exInfos.get(mCurrent).getQuestId();
            questType = exInfos.get(mCurrent).getQuestType();
        }
        StringBuffer progressId = new StringBuffer();
        progressId.append(questType).append("-").append(questId);
        boolean isChange = false;
        // Only a question with its change flag set counts as work; with none, the screen finishes
        // without asking.
        for (UserExBean.ListBean exInfo : exInfos) {
            if (exInfo.isChange()) {
                isChange = true;
                break;
            }
        }
        if (isChange) {
            // The dialog asks whether to save: confirm sends the progress and finishes on success,
            // cancel finishes without saving.
            new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("提示")
                    .setContentText("检测到有做题，是否保存记录？")
                    .setConfirmText("是")
                    .setCancelText("否")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();
                        BasePopupView savepop = new XPopup.Builder(mView.getContext())
                                .dismissOnBackPressed(true)
                                .asLoading();
                        savepop.show();
                        // The login is read on the main thread, but its fields are only read
                        // inside the Observable, so a save with no stored login fails there.
                        UserLoginInfo login = DbHelp.getIntance().getLogin();
                        Observable<Resp> observable = Observable
                                .create(new Observable.OnSubscribe<Map<String, Object>>() {
                                    @Override
                                    public void call(Subscriber<? super Map<String, Object>> subscriber) {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("sectionId", sectionId);
                                        params.put("stuId", login.getAgencyId());
                                        params.put("stuName", login.getUserName());
                                        params.put("saveProgressId", progressId.toString());
                                        String from = ExUtil.getFrom(exInfos);
                                        params.put("fromFrontEnd", from);
                                        // The end time is the current time formatted to the
                                        // minute.
                                        String currentTime = DateUtils.getStringDate("yyyy-MM-dd HH:mm", System.currentTimeMillis());
                                        params.put("endTime", currentTime);
                                        subscriber.onNext(params); // 将事件传递给下游
                                        subscriber.onCompleted();
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .flatMap(new Func1<Map<String, Object>, Observable<Resp>>() {
                                    // flatMap turns the built params into the save request's
                                    // observable, so the request starts only after the params are
                                    // ready.
                                    @Override
                                    public Observable<Resp> call(Map<String, Object> map) {
                                        return api.zjSaveProgress(map);  //当前上游事件 转化为 基于 Resp 的新的上游
                                    }
                                });
                        // Results are delivered on the main thread. On failure the loading popup
                        // closes and the screen stays open; on success the server message is shown
                        // and the screen finishes.
                        subscribe = observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DObserver<Resp>() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        savepop.dismiss();
                                        ToastUtil.info(msg);
                                    }

                                    @Override
                                    public void onSuccess(Resp ret) {
                                        savepop.dismiss();
                                        ToastUtil.info(ret.getMsg());
                                        mView.toFinish();
                                    }
                                });
                    })
                    .setCancelClickListener(sweetAlertDialog -> {
                        // Cancel drops any save still running from an earlier confirm before
                        // finishing the screen.
                        if (subscribe != null) {
                            subscribe.unsubscribe();
                            subscribe = null;
                        }
                        sweetAlertDialog.dismissWithAnimation();
                        mView.toFinish();
                    })
                    .show();
        } else {
            mView.toFinish();
        }
    }

    @Override
    public void toSelect(View v) {
        if (exInfos == null) {
            return;
        }
        if (exInfos.size() > mCurrent) {
            final List<ItemBean> itemBeans = new ArrayList<>();
            ItemBean shareBean = new ItemBean();
            shareBean.setImg(R.mipmap.ic_ex_4);
            shareBean.setName("分享本题");
            itemBeans.add(shareBean);

            final UserExBean.ListBean listBean = exInfos.get(mCurrent);
            // A flag of 0 offers favoriting; any other value offers removal.
            if (listBean.getFlag() == 0) { //收藏
                ItemBean colBean = new ItemBean();
                colBean.setImg(R.mipmap.ic_ex_1);
                colBean.setName("收藏本题");
                itemBeans.add(colBean);
            } else {
                ItemBean colBean = new ItemBean();
                colBean.setImg(R.mipmap.ic_ex_5);
                colBean.setName("取消收藏");
                itemBeans.add(colBean);
            }

            ItemBean errBean = new ItemBean();
            errBean.setImg(R.mipmap.ic_ex_2);
            errBean.setName("试题纠错");
            itemBeans.add(errBean);
            new XPopup.Builder(mView.getContext())
                    .atView(v)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new EdiExmRightView(mView.getContext(), itemBeans, new EdiExmRightView.OnItemClick() {
                        @Override
                        public void onClick(int position) {
                            // Actions are matched by the item's display name, so the names built
                            // above and the cases below must stay identical. Share maps to action
                            // 0, which does nothing.
                            String name = itemBeans.get(position).getName();
                            int action = -1;
                            switch (name) {
                                case "分享本题":
                                    action = 0;
                                    break;
                                case "收藏本题":
                                    action = 1;
                                    break;
                                case "取消收藏":
                                    action = 2;
                                    break;
                                case "试题纠错":
                                    action = 3;
                                    break;
                            }

                            switch (action) {
                                case 0:
                                    break;
                                case 1: //收藏
                                    // Without a stored login the tap returns without sending
                                    // anything.
                                    UserLoginInfo login1 = DbHelp.getIntance().getLogin();
                                    if (login1 == null) {
                                        return;
                                    }
                                    Map<String, Object> params1 = new HashMap<>();
                                    // Type 1 adds the question to favorites; the local flag
                                    // becomes 1 only after the server reports success.
                                    params1.put("type", 1);
                                    params1.put("ids", listBean.getQuestId());
                                    params1.put("stuId", login1.getAgencyId());
                                    Subscription collsubscription = api
                                            .topicCollection(params1)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DObserver<Resp>() {
                                                @Override
                                                public void onFailure(int code, String msg) {
                                                    ToastUtil.error(msg);
                                                }

                                                @Override
                                                public void onSuccess(Resp ret) {
                                                    ToastUtil.info(ret.getMsg());
                                                    listBean.setFlag(1);
                                                }
                                            });
                                    AnswerPresenter.this.addSubscrebe(collsubscription);
                                    break;
                                case 2:  //取消收藏
                                    UserLoginInfo login = DbHelp.getIntance().getLogin();
                                    if (login == null) {
                                        return;
                                    }
                                    Map<String, Object> params = new HashMap<>();
                                    // Type 2 removes the favorite; the flag returns to 0 only on
                                    // success, so the next menu shows whatever the server
                                    // accepted.
                                    params.put("type", 2);
                                    params.put("ids", listBean.getQuestId());
                                    params.put("stuId", login.getAgencyId());
                                    Subscription collsubscription1 = api
                                            .topicCollection(params)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new DObserver<Resp>() {
                                                @Override
                                                public void onFailure(int code, String msg) {
                                                    ToastUtil.error(msg);
                                                }

                                                @Override
                                                public void onSuccess(Resp ret) {
                                                    ToastUtil.info(ret.getMsg());
                                                    listBean.setFlag(0);
                                                }
                                            });
                                    AnswerPresenter.this.addSubscrebe(collsubscription1);
                                    break;
                                case 3: //试题纠错

                                    // Opens the error-report screen for this question, passing its
                                    // id and major.
                                    ErrorRcoActivity.startActivity(mView.getContext(), 1, listBean.getQuestId(), 0, listBean.getMajor());
                                    break;
                            }
                        }
                    }))
                    .show();
        }

    }

    @Override
    public void toSendError() {
        Map<String, Object> params = new HashMap<>();
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if (login == null) {
            return;
        }
        // exInfos must contain mCurrent; this is not checked here. A question without an option
        // list reports no selection.
        UserExBean.ListBean listBean = exInfos.get(mCurrent);
        StringBuffer msg = new StringBuffer();
        List<UserExBean.ListBean.AppAnswerMapBean> appAnswerMap = listBean.getAppAnswerMap();
        StringBuffer mStringBuffer = new StringBuffer();
        if (appAnswerMap != null) {
            for (UserExBean.ListBean.AppAnswerMapBean mapBean : appAnswerMap) {
                if (mapBean.isSelect()) {
                    mStringBuffer.append(mapBean.getAsName()).append(",");
                }
            }
        }
        String realstring = null;
        if (mStringBuffer.length() > 0) {
            // Dropping the trailing comma leaves names such as A,C; when no option is selected
            // realstring stays null.
            realstring = mStringBuffer.substring(0, mStringBuffer.length() - 1);
        }
        msg.append(listBean.getQuestId()).append("-").append(listBean.getMajor()).append("-").append(realstring);
        params.put("ids", msg.toString());
        params.put("stuId", login.getAgencyId());
        params.put("type", 1);
        Subscription collsubscription1 = api
                .ptMistakes(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("onFailure", msg);
                    }

                    @Override
                    public void onSuccess(Resp ret) {
                        Log.e("onSuccess", ret.getMsg());
                    }
                });
        AnswerPresenter.this.addSubscrebe(collsubscription1);
    }

    /**
     * Inner Handler class that holds the activity through a WeakReference and, being non-static,
     * the presenter through its outer reference, which it needs to reach adapter.
     */
    public class mHandler extends Handler {
        private final WeakReference<AnswerActivity> mActivity;

        public mHandler(AnswerActivity activity) {
            mActivity = new WeakReference<AnswerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity is gone, messages are ignored.
            AnswerActivity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Message 0 redraws the whole question list; every other code is ignored.
                case 0:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
