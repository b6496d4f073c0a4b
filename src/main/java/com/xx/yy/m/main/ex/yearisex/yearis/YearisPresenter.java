/*
 * Loads and pages past exam papers for one selected subject at a time, and opens a paper after
 * checking saved progress. init wires the refresh layout and list, keeps the subject list, and
 * loads page 1 for position 0. The picker from toSelect changes position and reloads.
 * Pull-to-refresh reloads page 1, and load-more appends the next page; both fill the shared datas
 * list behind the adapter. A row tap calls toAnswer, which asks the server for progress and
 * launches the answering screen, either directly or after asking. init must run first, since http,
 * toSelect and onLoadMore read exKmParams and the callbacks use the adapter it creates.
 */
package com.xx.yy.m.main.ex.yearisex.yearis;

import android.view.View;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.select.ExSelectView;
import com.xx.yy.m.main.ex.yearisex.bean.YearisResParam;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YearisPresenter extends BasePresenterImpl<YearisContract.View> implements YearisContract.Presenter, OnRefreshListener, OnLoadMoreListener {

    private List<ExKmParam> exKmParams;
    /**
     * Index into exKmParams of the subject currently shown; only the picker changes it.
     */
    private int position = 0;
    /**
     * Picker popup, built on the first toSelect call and reused afterwards.
     */
    private BasePopupView basePopupView;
    private Api api;
    private SmartAdapter<YearisResParam.DataBean> adapter;
    /**
     * Same list instance the adapter displays, so it is only cleared or appended to in place and
     * never replaced.
     */
    private List<YearisResParam.DataBean> datas = new ArrayList<>();
    /**
     * A loaded first page resets count to 1. Load-more pre-increments it, so the first
     * load-more requests page 2.
     */
    private int count = 1;

    @Inject
    public YearisPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refreshLayout, ListView lv, List<ExKmParam> seializableExtra) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        exKmParams = seializableExtra;
        // Each row shows the paper name, and its item view opens that paper through toAnswer with
        // the row's paperId.
        adapter = new SmartAdapter<YearisResParam.DataBean>(mView.getContext(), datas, R.layout.item_year) {
            @Override
            public void convert(SmartViewHolder holder, final YearisResParam.DataBean paramT, int i) {
                holder.setText(R.id.tv, paramT.getPaperName());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toAnswer(paramT.getPaperId());
                    }
                });
            }
        };
        lv.setAdapter(adapter);
        // Initial load for position 0, page 1.
        http(position);
    }

    public void toAnswer(int id) {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // With no stored login nothing happens, not even the loading popup.
        if (login == null) return;
        BasePopupView basePopupView = new XPopup.Builder(mView.getContext())
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asLoading().show();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("paperId", id);
        // The student id sent is the login's agency id.
        params.put("stuId", login.getAgencyId());
        addSubscrebe(api.judgeProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<Integer>>() {
                    @Override
                    public void onFailure(int code, String err) {
                        basePopupView.dismiss();
                        ToastUtil.error(err);
                    }

                    @Override
                    public void onSuccess(Resp<Integer> integerResp) {
                        basePopupView.dismiss();
                        // A progress value of 0 opens the paper with mode 0. Any other value asks
                        // first: confirm passes 2 and cancel passes 0 to TpaperActivity.
                        if (integerResp.getData() == 0) {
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
                                    })
                                    .show();
                        }
                    }
                }));
    }

    @Override
    public void http(int position) {
        Map<String, Object> params = new HashMap<>();
        // An out-of-range position returns before any request and leaves the current list as it
        // is.
        if (exKmParams.size() <= position) {
            return;
        }
        ExKmParam exKmParam = exKmParams.get(position);
        // The flag is set on the chosen subject's own object, which the picker receives through
        // the same list.
        exKmParam.setSelect(true);
        params.put("examPid", exKmParam.getExamId());
        // Always page 1 with 15 items; later pages come from onLoadMore.
        params.put("page", 1);
        params.put("pagesize", 15);
        addSubscrebe(api.pastExamPaper(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YearisResParam>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(YearisResParam yearisResParam) {
                        List<YearisResParam.DataBean> data = yearisResParam.getData();
                        // The page counter resets only when a page-1 result arrives, so a failed
                        // reload keeps both the old list and the counter.
                        count = 1;
                        datas.clear();
                        if (data != null) {
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void toSelect(View view) {
        if (basePopupView == null) {
            basePopupView = new XPopup.Builder(mView.getContext())
                    .atView(view)
                    .dismissOnTouchOutside(true)
                    .hasShadowBg(false)
                    .asCustom(new ExSelectView(mView.getContext(), exKmParams, new ExSelectView.ExCallBack() {
                        @Override
                        public void onSelect(ExKmParam data, int pos) {
                            YearisPresenter.this.position = pos;
                            // Resets the counter at once, while the list is replaced only when the
                            // new page 1 arrives.
                            count = 1;
                            http(position);
                        }
                    }));
        }
        // The same button toggles the picker: a tap while it is showing closes it.
        if (basePopupView.isShow()) {
            basePopupView.dismiss();
        } else {
            basePopupView.show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http(position);
        // The refresh indicator closes after a 200 ms delay, whether or not the request has
        // finished.
        refreshLayout.finishRefresh(200);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        if (exKmParams.size() <= position) {
            // The load-more state is ended even when nothing is requested.
            refreshLayout.finishLoadMore();
            return;
        }
        ExKmParam exKmParam = exKmParams.get(position);
        exKmParam.setSelect(true);
        params.put("examPid", exKmParam.getExamId());
        // Pre-increment claims the next page. With count at 1 after a first page, this request
        // asks for page 2 and leaves count at 2.
        final int page = ++count;
        params.put("page", page);
        params.put("pagesize", 15);
        addSubscrebe(api.pastExamPaper(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<YearisResParam>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        refreshLayout.finishLoadMore();
                        // Steps back only if nothing changed count meanwhile. For example, if a
                        // page-1 reload set count to 1 before this page 2 failed, count stays 1
                        // instead of dropping to 0.
                        if (count == page) {
                            count--;
                        }
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(YearisResParam yearisResParam) {
                        refreshLayout.finishLoadMore();
                        List<YearisResParam.DataBean> data = yearisResParam.getData();
                        // Results are appended after what is shown; a null page changes nothing
                        // but still ends the load.
                        if (data != null) {
                            datas.addAll(data);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }
}
