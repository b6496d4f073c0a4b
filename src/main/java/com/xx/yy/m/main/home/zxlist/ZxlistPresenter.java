/*
 * Loads paged items from api.softsea and keeps them in one list that the adapter shares. init
 * registers this object as the refresh and load-more listener, installs the adapter and fetches
 * page one. A refresh repeats that fetch and replaces the list, while load-more fetches the next
 * page and appends it. Both requests send the exam id of the ChooseClassEntity whose IsChoose is
 * 1, with pagesize 20 and newTypeId 0. Results are observed on the main thread, so list changes
 * and adapter notifications happen there.
 */
package com.xx.yy.m.main.home.zxlist;

import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.R;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.home.bean.ZXParam;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public  class ZxlistPresenter extends BasePresenterImpl<ZxlistContract.View>  implements ZxlistContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    private Api api;
    /**
     * The adapter holds this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ZXParam> zxParams=new ArrayList<>();
    private SmartAdapter adapter;
    /**
     * Page number of the last load-more request; 1 means only the first page has been loaded.
     */
    private int count=1;
    @Inject
    public ZxlistPresenter(Api api) {
        this.api = api;
    }




    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv) {
        flashLayout.setOnRefreshListener(this);
        flashLayout.setOnLoadMoreListener(this);
        // mView must already be attached, because its context builds the adapter and later starts
        // the detail screen.
        lv.setAdapter(adapter=new SmartAdapter<ZXParam>(mView.getContext(),zxParams,R.layout.item_ask) {
            @Override
            public void convert(SmartViewHolder holder, ZXParam paramT, int position) {
                holder.setText(R.id.content,paramT.getNewTitle());

// The listener is set again each time a row is bound, so a recycled row opens the detail page of
// the item it now shows.
holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(android.view.View view) {
        ZxDetailActivity.startActivity(mView.getContext(),paramT.getNewId());
    }
});
            }
        });
        // The first load starts after the adapter is assigned, so the adapter null check in
        // onSuccess passes.
        http();

    }

    @Override
    public void http() {
        // unique() expects at most one matching row; the chosen entry's exam id scopes the
        // request.
        ChooseClassEntity chooseClassEntity=DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        Map<String,Object> map=new HashMap<>();
        map.put("examId", chooseClassEntity.getExamId());
        map.put("page", 1);
        map.put("pagesize", 20);
        map.put("newTypeId", 0);
        addSubscrebe(api.softsea(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZXParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp<List<ZXParam>> listResp) {
                        // Success resets paging: count returns to 1 and the list is replaced, so
                        // the next load-more asks for page 2.
                        count=1;
                        zxParams.clear();
                        List<ZXParam> list=listResp.getData();
                        // A null data payload leaves the list empty instead of failing.
                        if (list!=null){
                            zxParams.addAll(list);
                        }

                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }

                    }

                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Incremented before the request so that the next page is sent; after a fresh load, count
        // goes from 1 to 2.
        count++;
        ChooseClassEntity chooseClassEntity=DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        Map<String,Object> map=new HashMap<>();
        map.put("examId", chooseClassEntity.getExamId());
        map.put("page", count);
        map.put("pagesize", 20);
        map.put("newTypeId", 0);
        addSubscrebe(api.softsea(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZXParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // Rolls back only if no later call has moved count. If page 2 fails while
                        // count is still 2, count drops to 1 and the next load-more retries page
                        // 2. If another load-more already raised it to 3, count is left alone.
                        // equals compares the boxed Integer values.
                        if (map.get("page").equals(count)) count--;
                        // Both outcomes end the load-more animation; without this the footer would
                        // keep spinning.
                        refreshlayout.finishLoadMore();
                    }

                    @Override
                    public void onSuccess(Resp<List<ZXParam>> listResp) {
                        List<ZXParam> list=listResp.getData();
                        refreshlayout.finishLoadMore();
                        if (list!=null){


                            zxParams.addAll(list);
                        }
                        if (adapter!=null){
                            adapter.notifyDataSetChanged();
                        }

                    }

                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The refresh indicator closes after 200 ms without waiting for the request. The new data
        // appears whenever the onSuccess of http runs.
        http();
        refreshlayout.finishRefresh(200);
    }
}
