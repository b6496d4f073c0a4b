/*
 * Loads operation records in pages of 10 into a pull-to-refresh list. init registers this object
 * as the refresh and load-more listener, starts the first load and builds the row adapter over the
 * shared operationBeans list. http() replaces the list with page 1, and onLoadMore appends the
 * next page. The last page requested is tracked by count, which each successful page-1 load
 * resets. Requests run on an io thread and report back on the main thread.
 */
package com.xx.yy.m.toex.histex.operation;

import android.text.TextUtils;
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
import com.xx.yy.m.toex.histex.operation.bean.OperationBean;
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

public class OperationPresenter extends BasePresenterImpl<OperationContract.View> implements OperationContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    private Api api;
    private int count=1;
    /**
     * The adapter reads this list, so it is cleared and refilled in place rather than replaced.
     */
    private List<OperationBean> operationBeans=new ArrayList<>();
    private CommonRecycleAdapter<OperationBean> adapter;

    @Inject
    public OperationPresenter(Api api){
        this.api=api;
    }

    @Override
    public void init(SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The first load starts before the adapter exists, which is why both success handlers
        // check adapter for null.
        http();
        adapter=new CommonRecycleAdapter<OperationBean>(mView.getContext(),operationBeans,R.layout.item_operation_list) {
            @Override
            public void convert(CommonViewHolder holder, final OperationBean operationBean,int viewType) {
                holder.setText(R.id.title_tv,operationBean.getPaperName());
                // Scores are doubles, so concatenating with an empty string shows a score of 85 as
                // 85.0.
                holder.setText(R.id.ed_code,operationBean.getRcdScore()+"");
                holder.setText(R.id.all_code,operationBean.getPaperScore()+"");
                String time=operationBean.getRcdEndTime();
                if (!TextUtils.isEmpty(time)){
                    // A T between the date and time parts becomes two spaces. A null or empty
                    // value blanks the field, so a recycled row shows no stale text.
                    holder.setText(R.id.time_tv,time.replace("T","  "));
                }else {
                    holder.setText(R.id.time_tv,"");
                }

                // Both buttons open TpaperActivity for this row's paperId, and they differ only in
                // the mode arguments passed.
                holder.getView(R.id.study_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TpaperActivity.startActivity(mView.getContext(),operationBean.getPaperId(),2,false,false);
                    }
                });

                holder.getView(R.id.look_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TpaperActivity.startActivity(mView.getContext(),operationBean.getPaperId(),1,true,true);
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void http() {
        // With no stored login, nothing is requested and the view is left unchanged.
        UserLoginInfo loginInfo=DbHelp.getIntance().getLogin();
        if (loginInfo==null){
            return;
        }
        Map<String ,Object> map=new HashMap<>();
        map.put("stuId",loginInfo.getAgencyId());
        // This path is hard-coded to page 1 with 10 rows because it rebuilds the list from the
        // start.
        map.put("page",1);
        map.put("pagesize",10);
        addSubscrebe(api.operationRecord(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<OperationBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.error(msg);
                        mView.showInfo(false);
                    }

                    @Override
                    public void onSuccess(Resp<List<OperationBean>> respData) {
                        List<OperationBean> data=respData.getData();
                        // Resetting count to 1 makes the next load-more ask for page 2.
                        count=1;
                        operationBeans.clear();
                        // An empty or missing list shows the empty-state image, and by then the
                        // old rows are already cleared.
                        if (data!=null&&data.size()>0){
                            operationBeans.addAll(data);
                            mView.showInfo(true);
                        }else {
                            mView.showInfo(false);
                        }
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        UserLoginInfo loginInfo=DbHelp.getIntance().getLogin();
        if (loginInfo==null){
            refreshLayout.finishLoadMore(200);
            return;
        }
        // count is advanced before the request and captured as page, so the failure handler can
        // tell whether count still belongs to this request.
        count++;
        final int page=count;
        Map<String ,Object> map=new HashMap<>();
        map.put("stuId",loginInfo.getAgencyId());
        map.put("page",count);
        map.put("pagesize",10);
        addSubscrebe(api.operationRecord(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<OperationBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        ToastUtil.error(msg);
                        // The rollback happens only if count has not moved since. With count at 1,
                        // this request sets count and page to 2, and a failure returns count to 1.
                        // If a page-1 reload has already reset count to 1, then 1 differs from 2
                        // and count is left alone.
                        if (count==page){
                            count--;
                        }
                        refreshLayout.finishLoadMore(200);
                    }

                    @Override
                    public void onSuccess(Resp<List<OperationBean>> respData) {
                        refreshLayout.finishLoadMore(200);
                        List<OperationBean> data=respData.getData();
                        if (data!=null&&data.size()>0){
                            operationBeans.addAll(data);
                        }
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // finishRefresh is scheduled right after the request starts, so the header closes after
        // 200 ms whenever the response arrives.
        http();
        refreshLayout.finishRefresh(200);
    }
}
