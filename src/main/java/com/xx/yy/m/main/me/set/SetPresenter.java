/*
 * Presenter for the two settings actions. toOut shows a modal confirmation popup; confirming marks
 * the stored login as logged out, posts a FlashEvent on EventBus and asks the view to finish.
 * toCheck queries the update server with a fixed app type and version and lets the update library
 * handle a newer version. In every other case it turns the result into a toast on the main thread.
 * Both methods read mView's context, so the view must be attached when they run.
 */
package com.xx.yy.m.main.me.set;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.bean.CheckResult;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.me.set.view.OutLoginView;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.GsonUtil;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.util.UpdateAppHttpUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPresenter extends BasePresenterImpl<SetContract.View> implements SetContract.Presenter {
    private Api api;

    @Inject
    public SetPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void toOut() {
        // Back presses and taps outside the popup cannot close it, so it closes only through the
        // popup's own controls.
        XPopup.Builder mData = new XPopup.Builder(mView.getContext());
        BasePopupView mPopup = mData
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new OutLoginView(mView.getContext(), new OutLoginView.OnOutLoginListener() {
                    @Override
                    public void out() {
                        // If no login is stored, the flag update is skipped, but the event and
                        // finish still happen.
                        UserLoginInfo login = DbHelp.getIntance().getLogin();
                        if (login != null) {
                            login.setIsLogin(false);
                            // The flag is set to false and the row is written back, so the stored
                            // user record stays in the database.
                            DbHelp.getIntance().getDaoSession().getUserLoginInfoDao().update(login);
                        }
                        // The event carries only its position value and is posted to the default
                        // EventBus before the view finishes.
                        FlashEvent flashEvent = new FlashEvent();
                        flashEvent.setEventPosition(5);
                        EventBus.getDefault().post(flashEvent);
                        mView.toFinish();
                    }
                }));
        mPopup.show();
    }

    @Override
    public void toCheck() {
        // The query parameters are fixed: app type 1 and old version 27, the same number parseJson
        // compares against.
        Map<String, String> params = new HashMap<>();
        params.put("appType", "1");
        params.put("oldVersion", "27");
        // Wrapping the library call in an Observable turns its callback results into strings for a
        // single toast subscriber. Nothing is emitted when a newer version is found.
        Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            new UpdateAppManager.Builder()
                    //当前Activity
                    .setActivity((Activity) mView.getContext())
                    //实现httpManager接口的对象
                    .setHttpManager(new UpdateAppHttpUtil())
                    //更新地址
                    .setUpdateUrl("http://www.appserver.example//mobile/checkup")
                    .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                        @Override
                        public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {

                        }
                    })
                    .setPost(false)
                    .setParams(params)
                    //为dialog设置顶部背景图片
                    .setTopPic(R.mipmap.ic_tc_head)
                    .setThemeColor(mView.getContext().getResources().getColor(R.color.color_3473F4))
                    .build()
                    .checkNewApp(new UpdateCallback() {
                        @Override
                        protected UpdateAppBean parseJson(String json) {
                            UpdateAppBean updateAppBean = new UpdateAppBean();
                            CheckResult checkResult = GsonUtil.gsonToBean(json, CheckResult.class);
                            String status = "No";
                            if (checkResult.getS() == 1) {
                                String vSerial = checkResult.getVersion();
                                BigDecimal b = new BigDecimal(vSerial);
                                int versionNew = b.intValue();
                                if (versionNew <= 27) {
                                    // Emits the up-to-date message and completes the stream here.
                                    // The subscriber wrapper then ignores any later emission from
                                    // noNewApp for the same check, so only one toast appears.
                                    subscriber.onNext("已是最新版本");
                                    subscriber.onCompleted();
                                } else {
                                    status = "Yes";
                                }

                            }
                            // The fields that the existing comments mark as required are always
                            // filled from the parsed result, even when the status is No.
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate(status)
                                    //（必须）新版本号，
                                    .setNewVersion(checkResult.getVersion())
                                    //（必须）下载地址
                                    .setApkFileUrl(checkResult.getUrl())
                                    //（必须）更新内容
                                    .setUpdateLog(checkResult.getContent())
                                    //大小，不设置不显示大小，可以不设置
                                    .setTargetSize(checkResult.getApkSize())
                                    //是否强制更新，可以不设置
                                    .setConstraint(false)
                                    //设置md5，可以不设置
                                    .setNewMd5(null);
                            return updateAppBean;
                        }

                        @Override
                        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                            super.hasNewApp(updateApp, updateAppManager);
                        }

                        @Override
                        protected void noNewApp(String error) {
                            subscriber.onNext(error);
                            subscriber.onCompleted();
                        }

                        @Override
                        public void onBefore() {

                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error that reaches the stream shows a fixed failure message instead
                        // of the error's cause.
                        ToastUtil.info("检查更新失败");
                    }

                    @Override
                    public void onNext(String appUpdate) {
                        ToastUtil.info(appUpdate);
                    }
                });

    }
}
