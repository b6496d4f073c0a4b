/*
 * Loads a paged list for the logged-in user and shows it in a RecyclerView. init attaches refresh
 * and load-more listeners, starts the first request and builds the adapter over proListBeans, the
 * one list every response writes into. http always asks for page 1 and replaces the list, while
 * onLoadMore asks for the next page tracked by count and appends. Responses arrive on the main
 * thread, where the list is changed and the adapter notified.
 */
package com.xx.yy.m.toex.histex.prolist;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.CommonRecycleAdapter;
import com.xx.adapter.CommonViewHolder;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.m.toex.histex.prolist.bean.ProListBean;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProListPresenter extends BasePresenterImpl<ProListContract.View> implements ProListContract.Presenter, OnRefreshListener, OnLoadMoreListener {

    private Api api;
    /**
     * Number of the last page requested; reset to 1 when a first page arrives and raised before
     * each load-more request.
     */
    private int count = 1;
    private CommonRecycleAdapter<ProListBean> adapter;
    /**
     * Backing list shared with the adapter, so it is changed in place and never replaced.
     */
    private List<ProListBean> proListBeans = new ArrayList<>();

    @Inject
    public ProListPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void init(SmartRefreshLayout refresh, RecyclerView infoRecler) {
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The request starts before the adapter exists; its response comes later on the main
        // thread, and onSuccess still checks adapter for null.
        http();
        adapter = new CommonRecycleAdapter<ProListBean>(mView.getContext(), proListBeans, R.layout.item_pro_list) {
            @Override
            public void convert(CommonViewHolder holder, ProListBean proListBean, int position) {
                holder.setText(R.id.title_tv, proListBean.getPaperName());

                holder.setText(R.id.time_tv, proListBean.getEndTime());

                holder.getView(R.id.study_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items of type 10 open one screen and all other types the other; both get
                        // the paper id and the number 2.
                        if (proListBean.getType() == 10) {
                            AnswerActivity.startActivity(mView.getContext(), proListBean.getPaperId(), 2, "");
                        } else {
                            TpaperActivity.startActivity(mView.getContext(), proListBean.getPaperId(), 2, false);
                        }
                    }
                });
            }
        };

        infoRecler.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        infoRecler.setAdapter(adapter);

    }

    @Override
    public void http() {

        UserLoginInfo info = DbHelp.getIntance()
                .getLogin();
        // Without a stored login no request is made and the view state is left as it is.
        if (info == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", info.getAgencyId());
        // Always the first page of 10, whatever count holds.
        map.put("page", 1);
        map.put("pagesize", 10);
        addSubscrebe(api.progressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ProListBean>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // The empty image is shown, but proListBeans keeps its old items.
                        mView.showInfo(false);
                    }

                    @Override
                    public void onSuccess(Resp<List<ProListBean>> data) {
                        List<ProListBean> proListBeansse = data.getData();
                        count = 1;
                        // Cleared before the null or empty check, so an empty response empties the
                        // list and shows the empty image.
                        proListBeans.clear();
                        if (proListBeansse != null && proListBeansse.size() > 0) {
                            proListBeans.addAll(proListBeansse);
                            mView.showInfo(true);
                        } else {
                            mView.showInfo(false);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        UserLoginInfo info1 = DbHelp.getIntance()
                .getLogin();
        if (info1 == null) {
            // The load-more indicator is finished even though no request is made.
            refreshLayout.finishLoadMore(200);
            return;
        }
        count++;
        // page remembers which page this request asked for, since count can change before the
        // response arrives.
        final int page = count;
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", info1.getAgencyId());
        map.put("page", count);
        map.put("pagesize", 10);
        addSubscrebe(api.progressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ProListBean>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // Rolls count back only if nothing moved it meanwhile. Example: with count
                        // 2, load-more sets count and page to 3; if it fails while count is still
                        // 3, count returns to 2 and the next attempt asks for page 3 again; if a
                        // first-page response had reset count to 1, it stays 1.
                        if (count == page) {
                            count--;
                        }
                        refreshLayout.finishLoadMore(200);

                    }

                    @Override
                    public void onSuccess(Resp<List<ProListBean>> data) {
                        refreshLayout.finishLoadMore(200);
                        List<ProListBean> xxiBeans = data.getData();
                        // A null or empty page appends nothing, and count stays at the page just
                        // asked for.
                        if (xxiBeans != null && xxiBeans.size() > 0) {
                            proListBeans.addAll(xxiBeans);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }
                }));

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is finished after 200 ms without waiting for the request to
        // complete.
        http();
        refreshLayout.finishRefresh(200);
    }
}
