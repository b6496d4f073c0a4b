/*
 * Collects registration values from the edit fields handed over by init. It checks that the
 * required fields are filled and that both password entries match, then sends the values through
 * api.register. The request runs on an IO thread and its result is delivered on the main thread.
 * On success it shows a toast and asks the view to finish; any failure shows a single error toast.
 */
package com.xx.yy.m.register;

import android.text.TextUtils;

import com.xx.view.CmEditText;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View> implements RegisterContract.Presenter {

    private Api api;

    @Inject
    public RegisterPresenter(Api api) {
        this.api = api;
    }

    /**
     * All six fields stay null until init runs, so toRegister must not be called before it.
     */
    private CmEditText registerUsername;
    private CmEditText edPass;
    private CmEditText edSurePass;
    private CmEditText edEmail;
    private CmEditText edPhone;
    private CmEditText edQq;

    @Override
    public void init(CmEditText registerUsername, CmEditText edPass, CmEditText edSurePass, CmEditText edEmail, CmEditText edPhone, CmEditText edQq) {

        this.registerUsername = registerUsername;
        this.edEmail = edEmail;
        this.edPass = edPass;
        this.edSurePass = edSurePass;
        this.edPhone = edPhone;
        this.edQq = edQq;
    }

    @Override
    public void toRegister() {

        String username = registerUsername.getText().toString();
        String pass = edPass.getText().toString();
        String surePass = edSurePass.getText().toString();
        String email = edEmail.getText().toString();
        String phone = edPhone.getText().toString();
        String qq = edQq.getText().toString();
        // The checks run in order and only the first empty field is reported. For example, with
        // both username and phone empty, only the username prompt appears. Email and QQ are
        // optional.
        if (TextUtils.isEmpty(username)) {

            ToastUtil.info("请输入用户名");
            return;
        } else if (TextUtils.isEmpty(pass)) {

            ToastUtil.info("请输入密码");
            return;
        } else if (TextUtils.isEmpty(surePass)) {

            ToastUtil.info("请确认密码");
            return;
        } else if (TextUtils.isEmpty(phone)) {

            ToastUtil.info("请输入手机号");
            return;
        }

        // The comparison is exact and case-sensitive, and whitespace counts, so "abc " and "abc"
        // are reported as different.
        if (!pass.equals(surePass)) {

            ToastUtil.info("两次输入密码不一致");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Addsource is always sent as an empty string, and optional fields are sent even when they
        // are empty.
        map.put("Addsource", "");
        map.put("email", email);
        map.put("phone", phone);
        map.put("pwd", pass);
        map.put("qq", qq);
        map.put("username", username);

        // The request runs on the IO scheduler so the network call stays off the main thread, and
        // observeOn moves the callbacks back to the main thread where the toasts and finish run.
        // The subscription is handed to the base presenter.
        addSubscrebe(
                api.register(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DObserver<Resp>() {
                            @Override
                            public void onFailure(int status, String msg) {

                                // The status and message from the server are ignored, so every
                                // failure shows the same toast and the form stays open.
                                ToastUtil.error("注册失败");
                            }

                            @Override
                            public void onSuccess(Resp result) {

                                ToastUtil.info("注册成功");
                                mView.toFinish();
                            }
                        })
        );
    }
}
