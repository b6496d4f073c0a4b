/*
 * Pairs the answer screen's view interface, which only reacts to results, with the presenter
 * interface that holds the question navigation, answer card, saving and error reporting that
 * AnswerActivity calls into.
 */
package com.xx.yy.m.toex.answer;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.yy.m.toex.bean.UserExBean;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class AnswerContract {
    interface View extends BaseView {

        void toFinish();

        void toShow(int layer);

        void showInfo(boolean ishas);
    }

    interface Presenter extends BasePresenter<AnswerContract.View> {

        /**
         * Receives the list and progress views directly, so the presenter updates them itself
         * rather than through View.
         */
        void init( RecyclerView mRec,int mSectionId, int shape, ProgressBar mBar, TextView mPer);
        void next();

        void showCard();


        void pre();

        /**
         * 准备更换数据
         * @param userExBean
         */
        void initExm( UserExBean userExBean);

        /**
         * 保存数据
         */
        void toSave();

        /**
         * 选中
         */
        void toSelect(android.view.View mIm);

        /**
         * 发送错题
         */
        void toSendError();
    }


}
