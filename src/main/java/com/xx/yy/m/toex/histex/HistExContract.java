/*
 * Groups the MVP interfaces for the history screen. The view interface adds nothing to BaseView.
 * The presenter interface adds init, which receives the tab strip and pager to fill.
 */
package com.xx.yy.m.toex.histex;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

public class HistExContract {
     interface View extends BaseView {

    }

     interface Presenter extends BasePresenter<View> {

        void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody);
    }
}
