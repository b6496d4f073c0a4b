/*
 * Declares the view and presenter roles for the news detail screen; the presenter receives the
 * three TextViews to fill and the item id.
 */
package com.xx.yy.m.main.home.zxlist.zxdetail;

import android.widget.TextView;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ZxDetailContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void init(TextView mTitle, TextView tv, TextView time, String newId);

    }
}
