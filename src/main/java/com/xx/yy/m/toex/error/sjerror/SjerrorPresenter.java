/*
 * Loads pages of items for one exam id from the Api into a list shown by a RecyclerView, with pull
 * to refresh and load more. init stores the id, registers this presenter on the refresh layout,
 * starts the first request and builds the adapter over the shared proListBeans list. http always
 * fetches page 1 and replaces the list, while onLoadMore asks for the next page and appends to it.
 * count tracks the last page loaded, and these callbacks reset it, raise it or step it back.
 * Requests run on the io scheduler, and their results are handled on the main thread.
 */
package com.xx.yy.m.toex.error.sjerror;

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
import com.xx.yy.m.toex.col.bean.SjColBean;
import com.xx.yy.m.toex.editsj.EditsjActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SjerrorPresenter extends BasePresenterImpl<SjerrorContract.View>
        implements SjerrorContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    private Api api;

    /**
     * Shared by the adapter and both request callbacks; it is cleared and refilled in place and
     * never reassigned, so the adapter always sees current data.
     */
    private List<SjColBean> proListBeans = new ArrayList<>();
    private CommonRecycleAdapter<SjColBean> adapter;

    @Inject
    public SjerrorPresenter(Api api) {
        this.api = api;
    }

    /**
     * Last page loaded: set to 1 when http succeeds, raised before each load more and lowered
     * again if that request fails. For example, after two successful load mores it is 3, so the
     * next load more asks for page 4.
     */
    private int count = 1;
    private String exmId;

    @Override
    public void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId) {
        this.exmId = exmId;
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The request starts before the adapter is assigned; the callbacks check adapter for null
        // to cover that gap.
        http();
        adapter = new CommonRecycleAdapter<SjColBean>(mView.getContext(), proListBeans, R.layout.item_zjcol) {
            @Override
            public void convert(CommonViewHolder holder, SjColBean s, final int position) {
                // Rows are numbered from 1 by position, and the content is parsed as HTML, so
                // markup in it is rendered rather than shown as text.
                holder.setText(R.id.title_tv, Html.fromHtml((position + 1) + "." + s.getContent()));
                // Each bind replaces the click listeners, so the captured position always matches
                // the row on screen.
                holder.getView(R.id.study_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen at this row's index with the exam id; the
                        // look_ex handler below passes an extra true argument ahead of the false.
                        EditsjActivity.startActivity(SjerrorPresenter.this.mView.getContext(),position, "试卷错题", 1, false, exmId);
                    }
                });
                holder.getView(R.id.look_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditsjActivity.startActivity(SjerrorPresenter.this.mView.getContext(),position, "试卷错题", 1, true, false, exmId);
                    }
                });
            }
        };
        infoRecler.setLayoutManager(new LinearLayoutManager(mView.getContext()));
        infoRecler.setAdapter(adapter);
    }

    @Override
    public void http() {
        // With no stored login, no request is made and the list stays as it is.
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if (login == null) {
            return;
        }
        // A reload always asks for the first page.
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", login.getAgencyId());
        map.put("page", 1);
        map.put("examPid", exmId);
        map.put("pagesize", 10);
        map.put("paperType", 2);

        // Network work runs on the io scheduler and the callbacks run on the main thread, so
        // changes to the view and the list happen on the UI thread.
        addSubscrebe(api.mistakessj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SjColBean>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed reload shows the empty image but leaves the old items in
                        // proListBeans.
                        mView.showInfo(false);
                    }

                    @Override
                    public void onSuccess(Resp<List<SjColBean>> resp) {
                        List<SjColBean> list = resp.getData();
                        // The list is replaced only when a response arrives. A null or empty page
                        // leaves it empty and shows the empty image.
                        // Resetting to the first page makes the next load more ask for page 2.
                        count = 1;
                        proListBeans.clear();
                        if (list != null && list.size() > 0) {
                            proListBeans.addAll(list);
                            mView.showInfo(true);
                        } else {
                            mView.showInfo(false);
                        }
                        // adapter is null only until init has built it.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // Without a login the load-more footer is still closed after 200 ms, so it does not stay
        // visible.
        if (login == null) {
            refreshLayout.finishLoadMore(200);
            return;
        }
        // Raised before the request, so the page requested is one past the last page loaded.
        count++;
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", login.getAgencyId());
        map.put("page", count);
        map.put("examPid", exmId);
        map.put("pagesize", 10);
        map.put("paperType", 2);
        addSubscrebe(api.mistakessj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<SjColBean>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // Stepping back lets the next load more retry the same page. For example,
                        // if page 3 fails, count returns to 2 and the next attempt asks for page 3
                        // again.
                        count--;
                        refreshLayout.finishLoadMore(200);
                    }

                    @Override
                    public void onSuccess(Resp<List<SjColBean>> resp) {
                        // Closes the load-more footer after a 200 ms delay.
                        refreshLayout.finishLoadMore(200);
                        List<SjColBean> list = resp.getData();
                        // An empty page adds nothing but leaves count raised, so a further load
                        // more asks for the page after it.
                        if (list != null && list.size() > 0) {
                            proListBeans.addAll(list);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
        );
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // http only starts the request, so the refresh indicator is closed after 200 ms without
        // waiting for the response.
        http();
        refreshLayout.finishRefresh(200);
    }
}
