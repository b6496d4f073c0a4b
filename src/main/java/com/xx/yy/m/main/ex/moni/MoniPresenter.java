/*
 * Loads pages of papers for the selected subject into a list and opens a paper when a row is
 * tapped. init stores the subjects, registers for refresh and load-more, requests subject 0 and
 * sets an adapter over datas. http replaces datas with page 1, onLoadMore appends the next page,
 * and both notify the adapter. position and count are shared by http, onLoadMore, onRefresh and
 * the picker callback, which resets count and reloads. Tapping a row checks saved progress with
 * the server before the paper opens.
 */
package com.xx.yy.m.main.ex.moni;

import android.view.View;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.moni.bean.MoniResParam;
import com.xx.yy.m.main.ex.select.ExSelectView;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings({"unchecked"})
public class MoniPresenter extends BasePresenterImpl<MoniContract.View> implements MoniContract.Presenter, OnRefreshListener, OnLoadMoreListener {


    private List<ExKmParam> exKmParams;
    // Uses datas as its backing list, so changes to datas appear after notifyDataSetChanged.
    private SmartAdapter<MoniResParam.DataBean> adapter;
    // Number of pages currently in datas; onLoadMore requests count + 1.
    private int count = 1;
    private Api api;
    // Subject picker popup, built on the first toSelect call and reused afterwards.
    private BasePopupView basePopupView;
    private List<MoniResParam.DataBean> datas = new ArrayList<>();
    // Index into exKmParams of the subject whose papers are shown. onRefresh and onLoadMore read
    // it; the picker sets it.
    private int position = 0;

    @Inject
    public MoniPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv, List<ExKmParam> exKmParams) {
        this.exKmParams = exKmParams;
        flashLayout.setOnLoadMoreListener(this);
        flashLayout.setOnRefreshListener(this);
        // The request starts before adapter is assigned, and onNext uses adapter, so the result
        // must not be delivered until this method has returned.
        http(0);
        adapter = new SmartAdapter<MoniResParam.DataBean>(mView.getContext(), datas, R.layout.item_year) {
            @Override
            public void convert(SmartViewHolder holder, MoniResParam.DataBean bean, int position) {
                holder.setText(R.id.tv, bean.getPaperName());
                // A new listener is set each time a row is bound, because rows are reused and each
                // one must open its current bean.
                holder.getView(R.id.item).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {
                        toAnswer(bean);
                    }
                });
            }
        };
        lv.setAdapter(adapter);
    }

    /**
     * 开始答题
     *
     * @param dataBean
     */
    public void toAnswer(MoniResParam.DataBean dataBean) {
        // The loading popup is dismissed on each exit below: no login, request failure and
        // success.
        BasePopupView popupView = new XPopup.Builder(mView.getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading()
                .show();
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        // Without a stored login no request is made; a FlashEvent with position 0 is posted on the
        // default EventBus instead.
        if (userLoginInfo == null) {
            popupView.dismiss();
            FlashEvent event = new FlashEvent();
            event.setEventPosition(0);
            EventBus.getDefault().post(event);
            return;
        }
        int paperId = dataBean.getPaperId();
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", paperId);
        params.put("stuId", userLoginInfo.getAgencyId());
        addSubscrebe(api.judgeProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<Integer>>() {
                    @Override
                    public void onFailure(int i, String msg) {
                        popupView.dismiss();
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<Integer> integerResp) {
                        popupView.dismiss();
                        Integer data = integerResp.getData();
                        // A progress value of 0 opens the paper with mode 0 directly. Any other
                        // value lets the user choose to continue, which passes 2, or to start
                        // over, which passes 0.
                        if (data == 0) {
                            TpaperActivity.startActivity(mView.getContext(), paperId, 0, true);
                        } else {
                            new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("检测到该章节已有进度")
                                    .setConfirmText("继续做题")
                                    .setCancelText("重新做题")
                                    .setConfirmClickListener(sDialog -> {
                                        sDialog.dismissWithAnimation();
                                        TpaperActivity.startActivity(mView.getContext(), paperId, 2, true);
                                    })
                                    .setCancelClickListener(sDialog -> {
                                        sDialog.dismissWithAnimation();
                                        TpaperActivity.startActivity(mView.getContext(), paperId, 0, true);
                                    })
                                    .show();
                        }
                    }
                }));
    }

    @Override
    public void toSelect(android.view.View view) {
        // The popup and its ExSelectView are built once, so they keep the subject list captured
        // here from init.
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mView.getContext())
                    .atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new ExSelectView(mView.getContext(), exKmParams, new ExSelectView.ExCallBack() {
                        @Override
                        public void onSelect(ExKmParam exKmParam, int position) {
                            MoniPresenter.this.position = position;
                            // a new subject starts again from the first page
                            count = 1;
                            http(position);
                        }
                    }));
        }
        // Each call toggles the popup, so a second tap on the button closes it.
        if (basePopupView.isShow()) {
            basePopupView.dismiss();
        } else {
            basePopupView.show();
        }
    }

    // Loads page 1 for the subject at position and replaces datas with it. It returns with no
    // request and no change when no login is stored or position is outside exKmParams, for example
    // position 3 with 3 subjects.
    @Override
    public void http(int position) {
        Map<String, Object> params = new HashMap<>();
        // Always page 1; count goes back to 1 when the page arrives.
        params.put("page", 1);
        params.put("pagesize", 20);
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        if (userLoginInfo == null) {
            return;
        }
        params.put("stuId", userLoginInfo.getAgencyId());
        if (exKmParams.size() <= position) {
            return;
        }
        ExKmParam exKmParam = exKmParams.get(position);
        // Marks the requested subject as selected before the request is sent.
        exKmParam.setSelect(true);
        params.put("examPid", exKmParam.getExamId());
        addSubscrebe(api.examination(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoniResParam>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure datas keeps the previous list; only a toast is shown.
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(MoniResParam result) {
                        List<MoniResParam.DataBean> data = result.getData();
                        count = 1;
                        // Clearing before adding makes this a replace, so after this call the list
                        // holds only this response's papers.
                        datas.clear();
                        if (data != null) {
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }


    // Appends the next page for the current subject. finishLoadMore runs on both early returns, on
    // error and on each result, so the footer indicator closes.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        // Asks for the page after count, so after the first page this asks for page 2.
        params.put("page", count + 1);
        params.put("pagesize", 20);
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
        if (userLoginInfo == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        params.put("stuId", userLoginInfo.getAgencyId());

        if (exKmParams.size() <= position) {
            refreshLayout.finishLoadMore();
            return;
        }
        ExKmParam exKmParam = exKmParams.get(position);
        exKmParam.setSelect(true);
        params.put("examPid", exKmParam.getExamId());
        addSubscrebe(api.examination(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoniResParam>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishLoadMore();
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(MoniResParam result) {
                        refreshLayout.finishLoadMore();
                        // count advances only when a page arrives. With count 1 the request asked
                        // for page 2, and count becomes 2, so the next load asks for page 3. A
                        // failed load leaves count unchanged, so the same page is retried.
                        count++;
                        List<MoniResParam.DataBean> data = result.getData();
                        if (data != null) {
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    // Reloads page 1 of the current subject. The indicator closes after 200 ms whether or not the
    // request has finished, and also when http returns without sending one.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http(position);
        refreshLayout.finishRefresh(200);
    }
}
