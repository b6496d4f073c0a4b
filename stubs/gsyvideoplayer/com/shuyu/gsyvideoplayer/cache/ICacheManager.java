// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a play-while-caching manager.
package com.shuyu.gsyvideoplayer.cache;

import java.io.File;

public interface ICacheManager {
    void setCacheAvailableListener(ICacheAvailableListener listener);

    interface ICacheAvailableListener {
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
