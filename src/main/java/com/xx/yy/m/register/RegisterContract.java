/*
 * Pairs the registration view and presenter. The view exposes toFinish so the presenter can close
 * it after success; the presenter receives the six form fields once and submits them on
 * toRegister.
 */
package com.xx.yy.m.register;

import com.xx.view.CmEditText;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class RegisterContract {
    interface View extends BaseView{

        void toFinish();
    }

    interface Presenter extends BasePresenter<View>{

        void init(CmEditText registerUsername, CmEditText edPass, CmEditText edSurePass, CmEditText edEmail, CmEditText edPhone, CmEditText edQq);

        void toRegister();
    }
}
