/*
 * Drives a list of papers. init attaches a refresh listener and an adapter to the given views and
 * loads the entry at position, which starts at 0. Three pieces of state are shared across calls:
 * position, the index into exKmParams; count, the page number sent with each request; and datas,
 * the list the adapter draws from. http and onRefresh replace datas with page count, onLoadMore
 * fetches the next page and appends it, and the selector popup changes position and reloads from
 * page 1. Tapping an item checks login and saved progress before opening TpaperActivity.
 */
package com.xx.yy.m.main.ex.oneday;

import android.view.View;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.oneday.bean.OneResParam;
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

public class OnedayPresenter extends BasePresenterImpl<OnedayContract.View>  implements OnedayContract.Presenter, OnLoadMoreListener, OnRefreshListener {
    private Api api;
    private List<ExKmParam> exKmParams;
    /**
     * The selector popup, built on the first toSelect call and reused afterwards.
     */
    private BasePopupView basePopupView;
    /**
     * Index of the current entry in exKmParams; only the selector callback changes it.
     */
    private int position = 0;
    private SmartAdapter<OneResParam.DataBean> adapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place and never
     * reassigned; notifyDataSetChanged then makes the ListView redraw.
     */
    private List<OneResParam.DataBean> datas = new ArrayList<>();
    /**
     * Page number for requests, starting at 1; reset to 1 on refresh and on a new selection.
     */
    private int count = 1;

    @Inject
    public OnedayPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv, List<ExKmParam> exKmParams) {
        flashLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled on the layout here.
        flashLayout.setEnableLoadMore(false);
        this.exKmParams = exKmParams;
        // The adapter field is assigned in the same expression so that later loads can call
        // notifyDataSetChanged on it.
        lv.setAdapter(adapter = new SmartAdapter<OneResParam.DataBean>(mView.getContext(), datas, R.layout.item_year) {
            @Override
            public void convert(SmartViewHolder holder, final OneResParam.DataBean paramT, int position) {
                // Each row shows the paper name and, when tapped, opens that row's paper through
                // toed.
                holder.setText(R.id.tv, paramT.getPaperName());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toed(paramT);
                    }
                });
            }
        });

        http(position);
    }

    private void toed(OneResParam.DataBean paramT) {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // Without a stored login no request is made; a FlashEvent with position 0 is posted on the
        // default EventBus instead.
        if (login == null) {
            FlashEvent flashEvent = new FlashEvent();
            flashEvent.setEventPosition(0);
            EventBus.getDefault().post(flashEvent);
            return;
        }
        // This local popup is a loading indicator that shadows the selector field of the same
        // name; both the success and failure callbacks close it.
        BasePopupView basePopupView = new XPopup.Builder(mView.getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading().show();
        int id = paramT.getPaperId();
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", id);
        params.put("stuId", login.getAgencyId());
        addSubscrebe(
                api.judgeProgress(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<Integer>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        basePopupView.dismiss();
                        ToastUtil.error(message);
                    }

                    @Override
                    public void onSuccess(Resp<Integer> respParam) {
                        basePopupView.dismiss();
                        // A value of 0 opens the paper directly with mode 0. Any other value asks
                        // first: confirm opens it with mode 2 and cancel with mode 0. For example,
                        // a response of 3 shows the dialog, and confirm starts TpaperActivity with
                        // id and 2.
                        if (respParam.getData() == 0) {
                            TpaperActivity.startActivity(mView.getContext(), id, 0, true);
                        } else {
                            new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("检测到该章节已有进度")
                                    .setConfirmText("继续做题")
                                    .setCancelText("重新做题")
                                    .setConfirmClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        TpaperActivity.startActivity(mView.getContext(), id, 2, true);
                                    })
                                    .setCancelClickListener(sweetAlertDialog -> {
                                        sweetAlertDialog.dismissWithAnimation();
                                        TpaperActivity.startActivity(mView.getContext(), id, 0, true);
                                    }).show();
                        }
                    }
                })
        );
    }

    // type 2: 每日一练
    @Override
    public void http(int position) {
        Map<String, Object> params = new HashMap<>();
        // An index at or beyond the list size makes the load a silent no-op. For an empty list
        // even position 0 returns here, leaving datas untouched.
        if (exKmParams.size() <= position) {
            return;
        }
        ExKmParam exKmParam = exKmParams.get(position);
        // Marks the chosen entry as selected.
        exKmParam.setSelect(true);
        params.put("eaxmId", exKmParam.getExamId());
        // Sends the current count with a page size of 15; after a refresh count is 1, so this asks
        // for the first 15 items.
        params.put("page", count);
        params.put("pagesize", 15);
        params.put("type", 2);
        addSubscrebe(
                api.AndroidDaily(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OneResParam>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(OneResParam oneResParam) {
                        List<OneResParam.DataBean> data = oneResParam.getData();
                        // Clearing before adding makes a load replace the list rather than append
                        // to it; a null data field leaves the list empty.
                        datas.clear();
                        if (data != null) {
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }

    @Override
    public void toSelect(View view) {
        // Built once and anchored to the view passed on that first call; later calls reuse it even
        // if a different view is passed.
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mView.getContext()).atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new ExSelectView(mView.getContext(), exKmParams, new ExSelectView.ExCallBack() {
                        @Override
                        public void onSelect(ExKmParam exKmParam, int position) {
                            // Stores the chosen index before reloading so that later refreshes and
                            // page loads use it.
                            OnedayPresenter.this.position = position;
                            count = 1;
                            http(OnedayPresenter.this.position);
                        }


                    }));
        }
        // Each call toggles the popup: a shown popup is dismissed and a hidden one is shown.
        if (basePopupView.isShow()) {
            basePopupView.dismiss();
        } else {
            basePopupView.show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        count = 1;
        http(position);
        // The refresh animation ends after 200 ms whether or not the request has finished.
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        ExKmParam exKmParam = exKmParams.get(position);
        exKmParam.setSelect(true);
        params.put("eaxmId", exKmParam.getExamId());
        // Pre-increment: with count at 1 this requests page 2 and leaves count at 2, so repeated
        // calls walk forward page by page.
        params.put("page", ++count);
        params.put("pagesize", 15);
        params.put("type", 2);
        addSubscrebe(
                api.AndroidDaily(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OneResParam>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load-more state ends on both error and success so the footer does not
                        // stay spinning.
                        refreshLayout.finishLoadMore();
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(OneResParam oneResParam) {
                        refreshLayout.finishLoadMore();
                        List<OneResParam.DataBean> data = oneResParam.getData();
                        if (data != null) {
                            // Appends, unlike http, so earlier pages stay in the list.
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                })
        );
    }
}
