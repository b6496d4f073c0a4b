/*
 * Loads pages of ZjColBean items for one exam id from api.mistakeszj and shows them in a
 * RecyclerView. init registers the presenter as the refresh and load-more listener, starts the
 * first request and builds the adapter over the shared proListBeans list. http always reloads page
 * 1 and replaces the list, while onLoadMore appends the next page, tracked by count. Results are
 * delivered on the main thread, and only then do they touch the list and the view.
 */
package com.xx.yy.m.toex.error.zjerror;

import android.text.Html;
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
import com.xx.yy.m.toex.col.bean.ZjColBean;
import com.xx.yy.m.toex.editex.EditExActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZjerrorPresenter extends BasePresenterImpl<ZjerrorContract.View> implements ZjerrorContract.Presenter, OnLoadMoreListener, OnRefreshListener{
    /**
     * Built in init after the first request has already started, which is why both success
     * callbacks null-check it.
     */
    private CommonRecycleAdapter<ZjColBean> adapter;
    private String exmId;
    /**
     * Number of the last page loaded; a successful http resets it to 1, and each load-more raises
     * it before its request.
     */
    private int count = 1;
    /**
     * The adapter holds this list by reference, so it is cleared and filled in place rather than
     * replaced.
     */
    private List<ZjColBean> proListBeans = new ArrayList<>();
    private Api api;

    @Inject
    public ZjerrorPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId) {
        this.exmId = exmId;
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The request starts before the adapter is created below, so results must not assume
        // adapter is set.
        http();
        adapter = new CommonRecycleAdapter<ZjColBean>(mView.getContext(),proListBeans, R.layout.item_zjcol) {
            @Override
            public void convert(CommonViewHolder holder, ZjColBean item, int position) {
                // Rows are numbered from 1: position 0 shows "1." before the content, and the
                // whole string is parsed as HTML.
                holder.setText(R.id.title_tv, Html.fromHtml((position+1)+"."+item.getContent()));

                holder.getView(R.id.study_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button and the one below both open EditExActivity with the row
                        // position and exmId, but they pass different trailing flags and argument
                        // counts.
                        EditExActivity.startActivity(mView.getContext(), position,"章节错题",1,false,false,exmId);
                    }
                });

                holder.getView(R.id.look_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditExActivity.startActivity(mView.getContext(), position,"章节错题",1,true,exmId);
                    }
                });
            }
        };
        infoRecler.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        infoRecler.setAdapter(adapter);
    }

    @Override
    public void http() {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // With no stored login nothing is requested, and the current list and visibility stay as
        // they are.
        if(login == null) return;
        Map<String,Object> map = new HashMap<>();
        map.put("stuId",login.getAgencyId());
        map.put("page",1);
        map.put("examPid",exmId);
        // Page 1 with 10 items per page; onLoadMore sends the same query with its own page number.
        map.put("pagesize",10);
        map.put("paperType",1);
        addSubscrebe(api.mistakeszj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZjColBean>>>(){

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed reload keeps the old items in the list but hides the list
                        // behind the empty image.
                        mView.showInfo(false);
                    }

                    @Override
                    public void onSuccess(Resp<List<ZjColBean>> resp) {
                        List<ZjColBean> data = resp.getData();
                        // A successful reload restarts paging, so the next load-more asks for page
                        // 2.
                        count = 1;
                        proListBeans.clear();
                        if(data != null && data.size()>0) {
                            proListBeans.addAll(data);
                            mView.showInfo(true);
                        }else{
                            // A null or empty result leaves the list cleared and shows the empty
                            // image.
                            mView.showInfo(false);
                        }
                        if(adapter!=null)
                            adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if(login == null) {
            // Without a login, the load-more indicator is still closed after 200 ms so it does not
            // stay open.
            refreshLayout.finishLoadMore(200);
            return;
        }
        // Raised before the request so the map carries the next page; for example, count 1 becomes
        // 2 and page 2 is asked for.
        count++;
        Map<String,Object> map = new HashMap<>();
        map.put("stuId",login.getAgencyId());
        map.put("page",count);
        map.put("examPid",exmId);
        map.put("pagesize",10);
        map.put("paperType",1);
        addSubscrebe(api.mistakeszj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZjColBean>>>(){

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // Rolls the page back so a retry asks for the same page again; for
                        // example, count 2 fails and returns to 1.
                        count--;
                        refreshLayout.finishLoadMore(200);
                    }

                    @Override
                    public void onSuccess(Resp<List<ZjColBean>> resp) {
                        refreshLayout.finishLoadMore(200);
                        List<ZjColBean> data = resp.getData();
                        // An empty page leaves the list as it is and, unlike http, does not switch
                        // to the empty image.
                        if(data != null && data.size()>0) {
                            proListBeans.addAll(data);
                        }
                        if(adapter!=null)
                            adapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator is closed after 200 ms, without waiting for the request started
        // here.
        http();
        refreshLayout.finishRefresh(200);
    }
}
