// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.constant.SpinnerStyle): header placement.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    /** The header stays fixed behind the content, which slides down to reveal it. */
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();

    private SpinnerStyle() {
    }
}
