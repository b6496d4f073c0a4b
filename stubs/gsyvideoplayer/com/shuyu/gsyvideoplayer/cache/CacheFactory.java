// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): which cache manager the player uses.
package com.shuyu.gsyvideoplayer.cache;

public class CacheFactory {
    private static Class<? extends ICacheManager> managerClass;
    private static ICacheManager manager;

    public static void setCacheManager(Class<? extends ICacheManager> cls) {
        managerClass = cls;
        manager = null;
    }

    public static ICacheManager getCacheManager() {
        if (manager == null) {
            try {
                // Unset, this throws NullPointerException; the library then uses its default
                // manager.
                manager = managerClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return manager;
    }
}
