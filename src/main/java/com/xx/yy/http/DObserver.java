/*
 * Turns RxJava 1 Observer callbacks into two hooks, onSuccess and onFailure, by sorting each Resp
 * on its code; for one code it also marks the stored login as logged out and posts a FlashEvent.
 */
package com.xx.yy.http;

import com.xx.yy.FlashEvent;
import com.xx.yy.db.DbHelp;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public abstract class DObserver<T extends Resp> implements Observer<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Transport and parse errors reach the subclass as code -1 with the exception's message,
        // which may be null.
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onNext(T resp) {

        // Codes 0 and 1 count as success, and any other code is a failure.
        switch (resp.getCode()) {
            case 0:
            case 1:
                onSuccess(resp);
                break;
            // The subclass hears of the failure first; then the saved UserLoginInfo, if any, is
            // flagged logged out and saved through the DAO, and a FlashEvent at position 0 is
            // posted on the default EventBus.
            case 1040104:
                onFailure(resp.getCode(), resp.getMsg());
                UserLoginInfo login = DbHelp.getIntance().getLogin();
                if (login != null){
                    login.setIsLogin(false);
                    DbHelp.getIntance().getDaoSession().getUserLoginInfoDao().update(login);
                }
                FlashEvent flashEvent = new FlashEvent();
                flashEvent.setEventPosition(0);
                EventBus.getDefault().post(flashEvent);
                break;
            case 202:
            case 602:
                onFailure(resp.getCode(), resp.getMsg());
                break;
            default:
                onFailure(resp.getCode(), resp.getMsg());
                break;
        }
    }

    public abstract void onSuccess(T resp);

    public abstract void onFailure(int code, String msg);
}
