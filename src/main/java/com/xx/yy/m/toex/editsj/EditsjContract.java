/*
 * Declares the two halves of the exam screen: View is what the presenter calls to update the
 * status and finish, and Presenter is what the activity calls to load, navigate and open menus.
 */
package com.xx.yy.m.toex.editsj;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public  class EditsjContract {
    interface View extends BaseView {
        /**
         * The activity's implementation handles only the codes 0, 1 and 2.
         */
        void toShow(int isTypes);
        void showInfo(boolean types);
        void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void http(int exmId,int exmType,boolean isShowAs,boolean isShowMyas,String del);
        void pre();

        void next();

        void showCard();

        void toSelect(android.view.View view ,int type);
        void init(RecyclerView contentRec, ProgressBar asProbar, TextView proTv);
    }
}
