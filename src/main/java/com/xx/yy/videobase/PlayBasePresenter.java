/*
 * Connects a GSY video player widget to playback of items, saved preferences and screen
 * projection. initPlayer must run first. It stores the player and the Api, loads the three
 * preference switches, registers with the Projection singleton, builds the player options and
 * takes over the start and fullscreen buttons. Every start of an item goes through PlayVideo. It
 * routes the item to the projection device, to a Wi-Fi confirmation dialog, or to local playback,
 * and applies the saved position. The isPlay and isPause flags, set from player callbacks and
 * lifecycle methods, decide what onConfigurationChanged and onDestroy do.
 */
package com.xx.yy.videobase;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.xx.yy.R;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.mvp.BaseView;
import com.xx.yy.util.NetUtils;
import com.xx.yy.util.SpUtil;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.videobase.projection.Projection;

import java.util.List;

public abstract class PlayBasePresenter<V extends BaseView, T extends PlayInt> extends BasePresenterImpl<V> implements BasePlayPresenter<V>, Projection.NextProjectionListener {
    /**
     * Set true once the player reports prepared, and nothing here clears it. onDestroy releases
     * the player only when this is true, and rotation handling also requires it.
     */
    public boolean isPlay;
    /**
     * Set by the stop clicks and onPause, and cleared by onPrepared and onResume. While it is
     * true, onConfigurationChanged skips fullscreen rotation.
     */
    public boolean isPause;
    /**
     * The item last given to PlayVideo, and null until the first call. The start button replays it
     * and a projection connection hands it to the device.
     */
    private PlayInt _PLAY;

    private MediaPlayer mediaPlayer;

    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOption;
    /**
     * Last requested rate. It is stored even when applying it to the player throws.
     */
    private float speed = 1;
    private ProgressListener progressListener;

    /**
     * These three switches are read by initSet with a default of true. They stay null until
     * initSet runs, so PlayVideo, next and onAutoComplete need initPlayer to have been called
     * first.
     */
    private Boolean IS_OPEN_POSITION_PLAY;
    private Boolean IS_OPEN_AUTO_PLAY;
    private Boolean IS_OPEN_WIFI_PLAY;

    private Api vidApi;

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public abstract void getNextPlay(OnNextPlayListener onNextPlayListener);

    /**
     * Also runs from onResume, so switch values saved while this screen was paused take effect on
     * return. Each call registers next again as the projection's next-item listener.
     */
    private void initSet() {
        IS_OPEN_POSITION_PLAY = (Boolean) SpUtil.getBoolean("IS_OPEN_POSITION_PLAY", true);
        IS_OPEN_AUTO_PLAY = (Boolean) SpUtil.getBoolean("IS_OPEN_AUTO_PLAY", true);
        IS_OPEN_WIFI_PLAY = (Boolean) SpUtil.getBoolean("IS_OPEN_WIFI_PLAY", true);
        Projection.getInstance().setNextProjectionListener(this::next);
    }

