/*
 * MVP contract for the question-editing screen. The view exposes display callbacks for answer
 * state, the empty state and closing. The presenter takes the views it drives, a load request with
 * the screen's parameters, and navigation and menu actions.
 */
package com.xx.yy.m.toex.editex;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class EditExContract {
    interface View extends BaseView{
        void toShow(int type);
        void showInfo(boolean isShow);
        void toFinish();
    }

    interface Presenter extends BasePresenter<View>{
        void init(RecyclerView recyclerView, ProgressBar asProbar, TextView proTv);
        void http(int exmId,int exmType,boolean isShowAs,boolean isShowMyas,String examPid);
        void next();
        void pre();
        void showCard();
        /**
         * The fully qualified View avoids a clash with the nested View interface. type is the
         * value 1 or 2 chosen by the activity from its title.
         */
        void toSelect(android.view.View rightIm, int type);
    }
}
