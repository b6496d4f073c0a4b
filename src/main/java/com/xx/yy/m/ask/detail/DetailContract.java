/*
 * Declares the detail screen's view and presenter pair: the presenter is given the screen's views
 * and a topic id, and offers toFavOrunfavQuestion and http.
 */
package com.xx.yy.m.ask.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class DetailContract {
    interface View extends BaseView {}
    interface Presenter extends BasePresenter<View> {

        /**
         * The presenter receives the widgets themselves, so it writes its results straight into
         * them.
         */
        void init(SmartRefreshLayout flashLayout, TextView tvTitle, TextView tvTime, TextView tvQs, TextView tvAs, String topicId, ImageView icScIm);

        void toFavOrunfavQuestion();

        void http();
    }
}
