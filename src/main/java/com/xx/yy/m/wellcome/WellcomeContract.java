/*
 * Empty view and presenter contracts linking the welcome screen to the MVP base types.
 */
package com.xx.yy.m.wellcome;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class WellcomeContract {
    interface View  extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
