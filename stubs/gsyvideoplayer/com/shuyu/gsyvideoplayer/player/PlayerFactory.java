// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the chosen decoder (this stand-in decodes nothing).
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> cls) {
        playManager = cls;
    }
}
