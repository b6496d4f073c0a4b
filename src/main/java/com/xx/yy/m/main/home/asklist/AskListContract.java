/*
 * Pairs the screen's view and presenter types. The view adds nothing to BaseView, and the
 * presenter's one extra call fills the given tab strip and pager.
 */
package com.xx.yy.m.main.home.asklist;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class AskListContract {


    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<AskListContract.View> {

        void init(SlidingScaleTabLayout viewpagertab, ViewPager asklistPager);
    }
}
