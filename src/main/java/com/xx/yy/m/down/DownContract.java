/*
 * Pairs the screen's view role, which adds nothing to the base, with a presenter that builds the
 * pages and takes the selection toggle.
 */
package com.xx.yy.m.down;

import com.xx.view.TabPageIndicator;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

public class DownContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        void init(TabPageIndicator viewpagertab, NoScrollViewPager downPager);
        void onSelect(boolean isOpen);

    }

}
