/*
 * Loads the logged-in user's practice exam papers page by page into a list and opens a paper when
 * its time window allows it. init registers the presenter as the refresh and load-more listener,
 * sends the first request and sets an adapter over datas. Every load shares datas: http replaces
 * it with page 1, and onLoadMore appends the next page, whose number is kept in count. A row click
 * checks the dates, then toAnswer asks the server for saved progress and opens TpaperActivity
 * fresh or resumed. Requests run on the io scheduler, report on the main thread and are registered
 * through addSubscrebe.
 */
package com.xx.yy.m.main.ex.fzmk;

import android.view.View;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.ex.fzmk.bean.FzmkResParam;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.DateUtils;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FzmkPresenter extends BasePresenterImpl<FzmkContract.View> implements
    FzmkContract.Presenter, OnRefreshListener, OnLoadMoreListener {

  private Api api;
  /**
   * Last page loaded. Example: after http, count is 1, so load-more asks for page 2; if that
   * request fails, count goes back to 1 and the next try asks for page 2 again.
   */
  private int count = 1;
  /**
   * The adapter holds this list, so it is changed in place followed by notifyDataSetChanged and
   * never reassigned.
   */
  private List<FzmkResParam.DataBean> datas = new ArrayList<>();
  private SmartAdapter<FzmkResParam.DataBean> adapter;

  @Inject
  public FzmkPresenter(Api api) {
    this.api = api;
  }

  @Override
  public void init(SmartRefreshLayout flashLayout, ListView lv) {
    flashLayout.setOnLoadMoreListener(this);
    flashLayout.setOnRefreshListener(this);

    // Runs before the adapter is assigned. This works because onNext is posted to the main thread
    // and so arrives after init returns, when init runs on that thread.
    http();

    lv.setAdapter(adapter = new SmartAdapter<FzmkResParam.DataBean>(mView.getContext(), datas, R.layout.item_fzmk) {
      @Override
      public void convert(SmartViewHolder viewHolder, FzmkResParam.DataBean paramT, int position) {
        viewHolder.setText(R.id.title, paramT.getPaperName());
        viewHolder.setText(R.id.title2, paramT.getPaperLinkName());
        viewHolder.setText(R.id.time, paramT.getPaperDate());
        // paramT is captured, so the click acts on this row's item.
        viewHolder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A paper opens only when IsAl accepts its date and isCan, given the date and paper
            // time, returns a positive value; that value is passed to toAnswer. Otherwise a toast
            // says the exam has ended or has not started.
            if (DateUtils.IsAl(paramT.getPaperDate())) {
              long time = DateUtils.isCan(paramT.getPaperDate(), paramT.getPaperTime());
              if (time>0) {
                toAnswer(paramT.getPaperId(), time);
              } else {
                ToastUtil.info("考试已结束");
              }
            } else {
              ToastUtil.info("尚未开始考试");
            }
          }
        });
      }
    });

  }

  /**
   * Shows a loading popup that back can close but an outside touch cannot. Each path below
   * dismisses the popup: no login, failure, and success including a null response.
   */
  public void toAnswer(int id, long ts) {
    BasePopupView loading = new XPopup.Builder(mView.getContext())
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(false)
        .asLoading()
        .show();

    UserLoginInfo login = DbHelp.getIntance().getLogin();
    if (login == null) {
      loading.dismiss();
      // With no stored login, a FlashEvent with position 0 is posted instead of a request.
      FlashEvent flashEvent = new FlashEvent();
      flashEvent.setEventPosition(0);
      EventBus.getDefault().post(flashEvent);
      return;
    }

    Map<String, Object> params = new HashMap<>();
    params.put("paperId", id);
    params.put("stuId", login.getAgencyId());
    addSubscrebe(api.judgeProgress(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DObserver<Resp<Integer>>() {
          @Override
          public void onFailure(int code, String msg) {
            loading.dismiss();
            ToastUtil.error(msg);
          }

          @Override
          public void onSuccess(Resp<Integer> t) {
            loading.dismiss();
            if (t == null)
              return;

            // A data value of 0 opens the paper with mode 0. Any other value offers to continue
            // (mode 2) or to restart (mode 0). A non-zero code shows nothing.
            if (t.getCode() == 0) {
              if (t.getData() == 0) {    //直接开始
                TpaperActivity
                    .startActivity(mView.getContext(), id, 0, true, ts);
              } else {       //显示提示
                new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("提示")
                    .setContentText("检测到该章节已有进度")
                    .setConfirmText("继续做题")
                    .setCancelText("重新做题")
                    .setConfirmClickListener(sweetAlertDialog -> {
                      sweetAlertDialog.dismissWithAnimation();
                      TpaperActivity
                          .startActivity(mView.getContext(), id, 2, true, ts);
                    }).setCancelClickListener(sweetAlertDialog -> {
                  sweetAlertDialog.dismissWithAnimation();
                  TpaperActivity
                      .startActivity(mView.getContext(), id, 0, true, ts);
                })
                    .show();
              }
            }
          }
        }));
  }

  @Override
  public void http() {
    // Requests page 1 with 20 items per page. The result replaces datas, so after a refresh
    // only the first page is shown.
    Map<String, Object> params = new HashMap<>();
    params.put("page", 1);
    params.put("pagesize", 20);
    UserLoginInfo login = DbHelp.getIntance().getLogin();
    // With no stored login, nothing is requested and the list keeps its contents.
    if (login == null)
      return;

    params.put("stuId", login.getAgencyId());
    addSubscrebe(api
        .practiceExamPaper(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FzmkResParam>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            ToastUtil.error(e.getMessage());
          }

          @Override
          public void onNext(FzmkResParam fzmkResParam) {
            List<FzmkResParam.DataBean> data = fzmkResParam.getData();
            // Resetting count keeps paging in step with the replaced list.
            count = 1;
            datas.clear();
            if (data != null)
              datas.addAll(data);
            adapter.notifyDataSetChanged();
          }
        }));
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    Map<String, Object> params = new HashMap<>();
    count++;
    params.put("page", count);
    params.put("pagesize", 20);
    UserLoginInfo login = DbHelp.getIntance().getLogin();
    // The footer animation is finished here too, because no response will come to finish it.
    if (login == null) {
      refreshLayout.finishLoadMore();
      return;
    }

    params.put("stuId", login.getAgencyId());
    addSubscrebe(api
        .practiceExamPaper(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<FzmkResParam>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            refreshLayout.finishLoadMore();
            // Rolls back the increment so that a retry asks for the same page.
            count--;
            ToastUtil.error(e.getMessage());
          }

          @Override
          public void onNext(FzmkResParam fzmkResParam) {
            refreshLayout.finishLoadMore();
            List<FzmkResParam.DataBean> data = fzmkResParam.getData();
            // A page with null data leaves the list as it is.
            if (data != null)
              datas.addAll(data);
            adapter.notifyDataSetChanged();
          }
        }));
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    http();
    // Ends the refresh animation 200 ms later whether or not http's response has arrived.
    refreshLayout.finishRefresh(200);
  }
}
