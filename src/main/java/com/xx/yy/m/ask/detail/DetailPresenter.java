/*
 * Loads one question-and-answer record by topic id, renders its title, question and answer as HTML
 * into the text views, and lets the user flip its favourite state. init stores the views and topic
 * id, builds the handler and makes the first load; every later load goes through http(), from
 * pull-to-refresh or after a favourite change. qaDetailParam is shared state: http() sets it, and
 * toFavOrunfavQuestion reads its flag and id. init must run first, because http() and the toggle
 * use the views, the handler and the topic id it stores.
 */
package com.xx.yy.m.ask.detail;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ask.detail.bean.QaDetailParam;
import com.xx.yy.m.toex.html.HtmlUtils;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailPresenter extends BasePresenterImpl<DetailContract.View>
        implements DetailContract.Presenter, OnRefreshListener {
    /**
     * Handed to HtmlUtils on each render; holds the activity only weakly.
     */
    private mHandler mhandler;
    private Api api;
    private TextView tvTitle, tvTime, tvQs, tvAs;
    private String topicId;
    /**
     * Stays null until a load returns exactly one record, so the favourite toggle does nothing
     * before then.
     */
    private QaDetailParam qaDetailParam;
    private ImageView icScIm;

    @Inject
    public DetailPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout refreshLayout, TextView tvTitle, TextView tvTime, TextView tvQs, TextView tvAs, String topicId, ImageView icScIm) {
        // Casts the view's context, so the view must be hosted by a DetailActivity or a
        // ClassCastException is thrown here.
        mhandler = new mHandler((DetailActivity) mView.getContext());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);

        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvQs = tvQs;
        this.tvAs = tvAs;
        this.topicId = topicId;
        this.icScIm = icScIm;
        refreshLayout.setEnableLoadMore(false);

        // First load, run only after every view field above is set, since the success callback
        // writes to them.
        http();

    }

    @Override
    public void toFavOrunfavQuestion() {
        if (qaDetailParam == null) {
            return;
        }
        // The flag picks the request type, for example flag 0 sends type 2 and any other flag
        // sends type 1.
        int type = qaDetailParam.getFlag() == 0 ? 2 : 1;
        Map<String, Object> maps = new HashMap<>();
        maps.put("type", type);
        UserLoginInfo info = DbHelp.getIntance().getLogin();
        // With no stored login the method returns before the loading popup is created, so no
        // dialog is left open.
        if (info == null) {
            return;
        }

        // Back can close this popup but an outside touch cannot; both callbacks below also dismiss
        // it.
        BasePopupView show = new XPopup.Builder(mView.getContext()).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false).asLoading().show();

        maps.put("stuId", info.getAgencyId());
        maps.put("id", qaDetailParam.getId());

        // The request runs on the io scheduler and the callbacks run on the main thread, because
        // they touch views and show toasts.
        addSubscrebe(api.favOrunfavQuestion(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        show.dismiss();

                    }

                    @Override
                    public void onSuccess(Resp data) {
                        show.dismiss();
                        ToastUtil.info("操作成功");
                        // Reloads the record so the flag, and with it the icon, reflects the new
                        // state.
                        http();

                    }
                }));


    }

    @Override
    public void http() {

        // Each call shows its own loading popup, including calls from pull-to-refresh.
        BasePopupView show = new XPopup.Builder(mView.getContext()).dismissOnBackPressed(true)
                .dismissOnTouchOutside(false).asLoading().show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("topicId", topicId);
        addSubscrebe(api.details(maps).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DObserver<Resp<List<QaDetailParam>>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                        show.dismiss();

                    }

                    @Override
                    public void onSuccess(Resp<List<QaDetailParam>> resp) {

                        show.dismiss();

                        List<QaDetailParam> datas = resp.getData();

                        // Only a result of exactly one record is rendered; an empty, null or
                        // longer list leaves the views and qaDetailParam as they were.
                        if (datas != null && datas.size() == 1) {
                            qaDetailParam = datas.get(0);
                            // Each HTML field is converted with the target view, the record and
                            // the handler, so the converter can work against that view.
                            tvTitle.setText(HtmlUtils.getHtml(mView.getContext(), tvTitle, qaDetailParam, mhandler, qaDetailParam.getQuestionTitle()));
                            tvTime.setText(qaDetailParam.getCreateTime());
                            tvQs.setText(HtmlUtils.getHtml(mView.getContext(), tvQs, qaDetailParam, mhandler, qaDetailParam.getQuestionContent()));
                            tvAs.setText(HtmlUtils.getHtml(mView.getContext(), tvAs, qaDetailParam, mhandler, qaDetailParam.getContent()));
                            // Flag 0 shows ic_sc_in and any other value shows ic_sc_un, matching
                            // the type choice in the toggle.
                            if (qaDetailParam.getFlag() == 0) {
                                icScIm.setImageResource(R.mipmap.ic_sc_in);
                            } else {
                                icScIm.setImageResource(R.mipmap.ic_sc_un);

                            }
                        }


                    }
                }));


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http();

        // The request is asynchronous, so the refresh indicator is closed after a 200 ms delay,
        // not when the data arrives.
        refreshLayout.finishRefresh(200);

    }


    /**
     * Keeps only a weak reference to the activity, so a queued message cannot keep a closed screen
     * in memory; a message that arrives after the activity is collected is skipped.
     */
    public class mHandler extends Handler {
        private final WeakReference<DetailActivity> mActivity;


        public mHandler(DetailActivity activity) {
            mActivity = new WeakReference<DetailActivity>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            final DetailActivity activity = mActivity.get();
            if (activity != null) {

                switch (msg.what) {
                    default:

                }
            }
        }

    }

}
