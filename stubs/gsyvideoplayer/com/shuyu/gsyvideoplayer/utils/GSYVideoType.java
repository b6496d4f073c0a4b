// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): render type setting (nothing is rendered).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int GLSURFACE = 2;
    private static int renderType;

    public static void setRenderType(int type) {
        renderType = type;
    }
}
