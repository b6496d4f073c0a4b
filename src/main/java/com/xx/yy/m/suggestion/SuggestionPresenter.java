/*
 * Submits feedback text to the server. toAdd reads the EditText and stops with a toast when it is
 * empty. Otherwise it adds the stored login's randUserId and sends both fields through
 * api.addAdvice, handling the result on the main thread. A failure shows the server's message,
 * while success shows the response message and asks the view to close.
 */
package com.xx.yy.m.suggestion;

import android.text.TextUtils;
import android.widget.EditText;

import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.http.DObserver;
import com.xx.yy.http.Resp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuggestionPresenter extends BasePresenterImpl<SuggestionContract.View> implements SuggestionContract.Presenter {
    private Api api;

    @Inject
    public SuggestionPresenter(Api api) {
        this.api = api;
    }


    @Override
    public void toAdd(EditText sug_ed) {
        String s = sug_ed.getText().toString();
        // isEmpty treats null and "" alike, so whitespace-only text still passes.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.error("请输入您的宝贵建议");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("content", s);

        UserLoginInfo login = DbHelp.getIntance().getLogin();
        // Without a stored login the method returns silently, with no toast and no request.
        if (login == null)
            return;
        String randUserId = login.getRandUserId();
        map.put("randUserId", randUserId);

        // The request runs on the io scheduler, and callbacks return on the main thread, where
        // showing toasts and finishing the activity are allowed.
        addSubscrebe(api.addAdvice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DObserver<Resp>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtil.error(msg);
                    }

                    @Override
                    public void onSuccess(Resp resp) {
                        ToastUtil.info(resp.getMsg());
                        mView.toFinish();
                    }
                }));

    }
}
