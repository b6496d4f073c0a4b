/*
 * Pairs the playback screen with its presenter. The view adds nothing to BaseView, while the
 * presenter receives the lesson lists and start index, then the player and list widgets, a chosen
 * cast device and a teardown call.
 */
package com.xx.yy.m.main.clazz.online.play;

import android.widget.ListView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;
import com.xx.yy.videobase.MediaPlayer;

import java.util.List;

public class PlayContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

        void init(List<PlayBean> classParams, List<DownClassEntity> allVidDowneds, int position, int type);

        void initView(MediaPlayer mediaPlayer, ListView playLv);

        void toProjection(LelinkServiceInfo o);

        void onCDestory();
    }
}
