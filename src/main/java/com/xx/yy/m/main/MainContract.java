/*
 * Declares the view and presenter roles for the main screen. The presenter must receive the pager
 * and bottom bar in init before toEx can switch tabs.
 */
package com.xx.yy.m.main;

import androidx.viewpager.widget.ViewPager;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void init(ViewPager vpContent, BottomBarLayout bbl);

        void toEx();
    }
}
