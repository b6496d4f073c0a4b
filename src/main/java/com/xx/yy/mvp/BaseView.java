package com.xx.yy.mvp;

import android.content.Context;

/**
 * A screen as its presenter sees it. getContext returns the hosting activity.
 */
public interface BaseView {
    Context getContext();
}
