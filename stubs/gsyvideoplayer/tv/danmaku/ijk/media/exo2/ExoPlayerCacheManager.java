// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2): cache manager; the stand-in player caches nothing.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

public class ExoPlayerCacheManager implements ICacheManager {
    private ICacheAvailableListener listener;

    @Override
    public void setCacheAvailableListener(ICacheAvailableListener listener) {
        this.listener = listener;
    }
}
