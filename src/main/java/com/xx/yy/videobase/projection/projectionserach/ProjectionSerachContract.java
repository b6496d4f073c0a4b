/*
 * Declares what the device-list screen and its presenter call on each other: the presenter drives
 * the refresh layout and list and closes the screen through toFinish.
 */
package com.xx.yy.videobase.projection.projectionserach;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

/**
 * Pairs the cast-device list with its presenter.
 */
public class ProjectionSerachContract {
    interface View extends BaseView {

        void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void init(SmartRefreshLayout flashLayout, ListView lv);

        void onDestroy();
    }
}
