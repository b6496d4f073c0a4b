/*
 * Drives one exam's question list with pull to refresh and load more. init registers this object
 * as both listeners, stores the exam id, gives the ListView an adapter over datas and requests
 * page 1. http replaces datas with page 1 and resets count; onLoadMore asks for page count + 1 and
 * appends the result. Both calls send examId, page and a fixed page size of 20 to hotQuestion, and
 * every change to datas happens on the main thread before the adapter is told to redraw.
 */
package com.xx.yy.m.main.home.asklist.asklist;

import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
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

public class AskListPresenter extends BasePresenterImpl<AskListContract.View> implements AskListContract.Presenter, OnRefreshListener, OnLoadMoreListener {

/**
 * The last page number requested. It starts at 1 and goes up by one with each load more.
 */
private int count = 1;
    private int exmId;


    /**
     * Null until init runs, which is why the callbacks check it before notifying.
     */
    private SmartAdapter<SolveResParam> adapter;
    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv, int examId) {
        flashLayout.setOnLoadMoreListener(this);
        flashLayout.setOnRefreshListener(this);
        exmId = examId;
        // The adapter is built over datas, the same list that the callbacks clear and fill.
        lv.setAdapter(adapter = new SmartAdapter<SolveResParam>(mView.getContext(),datas,R.layout.item_ask) {
            @Override
            public void convert(SmartViewHolder holder, final SolveResParam paramT, int position) {
                // Rows are numbered from 1. At position 0 the int sum 0+1 comes first, so a title
                // T shows as 1.T.
                holder.setText(R.id.content,position+1+"."+paramT.getTitle());
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a row opens the detail screen for that question's id.
                        DetailActivity.startActivity(AskListPresenter.this.mView.getContext(), paramT.getId());
                    }
                });

            }
        });
        http();
    }

    @Override
    public void http() {
        Map<String, Object> map = new HashMap<>();
        map.put("examId",exmId);
        map.put("page",1);
        map.put("pagesize",20);
        addSubscrebe(api.hotQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> t) {
                        // A fresh first page resets paging, so the next load more asks for page 2.
                        count=1;
                        // Clearing before adding makes a refresh replace the rows rather than
                        // append them; a null data field leaves the list empty.
                        datas.clear();
                        List<SolveResParam> data = t.getData();
                        if(data!=null){
                            datas.addAll(data);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // count is raised before the request is sent, so a second load more started before this
        // one returns asks for the next page instead of the same one.
        count++;
        final int page = count;
        Map<String, Object> map = new HashMap<>();
        map.put("examId",exmId);
        map.put("page",count);
        map.put("pagesize",20);
        addSubscrebe(api.hotQuestion(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // The raise is undone only if no later load more has changed count. With
                        // count at 3 this call has page 3; if it fails, count goes back to 2, so
                        // the next attempt asks for page 3 again.
                        if(count==page){
                            count--;
                        }
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Resp<List<SolveResParam>> t) {
                        refreshLayout.finishLoadMore();
                        List<SolveResParam> data = t.getData();
                        if(data!=null){
                            datas.addAll(data);
                        }
                        if(adapter!=null){
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * The shared row list: the adapter shows it, http replaces its contents and onLoadMore appends
     * to it. As a field initializer it already exists before the constructor body runs and before
     * init uses it.
     */
    private List<SolveResParam> datas=new ArrayList<>();

    private Api api;
    @Inject
    public AskListPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
          http();
         // The refresh indicator closes after 200 ms whatever the request's outcome, since http
         // does not report back when it finishes.
         refreshLayout.finishRefresh(200);
    }
}
