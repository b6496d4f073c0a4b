package com.xx.yy.m.toex.tpaper;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.yy.m.toex.CountDownView;
import com.xx.yy.m.toex.bean.UserExBean;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

/**
 * Pairs the timed paper screen with its presenter.
 */
public class TpaperContract {
    interface View extends BaseView {

        /**
         * true when the paper could not be loaded.
         */
        void noInfo(boolean isNo);

        void toFinish();

        /**
         * After hand-in the card button opens the card with the results.
         */
        void initSeeCard();
    }

    interface Presenter extends BasePresenter<TpaperContract.View> {

        void init(long initSp, LinearLayout titleLl, LinearLayout countdownLl, CountDownView countDownView, RecyclerView recyclerView, int paperId, int ktType, ProgressBar asProbar, TextView proTv, boolean isShowAs, boolean isShowAll);

        void initExm(UserExBean userExBean);

        void next();

        void pre();

        void showCard();

        void showSeeCard();

        void toSave();

        void toSubmit(String msg, boolean isEx);

        void toSelect(android.view.View view);

        void onDestroy();
    }
}
