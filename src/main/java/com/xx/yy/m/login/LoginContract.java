/*
 * Pairs the login screen's package-private interfaces: the presenter reads two input fields, the
 * view closes itself.
 */
package com.xx.yy.m.login;

import android.widget.EditText;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class LoginContract {
    interface Presenter extends BasePresenter<View> {
        void toLogin(EditText loginUsername, EditText loginPsw);
    }

    interface View extends BaseView {
        void toFinish();
    }


}
