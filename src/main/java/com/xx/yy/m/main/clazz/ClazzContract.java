/*
 * Declares the class tab's roles. The presenter fills the tab strip and pager in init, then calls
 * showInfo to tell the view that content is ready.
 */
package com.xx.yy.m.main.clazz;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

public class ClazzContract {

    interface View extends BaseView {
        void showInfo(boolean b);
    }

    interface Presenter extends BasePresenter<View> {

        void init(SlidingScaleTabLayout viewpagertab, NoScrollViewPager viewPager);

    }
}
