/*
 * Loads the paged list of collected items for one exam id into a RecyclerView, requesting paper
 * type 1 through collectPaper. init stores the id, registers this presenter as refresh and
 * load-more listener, starts the first-page request and builds the adapter over proListBeans.
 * http() replaces the list with page 1, onLoadMore appends the next page with count as cursor, and
 * onRefresh re-runs http(). Each request needs a stored login, runs on the io scheduler, delivers
 * on the main thread and goes through addSubscrebe.
 */
package com.xx.yy.m.toex.col.zjcol;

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

public class ZjColPresenter extends BasePresenterImpl<ZjColContract.View> implements ZjColContract.Presenter, OnRefreshListener, OnLoadMoreListener {
    /**
     * Page cursor: set back to 1 by a successful first-page load, raised before each load-more
     * request and lowered again when that request fails.
     */
    private int count = 1;
    private Api api;
    /**
     * Shared by reference with the adapter and only changed in place, so notifyDataSetChanged
     * always reflects the same list.
     */
    private List<ZjColBean> proListBeans = new ArrayList<>();
    private CommonRecycleAdapter<ZjColBean> adapter;
    private String exmId;

    @Inject
    public ZjColPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refresh, RecyclerView infoRecler, String exmId) {
        this.exmId = exmId;
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // The request starts before the adapter is built; onSuccess checks adapter for null before
        // notifying.
        http();
        adapter = new CommonRecycleAdapter<ZjColBean>(mView.getContext(), proListBeans, R.layout.item_zjcol) {
            @Override
            public void convert(CommonViewHolder holder, ZjColBean bean, int position) {
                // Rows are numbered from their position: position 2 with content "x" gives "3.x",
                // parsed as HTML so markup in the content renders.
                holder.setText(R.id.title_tv, Html.fromHtml((position + 1) + "." + bean.getContent()));

                holder.getView(R.id.study_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts EditExActivity at this row's position with the stored exam id;
                        // the look_ex handler below uses the other overload with an extra true
                        // flag.
                        EditExActivity.startActivity(mView.getContext(), position, "章节收藏", 2, false, exmId);
                    }
                });
                holder.getView(R.id.look_ex).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditExActivity.startActivity(mView.getContext(), position, "章节收藏", 2, true, false, exmId);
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
        if (login == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", login.getAgencyId()); //	经销商ID
        // Always page 1, because this path serves both the first load and pull-to-refresh, each
        // rebuilding the list from the start.
        map.put("page", 1); //	页码
        map.put("examPid", exmId); //	考试ID
        map.put("pagesize", 10); //	每页返回条数
        map.put("paperType", 1); //要返回的试卷类型

        addSubscrebe(api.collectPaper(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZjColBean>>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        mView.showInfo(false);
                    }

                    @Override
                    public void onSuccess(Resp<List<ZjColBean>> resp) {
                        List<ZjColBean> data = resp.getData();
                        // A successful first page resets the cursor, so the next load-more asks
                        // for page 2, and the rows are replaced rather than appended.
                        count = 1;
                        proListBeans.clear();
                        if (data != null && data.size() > 0) {
                            proListBeans.addAll(data);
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
        UserLoginInfo login = DbHelp.getIntance().getLogin();
        if (login == null) {
            // The load-more spinner still has to be closed, here after 200 ms, even when no
            // request is sent.
            refreshLayout.finishLoadMore(200);
            return;
        }
        // The cursor moves before sending, and page keeps this request's number: from count 1 the
        // request asks for page 2.
        count++;
        final int page = count;
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", login.getAgencyId()); //	经销商ID
        map.put("page", count); //	页码
        map.put("examPid", exmId); //	考试ID
        map.put("pagesize", 10); //	每页返回条数
        map.put("paperType", 1); //要返回的试卷类型
        addSubscrebe(api.collectPaper(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp<List<ZjColBean>>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        // Steps back only if nothing has moved count since this request: with
                        // count 3 and page 3 it returns to 2, so the next pull asks for page 3
                        // again. A refresh that reset count in the meantime is left alone.
                        if (count == page) {
                            count--;
                        }
                        refreshLayout.finishLoadMore(200);
                    }

                    @Override
                    public void onSuccess(Resp<List<ZjColBean>> resp) {
                        refreshLayout.finishLoadMore(200);
                        List<ZjColBean> data = resp.getData();
                        // Null or empty data appends nothing and leaves the existing rows in
                        // place.
                        if (data != null && data.size() > 0) {
                            proListBeans.addAll(data);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // http() returns once it has subscribed, so the spinner closes after 200 ms whether or not
        // the response has arrived.
        http();
        refreshLayout.finishRefresh(200);
    }
}
