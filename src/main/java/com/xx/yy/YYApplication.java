/*
 * Application class that sets up the app's libraries once per process. attachBaseContext runs
 * first and installs MultiDex and then Tinker through Beta; onCreate then stores the singleton and
 * initializes the database helper, the file downloader, the Dagger component, Bugly, the Album
 * library with GlideImageLoader, the video player with Exo playback and caching, and screen
 * projection.
 */
package com.xx.yy;

import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.xx.BaseXXApplication;
import com.xx.yy.db.DbHelp;
import com.xx.yy.mul.ApiModule;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.AppModule;
import com.xx.yy.mul.DaggerAppComponent;
import com.xx.yy.videobase.projection.Projection;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.File;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class YYApplication extends BaseXXApplication {
    /**
     * Null until onCreate runs, so getsInstance must not be relied on before then.
     */
    private static YYApplication sInstance;
    private AppComponent appComponent;

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .apiModule(new ApiModule())
                .appModule(new AppModule(this))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static YYApplication getsInstance() {
        return sInstance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps so code they run can already reach the instance.
        sInstance = this;
        DbHelp.getIntance().init(this);
        FileDownloader.setup(this);
        // getAppComponent returns null until this line has run.
        initAppComponent();
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        AlbumConfig config = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new GlideImageLoader())
                .build();
        Album.initialize(config);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//exo模式
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE);
        // The cache manager class is registered first; getCacheManager on the next line then
        // yields the instance that gets the listener, which only logs each cache update.
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
        CacheFactory.getCacheManager().setCacheAvailableListener(new ICacheManager.ICacheAvailableListener() {
            @Override
            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                Log.e("onCacheAvailable", "url:" + url);
                Log.e("onCacheAvailable", "cacheFile:" + cacheFile);
                Log.e("onCacheAvailable", "percentsAvailable:" + percentsAvailable);
            }
        });
        //初始化投屏框架
        Projection.getInstance().init(this);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before classes from secondary dex files are loaded,
        // and before Tinker is installed.
        MultiDex.install(this);
        Beta.installTinker();
    }
}
