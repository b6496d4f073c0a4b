/*
 * Defines the two-sided contract for the home screen. The presenter receives the screen's widgets
 * through its init methods and runs the three http requests. The view answers by showing or hiding
 * its sections through the show callbacks.
 */
package com.xx.yy.m.main.home;

import android.widget.TextView;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommGridView;
import com.xx.view.CommListView;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.youth.banner.Banner;

public class HomeContract {

    interface Presenter extends BasePresenter<View> {
        void httpMk();

        void httpWd();

        void httpZx();

        void init(SmartRefreshLayout refreshLayout, SlidingScaleTabLayout viewpagertab, CommGridView homeGv, Banner homeBaner);

        void initWd(TextView tvWd1, TextView tvWd2);

        void initMk(TextView mkTv1, TextView mkTv2, android.view.View mkRl1, android.view.View mkRl2);

        void initZx(CommListView zxLv);

        void initBanner();

        void toCex();
    }

    interface View extends BaseView {

        void showWd(boolean visible);

        void showZx(boolean visible);

        /**
         * In HomeFragment the first flag governs mkRl1 and the second governs mkRl2.
         */
        void showMk(boolean visible, boolean visible1);
    }
}
