/*
 * Contract that pairs the ask screen's view, which adds nothing to BaseView, with a presenter that
 * wires tabs to a pager.
 */
package com.xx.yy.m.ask;

import com.xx.view.TabPageIndicator;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

public class AskContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter<AskContract.View> {
        void init(TabPageIndicator viewPagerTab, NoScrollViewPager viewpager);
    }
}
