// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): log helper.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfError(String log) {
        Log.e("GSYVideoPlayer", log);
    }
}
