/*
 * Drives a paged list. init attaches refresh and load-more listeners and an adapter over
 * solveResParams, then http loads page 1. Each request reads the stored login from DbHelp, calls
 * api.favQuestionList on an IO thread and handles the result on the main thread. http replaces the
 * list and resets count to 1, and onLoadMore advances count and appends the next page. onRefresh
 * only reruns http. The adapter reads the same list object the callbacks change, so new rows show
 * once notifyDataSetChanged is called.
 */
package com.xx.yy.m.ask.col;

import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.R;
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

public class ColPresenter extends BasePresenterImpl<ColContract.View> implements ColContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    private Api api;
    /**
     * The adapter's backing list; callbacks clear it and append to it but never reassign it, so
     * the adapter keeps seeing this same instance.
     */
    private List<SolveResParam> solveResParams =new ArrayList<>();
    private  SmartAdapter<SolveResParam>  adapter;
    /**
     * Number of the last page requested; it is 1 after any successful full reload.
     */
    private int count=1;
    @Inject
    public ColPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout smartRefreshLayout, ListView lv) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // The adapter is built with mView's context, so the view must be attached before init.
        adapter = new SmartAdapter<SolveResParam>(mView.getContext(), solveResParams, R.layout.item_ask) {
            @Override
            public void convert(SmartViewHolder holder, final SolveResParam item, final int position) {
                // position + 1 is added as an int before the string concatenation, so row 0 with
                // title T shows "1.T".
                holder.setText(R.id.content, position + 1 + "." + item.getTitle());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // item is captured per row, so each row opens the detail screen with its
                        // own id.
                        DetailActivity.startActivity(mView.getContext(),item.getId());
                    }
                });
            }
        };
        lv.setAdapter(adapter);
        // Requests page 1.
        http();
    }

    @Override
    public void http() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        UserLoginInfo user1 = DbHelp.getIntance().getLogin();
        // With no stored login, nothing is requested and the list keeps its current rows.
        if (user1==null)return;
        // Always asks for page 1 with 20 rows, so this one request serves both the first load and
        // pull-to-refresh.
        stringObjectMap.put("page",1);
        stringObjectMap.put("pagesize",20);
        stringObjectMap.put("stuId",user1.getAgencyId());
        addSubscrebe(api.favQuestionList(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
                    @Override
                    public void onFailure(int errCode, String msg) {
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> listResp) {
                        // Resets paging so that the next load-more asks for page 2.
                        count=1;
                        solveResParams.clear();
                        List<SolveResParam> data = listResp.getData();
                        // A null data payload leaves the list empty after the clear.
                        if (data!=null) {
                            solveResParams.addAll(data);
                        }
                        // adapter is null until init creates it, so this check covers http running
                        // before init.
                        if (adapter!=null)adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        UserLoginInfo user1 = DbHelp.getIntance().getLogin();
        // The load-more state is finished even when no request is sent.
        if (user1==null){
            refreshLayout.finishLoadMore();
            return;
        }
        // count is incremented before the request, so a second load-more sent while the first is
        // pending asks for the following page; page keeps this request's number for the failure
        // handler.
        final int page = ++count;
        stringObjectMap.put("page",page);
        stringObjectMap.put("pagesize",20);
        stringObjectMap.put("stuId",user1.getAgencyId());
        addSubscrebe(api.favQuestionList(stringObjectMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
                    @Override
                    public void onFailure(int errCode, String msg) {
                        refreshLayout.finishLoadMore();
                        // Rolls back only if nothing has moved count since. For example, count 1
                        // gives page 2; if that fails, count returns to 1 and the next attempt
                        // retries page 2. If a refresh set count to 1 in the meantime, 1 != 2 and
                        // count is left as it is.
                        if (count==page)count--;
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> listResp) {
                        refreshLayout.finishLoadMore();
                        List<SolveResParam> data = listResp.getData();
                        if (data!=null) {
                            // Rows are appended as they come, with no check for rows already in
                            // the list.
                            solveResParams.addAll(data);
                        }
                        if (adapter!=null)adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http();
        // Ends the refresh animation after 200 ms, no matter when or whether the request started
        // in http completes.
        refreshLayout.finishRefresh(200);
    }
}
