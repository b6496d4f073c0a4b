/*
 * Loads the current user's topics from api.topics in pages of 20 and shows them in a list numbered
 * from 1. init registers the presenter for pull-to-refresh and load-more, starts the first load,
 * and sets an adapter over solveResParams. http replaces the list with page 1 and resets count.
 * onLoadMore requests page count+1 and appends the results. count is shared between them and
 * tracks the last page requested. Both requests are skipped when no login is stored.
 */
package com.xx.yy.m.main.me.myask;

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

public class MyaskPresenter extends BasePresenterImpl<MyaskContract.View> implements MyaskContract.Presenter, OnRefreshListener, OnLoadMoreListener {
  private SmartAdapter<SolveResParam> adapter;
  private List<SolveResParam> solveResParams = new ArrayList<>();
  private Api api;
  /**
   * The last page requested, which is 1 after a first-page load. onLoadMore raises it before
   * sending, and a failed request lowers it again.
   */
  private int count = 1;

  @Inject
  public MyaskPresenter(Api api) {
    this.api = api;
  }

  @Override
  public void init(SmartRefreshLayout flashLayout, ListView lv) {
    flashLayout.setOnLoadMoreListener(this);
    flashLayout.setOnRefreshListener(this);
    // The response is handled on the main thread scheduler, so setAdapter below has normally run
    // by then. The null check in onSuccess covers the case where it has not.
    http();
    lv.setAdapter(adapter = new SmartAdapter<SolveResParam>(mView.getContext(), solveResParams, R.layout.item_ask) {
      @Override
      public void convert(SmartViewHolder holder, final SolveResParam paramT, int i) {
        // The number is position plus one, so the row at position 0 reads "1." followed by the
        // title. Pages are appended, so the numbering continues across pages.
        holder.setText(R.id.content,(i+1)+"."+paramT.getTitle());
        holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            DetailActivity.startActivity(mView.getContext(),paramT.getId());
          }
        });
      }
    });
  }

  @Override
  public void http() {
    Map<String, Object> map = new HashMap<>();
    UserLoginInfo info = DbHelp.getIntance().getLogin();
    // With no login, no request is sent and the list keeps its current contents.
    if (info == null) {
      return;
    }
    map.put("page", 1);
    map.put("pagesize", 20);

    map.put("randUserId", info.getRandUserId());

    // The request runs on the io scheduler, and its result is handled on the main thread, where
    // the adapter may be updated.
    addSubscrebe(api.topics( map).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
        @Override
        public void onFailure(int code, String message) {
          ToastUtil.error(message);
        }

        @Override
        public void onSuccess(Resp<List<SolveResParam>> listResp) {
          // Reset on success, so the next load-more asks for page 2.
          count = 1;
          // Clearing and then adding replaces the list. Null data leaves the list empty.
          solveResParams.clear();
          List<SolveResParam> list= listResp.getData();
          if (list != null) {
            solveResParams.addAll(list);
          }
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

        }
      }));
  }

  @Override
  public void onLoadMore(final RefreshLayout refreshLayout) {
    Map<String, Object> map = new HashMap<>();
    UserLoginInfo info = DbHelp.getIntance().getLogin();
    if (info == null) {
      // Ends the layout's loading state even though nothing is fetched.
      refreshLayout.finishLoadMore();
      return;
    }
    // Pre-increment: with count at 1, this sends page 2 and stores 2. page is final so the
    // callbacks can compare against it.
    final int page = ++count;
    map.put("page", page);
    map.put("pagesize", 20);

    map.put("randUserId", info.getRandUserId());

    addSubscrebe(api.topics( map).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new DObserver<Resp<List<SolveResParam>>>() {
        @Override
        public void onFailure(int code, String message) {
          ToastUtil.error(message);
          // Rolls back only if nothing has moved count since this request. For example, a refresh
          // that succeeded meanwhile set count to 1, which no longer equals page 2, so count is
          // left alone.
          if (count == page) count--;
          refreshLayout.finishLoadMore();
        }

        @Override
        public void onSuccess(Resp<List<SolveResParam>> listResp) {
          refreshLayout.finishLoadMore();
          // New rows are appended after the existing ones. An empty page still leaves count
          // advanced.
          List<SolveResParam> list= listResp.getData();
          if (list != null) {
            solveResParams.addAll(list);
          }
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }

        }
      }));
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // http is asynchronous. finishRefresh is given 200, which SmartRefreshLayout treats as a delay
    // in milliseconds, so the indicator closes whether or not the response has arrived.
    http();
    refreshLayout.finishRefresh(200);
  }
}