    @Override
    public void initPlayer(MediaPlayer mediaPlayer, Api vidApi) {
        // The references must be stored before initSet and before the options are built, because
        // the callbacks below read mediaPlayer and the switches.
        this.vidApi = vidApi;
        this.mediaPlayer = mediaPlayer;
        initSet();
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils((Activity) mView.getContext(), mediaPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        // A centre-cropped header image is the thumbnail shown before playback begins.
        gsyVideoOption = new GSYVideoOptionBuilder();
        ImageView imageView = new ImageView(mView.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.exam_list_detail_page_header);
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int i, int i1, int i2, int i3) {
                        // Progress values go to the subclass unchanged and in the same order.
                        onMProgress(i, i1, i2, i3);
                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Reaching prepared is the only place isPlay becomes true, which lets
                        // onDestroy release the player later.
                        isPlay = true;
                        isPause = false;


                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        orientationUtils.setEnable(true);
                        // With auto-play off, the player stays in the completed state. The start
                        // button then replays the item from position zero.
                        if (IS_OPEN_AUTO_PLAY)
                            getNextPlay(new OnNextPlayListener() {
                                @Override
                                public void toPlay(PlayInt _PLAY) {
                                    PlayVideo(_PLAY);
                                }
                            });
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // Only a toast is shown; the flags keep their values and no retry is made.
                        ToastUtil.error("播放出错了，请重新播放");

                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }


                    @Override
                    public void onClickStartIcon(String url, Object... objects) {

                        super.onClickStartIcon(url, objects);
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        // Stop clicks in window and fullscreen mode both mark playback paused, so
                        // a later rotation will not force fullscreen.
                        isPause = true;

                    }

                    @Override
                    public void onClickStopFullscreen(String url, Object... objects) {
                        super.onClickStopFullscreen(url, objects);
                        isPause = true;


                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);
                        // Returns the activity to portrait after fullscreen is left.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(mediaPlayer);
        // Fullscreen rotates the activity first, then opens the window player, hiding the action
        // bar and status bar.
        mediaPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                mediaPlayer.startWindowFullscreen(mView.getContext(), true, true);
            }
        });
        mediaPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the normal state with an item already set, this tap loads and plays it again.
                int state = mediaPlayer.getCurrentState();
                // Taps are routed by player state: playing pauses, paused resumes, and normal
                // starts or replays the current item.
                if (state == GSYVideoPlayer.CURRENT_STATE_PLAYING) {

                    onPause();
                } else if (state == GSYVideoPlayer.CURRENT_STATE_PAUSE) {

                    onResume();
                } else if (state == GSYVideoPlayer.CURRENT_STATE_NORMAL) {
                    if (_PLAY == null)
                        ToastUtil.info("暂无视频");
                    else
                        PlayVideo(_PLAY);
                } else if (state == GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE && _PLAY != null) {
                    // The position is reset so the item starts from the beginning; without it,
                    // PlayVideo would seek back to the stored position.
                    _PLAY.setPro(0);
                    PlayVideo(_PLAY);
                } else if (state == GSYVideoPlayer.CURRENT_STATE_ERROR) {
                    // In the error state the tap does not replay; it only shows a message.
                    ToastUtil.info("播放异常400");
                }

            }
        });
    }

    @Override
    public void next() {
        if (IS_OPEN_AUTO_PLAY)
            getNextPlay(new OnNextPlayListener() {
                @Override
                public void toPlay(PlayInt _PLAY) {
                    PlayVideo(_PLAY);
                }
            });
    }

    @Override
    public void toPlay(String playH, String name) {
    }

    @Override
    public void toProjectionConnect(LelinkServiceInfo lelinkServiceInfo) {
        // Hands the current item to the player for the connected device; this may be null if
        // nothing has been played yet.
        mediaPlayer.setIsProjectionIng(lelinkServiceInfo, _PLAY);
    }


    /**
     * When a fullscreen window player exists, it is the visible one, so setUp and seeking must
     * target it rather than the inline widget.
     */
    public GSYVideoPlayer getCurPlay() {
        if (mediaPlayer.getFullWindowPlayer() != null) {
            return mediaPlayer.getFullWindowPlayer();
        } else {
            return mediaPlayer;
        }
    }

    public abstract void onMPlayError(String s);

    public void PlayVideo(PlayInt _PLAY) {
        // The cache is cleared only when an earlier item is being replaced, not on the first call.
        if (this._PLAY != null)
            GSYVideoManager.instance().clearAllDefaultCache(mView.getContext());
        this._PLAY = _PLAY;
        // The item is published to Projection before any routing, so the device side sees the same
        // item even when local playback follows.
        Projection.getInstance()._PLAY = this._PLAY;


        // Projection was switched on but no device is connected. The flag is turned off and the
        // view refreshed so the branches below play locally.
        if (Projection.getInstance().isOpenProjection && !Projection.getInstance().isProjectionIng) {
            Projection.getInstance().isOpenProjection = false;
            mediaPlayer.updateProjectionView();
        }
        // The Wi-Fi check covers only online items; offline items, or any item with the setting
        // off, go straight to the branches below.
        if (IS_OPEN_WIFI_PLAY && !_PLAY.isOffline()) {
            // With no network, only a toast is shown; nothing is played or routed to projection.
            if (NetUtils.isNetworkAvailable()) {
                if (NetUtils.isWifi()) {
                    String url = _PLAY.getUrl();
                    if (TextUtils.isEmpty(url)) {
                        onMPlayError("播放地址异常，null");
                        return;
                    }
                    // With position play off, the stored position is overwritten. For example, a
                    // saved 5000 becomes 0 on the item itself, while the dialog and local branches
                    // change only a local copy.
                    long pro = _PLAY.getPro();
                    if (IS_OPEN_POSITION_PLAY == false) {
                        pro = 0;
                    }
                    _PLAY.setPro(pro);
                    // On Wi-Fi with projection open, the item goes to the device and the local
                    // player is not set up.
                    if (mediaPlayer.getIsOpenProjection()) {
                        mediaPlayer.setIsProjectionPlay(_PLAY);
                    } else {
                        // The second argument turns on caching while playing; only this Wi-Fi
                        // branch passes true.
                        getCurPlay().setUp(url, true, _PLAY.getTitle());
                        getCurPlay().onVideoReset();
                        getCurPlay().setSeekOnStart(pro);
                        getCurPlay().startPlayLogic();
                    }
                } else {
                    // On mobile data the user must confirm. Cancel only closes the dialog, and
                    // confirming plays locally without caching even if projection is open.
                    new SweetAlertDialog(mView.getContext(), SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("提示")
                            .setContentText(mView.getContext().getString(R.string.str_open_wifi))
                            .setConfirmText("是")
                            .setCancelText("否")
                            .setConfirmClickListener(sDialog -> {
                                sDialog.dismiss();
                                String url = _PLAY.getUrl();
                                if (TextUtils.isEmpty(url)) {
                                    onMPlayError("播放地址异常，null");

                                    return;
                                }
                                getCurPlay().setUp(url, false, _PLAY.getTitle());
                                getCurPlay().onVideoReset();
                                long pro = _PLAY.getPro();
                                if (IS_OPEN_POSITION_PLAY == false) {
                                    pro = 0;
                                }
                                getCurPlay().setSeekOnStart(pro);
                                getCurPlay().startPlayLogic();
                            })
                            .show();

                }
            } else {
                ToastUtil.info("当前网络不可用");
            }
        } else if (mediaPlayer.getIsOpenProjection() && !_PLAY.isOffline()) {
            // With the Wi-Fi setting off an online item still goes to the connected device; an
            // offline item's loopback address can only be played here.
            if (IS_OPEN_POSITION_PLAY == false) {
                _PLAY.setPro(0);
            }
            mediaPlayer.setIsProjectionPlay(_PLAY);
        } else {
            // Local path, taken for offline items or when the Wi-Fi switch is off and no
            // projection is open. The URL is checked before any player call.
            String url = _PLAY.getUrl();
            if (TextUtils.isEmpty(url)) {
                onMPlayError("播放地址异常，null");

                return;
            }
            getCurPlay().setUp(url, false, _PLAY.getTitle());
            getCurPlay().onVideoReset();
            long pro = _PLAY.getPro();
            if (IS_OPEN_POSITION_PLAY == false) {
                pro = 0;
            }
            getCurPlay().setSeekOnStart(pro);
            getCurPlay().startPlayLogic();
        }
    }

    public void setSpeed(float speed) {
        // Exceptions from applying the rate are swallowed, and the field is updated either way.
        if (getCurPlay() != null)
            try {
                getCurPlay().setSpeedPlaying(speed, true);
            } catch (Exception e) {
            }

        this.speed = speed;
    }

    /**
     * Returns true when the back press was used to leave window fullscreen. On false, the caller
     * handles back itself.
     */
    public boolean onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(mView.getContext())) {
            return true;
        }
        return false;


    }

    public void onPause() {
        // During projection the device controls playback, so the local player is neither paused
        // nor marked paused.
        if (mediaPlayer.getIsProjectionIng())
            return;
        if (mediaPlayer.getIsOpenProjection()) {
            return;
        }
        mediaPlayer.getCurrentPlayer().onVideoPause();
        isPause = true;
    }

    public void onResume() {
        if (mediaPlayer.getIsProjectionIng())
            return;
        if (mediaPlayer.getIsOpenProjection()) {
            return;
        }
        mediaPlayer.getCurrentPlayer().onVideoResume(true);
        isPause = false;
        // Switches are reloaded after resuming, so a later PlayVideo uses current preferences.
        initSet();
    }

    public void onDestroy() {
        // The player is released only when it reached prepared. After that, shared GSY resources
        // are always freed and projection is stopped.
        if (isPlay)
            mediaPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        /**
         * 释放媒体能力
         */
        GSYVideoManager.instance().releaseMediaPlayer();
        GSYVideoManager.releaseAllVideos();
        Projection.getInstance().MonStop();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        /**
         * 很带屏幕旋转全屏切换
         */
        Log.e("onConfigurationChanged", "onConfigurationChanged");

        // Rotation switches fullscreen only while something is playing and not paused. The
        // projection view is refreshed on every change.
        if (isPlay && !isPause) {
            mediaPlayer.onConfigurationChanged((Activity) mView.getContext(), newConfig, orientationUtils, true, true);
        }
        /**
         * 投影时旋转修改UI
         */
        mediaPlayer.updateProjectionView();
    }

    /**
     * Receives the four GSYVideoProgressListener.onProgress values in their original order.
     */
    public abstract void onMProgress(int i, int i1, int i2, int i3);

    /**
     * The type parameter is on the method, so each call chooses the list's element type; psn is
     * passed as given.
     */
    public interface ProgressListener {
        <T> void onListener(List<T> list, int psn);
    }

    /**
     * getNextPlay implementations call toPlay with the chosen item, and both callers here pass it
     * straight to PlayVideo.
     */
    public interface OnNextPlayListener<T extends PlayInt> {
        void toPlay(T _PLAY);
    }


}
