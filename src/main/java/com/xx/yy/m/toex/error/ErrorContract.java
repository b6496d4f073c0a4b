/*
 * Declares the error screen's view and presenter interfaces; the view adds nothing to BaseView,
 * and the presenter's init takes the tab strip, pager and exam id.
 */
package com.xx.yy.m.toex.error;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.view.NoScrollViewPager;

public class ErrorContract {
    interface View extends BaseView{
    }
    interface Presenter extends BasePresenter<View> {
        void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody, String exmId);
    }
}
