/*
 * Presenter contract: takes the player and Api, plays a url with a title, binds or releases a
 * view, and connects to a Lelink device.
 */
package com.xx.yy.videobase;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BaseView;

public interface BasePlayPresenter<V extends BaseView> {
    void initPlayer(MediaPlayer player, Api mServiceApi);

    void toPlay(String url, String title);

    void attachView(V v);

    void detachView();

    void toProjectionConnect(LelinkServiceInfo info);
}
