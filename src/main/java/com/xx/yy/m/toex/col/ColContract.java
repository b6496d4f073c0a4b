/*
 * Pairs an empty view contract with a presenter contract. The presenter's single call builds the
 * collection tabs into a given tab strip and pager for an exam id.
 */
package com.xx.yy.m.toex.col;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

/**
 * 我的收藏
 *
 */

public class ColContract {
    interface View extends BaseView {
    }

     interface Presenter extends BasePresenter<View> {
         void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody, String exmId);
     }
}
