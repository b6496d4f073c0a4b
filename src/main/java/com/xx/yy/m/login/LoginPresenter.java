/*
 * Checks that the username and password are non-empty, then sends them with the device id to
 * Api.login on an IO thread. Results come back on the main thread. On success it stores the
 * returned user record as the single local login entry, posts a FlashEvent and closes the view; a
 * server refusal or a request error shows an error toast.
 */
package com.xx.yy.m.login;

import android.text.TextUtils;
import android.widget.EditText;

import com.xx.yy.FlashEvent;
import com.xx.yy.db.DbHelp;
import com.xx.yy.db.UserLoginInfoDao;
import com.xx.yy.http.Api;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.login.bean.ResParam;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.DeviceIdUtil;
import com.xx.yy.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {
    private Api api;

    @Inject
    public LoginPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void toLogin(EditText loginUsername, EditText loginPsw) {
        // The text is used as entered, without trimming, so a username of only spaces passes the
        // empty check.
        final String username = loginUsername.getText().toString();
        // Returning here shows one error at a time: an empty username stops before the password is
        // read.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.error("账号不能为空");
            return;
        }
        final String psw = loginPsw.getText().toString();
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.error("密码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Needs the view attached, since the device id is read through mView's context.
        map.put("deviceId", DeviceIdUtil.getDeviceId(mView.getContext()));
        map.put("username", username);
        map.put("pwd", psw);
        // subscribeOn moves the network call off the main thread; observeOn brings callbacks back
        // to it, so the toasts and mView calls run on the UI thread.
        Subscription subscription = api.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResParam>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(ResParam resParam) {
                        // A failure the server reports arrives through onNext with isSuccess
                        // false, not through onError.
                        if (resParam.isSuccess()) {
                            UserLoginInfo data = resParam.getData();
                            // The name stored is the one typed in, not a value from the response.
                            data.setUserName(username);
                            // The password is not kept on the device; only the name is filled in next time.
                            data.setUserPass(null);
                            data.setIsLogin(true);
                            UserLoginInfoDao userLoginInfoDao = DbHelp.getIntance().getDaoSession().getUserLoginInfoDao();
                            // deleteAll before insert leaves this login as the only row in the
                            // table.
                            userLoginInfoDao.deleteAll();
                            userLoginInfoDao.insert(data);
                            FlashEvent flashEvent = new FlashEvent();
                            // Posted with position 5 on the default EventBus before the view
                            // closes.
                            flashEvent.setEventPosition(5);
                            EventBus.getDefault().post(flashEvent);
                            mView.toFinish();
                        } else {
                            ToastUtil.error(resParam.getMsg());
                        }
                    }
                });
        addSubscrebe(subscription);
    }
}
