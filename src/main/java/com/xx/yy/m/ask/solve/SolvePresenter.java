/*
 * Loads a paged list of SolveResParam items for the stored type and shows them in a ListView with
 * pull-to-refresh and load-more. init registers the presenter as both listeners on the refresh
 * layout, stores type, starts the first request and attaches an adapter over the shared
 * solveResParams list. http replaces the list with page 1 and onLoadMore appends the next page
 * tracked by count, while onRefresh repeats http. Each request runs on the io scheduler and its
 * result is handled on the main thread, so the list and count change only there.
 */
package com.xx.yy.m.ask.solve;

import android.view.View;
import android.widget.ListView;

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
import com.xx.yy.m.ask.bean.SolveResParam;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SolvePresenter extends BasePresenterImpl<SolveContract.View> implements SolveContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    /**
     * Assigned in init only after the first request has started, so both response handlers check
     * it for null.
     */
    private SmartAdapter<SolveResParam> adapter;
    /**
     * Highest page number loaded or in flight; page 1 arriving resets it to 1.
     */
    private int count = 1;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<SolveResParam> solveResParams = new ArrayList<>();

    private Api api;
    private int type;

    @Inject
    public SolvePresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv, int type) {
        flashLayout.setOnRefreshListener(this);
        flashLayout.setOnLoadMoreListener(this);

        this.type = type;
        // The request starts before the adapter exists. onSuccess tolerates that through its null
        // check, and the adapter later reads whatever solveResParams holds.
        http();
        lv.setAdapter(adapter = new SmartAdapter<SolveResParam>(mView.getContext(), solveResParams, R.layout.item_ask) {

            @Override
            public void convert(SmartViewHolder holder, final SolveResParam item, int pos) {
                // Rows are numbered from 1: position 0 with title "A" shows "1.A".
                holder.setText(R.id.content, (pos + 1) + "." + item.getTitle());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailActivity.startActivity(mView.getContext(), item.getId());
                    }
                });
            }
        });
    }

    @Override
    public void http() {
        Map<String, Object> params = new HashMap<>();
        UserLoginInfo loginInfo = DbHelp.getIntance().getLogin();
        // Without a stored login nothing is requested and the list keeps its contents.
        if (loginInfo == null) return;
        params.put("page", 1);
        params.put("pagesize", 20);
        params.put("stuId", loginInfo.getAgencyId());
        params.put("type", type);
        addSubscrebe(api.selectfindParameter(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> listResp) {
                        // Resetting count here makes the next load-more ask for page 2.
                        count = 1;
                        solveResParams.clear();
                        List<SolveResParam> param = listResp.getData();
                        if (param != null) solveResParams.addAll(param);
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        Map<String, Object> params = new HashMap<>();
        UserLoginInfo loginInfo = DbHelp.getIntance().getLogin();
        if (loginInfo == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Pre-increment reserves the page number: with count 1 this requests page 2 and count
        // becomes 2.
        final int page = ++count;
        params.put("page", page);
        params.put("pagesize", 20);
        params.put("stuId", loginInfo.getAgencyId());
        params.put("type", type);
        addSubscrebe(api.selectfindParameter(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The footer spinner stops in both outcomes. The rollback applies only
                        // while count still equals this page: page 2 failing with count 2 sets
                        // count to 1, but a count already reset by a refresh is left alone.
                        refreshLayout.finishLoadMore();
                        // The failed page is requested again by the next load-more.
                        if (count == page) count = page - 1;
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> listResp) {
                        refreshLayout.finishLoadMore();
                        List<SolveResParam> param = listResp.getData();
                        // New items are appended after the existing ones without any check for
                        // duplicates.
                        if (param != null) solveResParams.addAll(param);
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }
                }));

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http();
        // The refresh indicator closes after 200 ms whether or not the request started by http has
        // finished, failed or was skipped for lack of a login.
        refreshLayout.finishRefresh(200);
    }
}
