/*
 * Extends the GSY standard video player with screen projection through the Lelink SDK, and adds a
 * button that cycles the playback speed. Projection state lives in the shared Projection
 * singleton: the current item, the open and projecting flags, the play state and the devices
 * found. Every instance therefore reads and writes the same flags. Tapping the projection button
 * pauses local playback and shows an overlay. The overlay either browses for devices, whose
 * results come back through onBrowse, or opens the device list activity. Device play state and
 * position come back through onChanged and onPositionUpdate, and closing or leaving projection
 * clears the flags and resumes the local video.
 */
package com.xx.yy.videobase;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.xx.yy.R;
import com.xx.yy.util.DateUtils;
import com.xx.yy.util.NetUtils;
import com.xx.yy.util.SpUtil;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.videobase.projection.Projection;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayer extends StandardGSYVideoPlayer implements Projection.MIBrowseListener, Projection.ProjectionUIListener {
    public MediaPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MediaPlayer(Context context) {
        super(context);
    }

    public MediaPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores playInt as the current item, switches the overlay to the device control panel and
     * sets the projecting flag. Only then does it ask Projection to connect and play, passing this
     * player as the listener.
     */
    public void setIsProjectionIng(LelinkServiceInfo info, PlayInt playInt) {
        Projection.getInstance()._PLAY = playInt;
        play_projection_thumb.setVisibility(VISIBLE);
        search_projection_thumb.setVisibility(GONE);
        Projection.getInstance().isProjectionIng = true;
        Projection.getInstance().toConnectAndPlay(playInt, this);
    }

    /**
     * Makes the same state changes as setIsProjectionIng, but starts playback through
     * Projection.toPlay with no connect step and no listener argument.
     */
    public void setIsProjectionPlay(PlayInt _PLAY) {
        Projection.getInstance()._PLAY = _PLAY;
        play_projection_thumb.setVisibility(VISIBLE);
        search_projection_thumb.setVisibility(GONE);
        Projection.getInstance().isProjectionIng = true;
        Projection.getInstance().toPlay();
    }

    /**
     * Both getters read the shared Projection flags, so they report the same value for every
     * player instance.
     */
    public boolean getIsOpenProjection() {
        return Projection.getInstance().isOpenProjection;
    }

    public boolean getIsProjectionIng() {
        return Projection.getInstance().isProjectionIng;
    }

    /**
     * Reads the seek bar with id progress from the inflated layout, not mProgressBar or the
     * projection seek bar.
     */
    public int getProgress() {
        return progress.getProgress();
    }


    @Override
    public int getLayoutId() {
        // Fullscreen instances inflate the landscape layout; all others use the normal one.
        if (mIfCurrentIsFullscreen) {
            return R.layout.video_land;
        }
        return R.layout.video_normal;
    }

    /**
     * View handles found in init. The projection views and the two panels make up the projection
     * overlay, whose visibility the click handlers and the two update methods switch.
     */
    private SeekBar progress, projection_progress;
    private View thumb;
    private ImageView projection;
    private TextView projection_current, projection_total;
    private View projection_thumb, in_search_projection, to_search_projection;
    private View search_projection_thumb, play_projection_thumb;

    private TextView play_state;

    @Override
    protected void init(Context context) {
        // mContext is kept for onBrowse, which opens the device list from a posted runnable that
        // has no context argument of its own.
        mContext = context;
        super.init(context);
        progress = findViewById(R.id.progress);
        // Hands this player to the shared Projection as its UI listener; updateProjectionView and
        // updateStartImage hand it over again.
        Projection.getInstance().ResetProjectionUIListener(this);
        projection = findViewById(R.id.to_projection);
        projection_current = findViewById(R.id.projection_current);
        projection_total = findViewById(R.id.projection_total);
        projection_progress = findViewById(R.id.projection_progress);
        projection_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean b) {
                // The label follows dragging only while PLAY_STATE is 1, the state onChanged
                // labels as active projection. The value is scaled by 1000 before formatting, the
                // same scaling onPositionUpdate applies.
                if (Projection.getInstance().PLAY_STATE == 1) {
                    String current = DateUtils.getInString(position * 1000);
                    projection_current.setText(current);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks the device only on release and only in state 1. The raw bar value is
                // passed, in the same unit that onPositionUpdate writes into the bar.
                if (Projection.getInstance().PLAY_STATE == 1) {
                    int progress = seekBar.getProgress();
                    LelinkSourceSDK.getInstance().seekTo(progress);
                }
            }
        });
        thumb = findViewById(R.id.thumb);
        in_search_projection = findViewById(R.id.in_search_projection);
        to_search_projection = findViewById(R.id.to_search_projection);
        search_projection_thumb = findViewById(R.id.search_projection_thumb);
        play_projection_thumb = findViewById(R.id.play_projection_thumb);
        projection_thumb = findViewById(R.id.projection_thumb);
        play_state = findViewById(R.id.play_state);
        play_state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text that onChanged sets for PLAY_STATE 4 turns a tap on this label
                // into a reconnect, which reopens the device search.
                String s = play_state.getText().toString();
                if ("重新连接".equals(s)) {
                    ProjectionSerachActivity.startActivity(context);
                }
            }
        });
        projection_thumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the overlay only while projection is open but not yet projecting; once a
                // device is playing, this tap does nothing. Clearing both flags stops
                // updateStartImage and updateProjectionView from hiding the controls, and then
                // local playback resumes.
                if (Projection.getInstance().isOpenProjection && !Projection.getInstance().isProjectionIng) {
                    projection_thumb.setVisibility(GONE);
                    Projection.getInstance().isOpenProjection = false;
                    Projection.getInstance().isProjectionIng = false;
                    changeUiToPlayingShow();
                    startDismissControlViewTimer();
                    onVideoResume(true);
                }
            }
        });
        ImageView loading_im = findViewById(R.id.projection_loading_im);
        findViewById(R.id.to_change_projection).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectionSerachActivity.startActivity(context);
            }
        });
        findViewById(R.id.to_out).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops projection both in Projection and in the SDK and hides both panels. It
                // then returns to the local player in the paused UI before resuming it.
                Projection.getInstance().MonStop();
                //投屏或暂停投屏-退出-停止
                play_projection_thumb.setVisibility(GONE);
                search_projection_thumb.setVisibility(GONE);
                LelinkSourceSDK.getInstance().stopPlay();
                changeUiToPauseShow();
                startDismissControlViewTimer();
                onVideoResume(true);

            }
        });
        // The loading spinner rotates continuously with a linear interpolator; it is started once,
        // here.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        loading_im.startAnimation(operatingAnim);
        to_search_projection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //搜索网络加载中 Projection onBrowse 设置 in_search_projection 隐藏 -------》可以再次打开搜索
                Projection.getInstance().startBrowse(MediaPlayer.this::onBrowse);
                // The spinner replaces the search button until onBrowse restores the button when
                // no devices are found.
                in_search_projection.setVisibility(VISIBLE);
                to_search_projection.setVisibility(GONE);
            }
        });
        projection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂停播放视频
                getCurrentPlayer().onVideoPause();
                //展示选择设备
                //发送搜索连接连接状态
                projection_thumb.setVisibility(VISIBLE);
                in_search_projection.setVisibility(VISIBLE);
                to_search_projection.setVisibility(GONE);
                //选择设备-播放-取消
                play_projection_thumb.setVisibility(GONE);
                //选择设备-搜索-连接
                search_projection_thumb.setVisibility(VISIBLE);
                // Marks projection as open before browsing. A non-empty device list left over from
                // an earlier search skips the browse and opens the device list directly.
                Projection.getInstance().isOpenProjection = true;
                if (Projection.getInstance().lelinkServiceInfos.size() == 0) {
                    hideAllWidget();
                    Projection.getInstance().startBrowse(MediaPlayer.this::onBrowse);
                } else {
                    hideAllWidget();
                    ProjectionSerachActivity.startActivity(context);
                }
            }
        });
        //倍速播放
        TextView speed = findViewById(R.id.speed);
        // The saved speed defaults to 1.0 and is matched against the list below by exact float
        // equality. A saved value that is not in the list leaves mPosition as it was, 0 on a fresh
        // instance. Example: a saved 1.5 gives mPosition 2.
        float aFloat = SpUtil.getFloat("SPEED_FLOAT", (float) 1.0);
        speed.setText(aFloat + "X");
        List<Float> floats = new ArrayList<>();
        floats.add(1f);
        floats.add(1.2f);
        floats.add(1.5f);
        floats.add(1.8f);
        floats.add(2f);
        for (int i = 0; i < floats.size(); i++) {
            if(floats.get(i)==aFloat){
                mPosition=i;
            }
        }
        speed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles through the five speeds, so the bound 4 must track the list size.
                // Example: at index 4 (2x) a tap gives 5, which wraps to 0 and applies 1x; that
                // speed is saved for the next init.
                mPosition++;
                if (mPosition > 4) {
                    mPosition = 0;
                }
                Float aFloat = floats.get(mPosition);
                SpUtil.put("SPEED_FLOAT", aFloat);
                speed.setText(aFloat + "X");
                MediaPlayer.this.setSpeed(aFloat);
                startDismissControlViewTimer();
            }
        });
        // When projection is open or active at creation, the controls are hidden now and again one
        // second later. Any controls shown during that second are therefore hidden again.
        if (Projection.getInstance().isProjectionIng || Projection.getInstance().isOpenProjection) {
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("hideAllWidget", "hideAllWidget-postDelayed");
                    hideAllWidget();
                }
            }, 1000);
            hideAllWidget();
        }
    }

    /**
     * Index into the speed list, set from the saved speed in init and advanced by the speed
     * button.
     */
    public int mPosition;

    public void updateProjectionView() {
        // The projection button appears only on Wi-Fi, while playing, with a current item that is
        // not offline; a null _PLAY hides it.
        if (NetUtils.isWifi() && mCurrentState == CURRENT_STATE_PLAYING && Projection.getInstance()._PLAY != null && !Projection.getInstance()._PLAY.isOffline()) {
            projection.setVisibility(VISIBLE);
        } else {
            projection.setVisibility(GONE);
        }
        // Mirrors the projection branch of updateStartImage, so both must change together. While
        // projecting, the overlay shows the device control panel; while it is only open, it shows
        // the search panel with the search button ready.
        if (!Projection.getInstance().isProjectionIng && !Projection.getInstance().isOpenProjection) {
            projection_thumb.setVisibility(GONE);
        } else {
            hideAllWidget();
            // onChanged refreshes the state label from PLAY_STATE. Both the refresh and the hide
            // are repeated after one second.
            onChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideAllWidget();
                    onChanged();
                }
            }, 1000);
            Projection.getInstance().ResetProjectionUIListener(this);
            //投屏控制或投屏完成
            if (Projection.getInstance().isProjectionIng) {
                projection_thumb.setVisibility(VISIBLE);
                play_projection_thumb.setVisibility(VISIBLE);
                search_projection_thumb.setVisibility(GONE);
            } else if (Projection.getInstance().isOpenProjection) {
                projection_thumb.setVisibility(VISIBLE);
                //隐藏与投屏设备的控制ui
                play_projection_thumb.setVisibility(GONE);
                search_projection_thumb.setVisibility(VISIBLE);
                in_search_projection.setVisibility(GONE);
                to_search_projection.setVisibility(VISIBLE);
            }
        }
    }


    @Override
    protected int getFullId() {
        return R.id.full_id;
    }

    @Override
    protected int getSmallId() {
        return R.id.small_id;
    }

    /**
     * Overrides the start-button update. While projection is open or active, the controls stay
     * hidden and the start image is left alone.
     */
    @Override
    protected void updateStartImage() {
        if (NetUtils.isWifi() && mCurrentState == CURRENT_STATE_PLAYING && Projection.getInstance()._PLAY != null && !Projection.getInstance()._PLAY.isOffline()) {
            projection.setVisibility(VISIBLE);
        } else {
            projection.setVisibility(GONE);
        }
        if (Projection.getInstance().isProjectionIng || Projection.getInstance().isOpenProjection) {
            hideAllWidget();
            onChanged();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideAllWidget();
                    onChanged();
                }
            }, 1000);
            Projection.getInstance().ResetProjectionUIListener(this);
            //投屏控制或投屏完成
            if (Projection.getInstance().isProjectionIng) {
                projection_thumb.setVisibility(VISIBLE);
                play_projection_thumb.setVisibility(VISIBLE);
                search_projection_thumb.setVisibility(GONE);
            } else if (Projection.getInstance().isOpenProjection) {
                projection_thumb.setVisibility(VISIBLE);
                //隐藏与投屏设备的控制ui
                play_projection_thumb.setVisibility(GONE);
                search_projection_thumb.setVisibility(VISIBLE);
                in_search_projection.setVisibility(GONE);
                to_search_projection.setVisibility(VISIBLE);
            }
        } else {
            projection_thumb.setVisibility(GONE);
            // In fullscreen, only the playing state shows the pause image; the error state and
            // every other state show the play image. Non-fullscreen players keep the superclass
            // image logic.
            if (mIfCurrentIsFullscreen) {
                if (mStartButton instanceof ImageView) {
                    ImageView imageView = (ImageView) mStartButton;
                    if (mCurrentState == CURRENT_STATE_PLAYING) {
                        imageView.setImageResource(R.drawable.video_click_pause_selector);
                    } else if (mCurrentState == CURRENT_STATE_ERROR) {
                        imageView.setImageResource(R.drawable.video_click_play_selector);
                    } else {
                        imageView.setImageResource(R.drawable.video_click_play_selector);
                    }
                }
            } else {
                super.updateStartImage();
            }

        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.custom_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.custom_shrink;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With linked scrolling on and not fullscreen, the parent is told not to intercept, so
        // drags inside a scrolling parent stay with the player. The event still goes to the
        // superclass.
        if (isLinkScroll && !isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp,
                                          GSYVideoPlayer gsyVideoPlayer) {
        Log.e("resolveNormalVideoShow", "resolveNormalVideoShow");
        // The cast requires the player passed in to be a MediaPlayer. Its gesture dialogs are
        // dismissed before the superclass restores the normal view.
        MediaPlayer mediaPlayer = (MediaPlayer) gsyVideoPlayer;
        mediaPlayer.dismissProgressDialog();
        mediaPlayer.dismissVolumeDialog();
        mediaPlayer.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     * Set through setLinkScroll; it is false by default, so parents intercept as usual.
     */
    private boolean isLinkScroll = false;

    public void setLinkScroll(boolean isLinkScroll) {
        this.isLinkScroll=isLinkScroll;
    }

    /**
     * INVISIBLE keeps the bar's layout space, unlike GONE.
     */
    public void setViewSeekBarShowState(boolean show) {
        if (show) {
            super.setViewShowState(mProgressBar, View.VISIBLE);
        } else {
            super.setViewShowState(mProgressBar, View.INVISIBLE);
        }
    }

    private Context mContext;

    @Override
    public void onBrowse(int type, List<LelinkServiceInfo> lelinkServiceInfos) {
        // For type 3, a posted toast is added only when not on Wi-Fi; the delayed handling below
        // runs for every type.
        if (type == 3) {
            //搜索超时
            post(new Runnable() {
                @Override
                public void run() {
                    if (!NetUtils.isWifi()) {
                        ToastUtil.info("搜索超时，请检查网络环境");
                    }
                }
            });
        }
        // One second later the result decides the next step: any device opens the list activity,
        // and none hides the spinner and brings back the search button. A null list would throw
        // here.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lelinkServiceInfos.size() > 0) {
                    //跳转列表页面
                    ProjectionSerachActivity.startActivity(mContext);
                } else {
                    in_search_projection.setVisibility(GONE);
                    to_search_projection.setVisibility(VISIBLE);
                }
            }
        }, 1000);

    }

    @Override
    public void onChanged() {
        // Posted so the label is set on the UI thread. A PLAY_STATE outside 0 to 4 leaves the
        // previous text in place.
        post(new Runnable() {
            @Override
            public void run() {
                switch (Projection.getInstance().PLAY_STATE) {
                    case 0:
                        play_state.setText("开始加载");
                        break;
                    case 1:
                        play_state.setText("正在投屏");
                        break;
                    case 2:
                        play_state.setText("暂停投屏");
                        break;
                    case 3:
                        play_state.setText("播放完成");
                        break;
                    case 4:
                        play_state.setText("重新连接");
                        break;
                }
            }
        });
    }

    @Override
    public void onPositionUpdate(long duration, long position) {
        // The bars are set directly on the calling thread, while the texts are posted; the long
        // values are cast to int. Example: position 90 is set as progress 90 and passed to
        // DateUtils as 90000.
        projection_progress.setMax((int) duration);
        projection_progress.setProgress((int) position);
        post(new Runnable() {
            @Override
            public void run() {
                String total = DateUtils.getInString(duration * 1000);
                String current = DateUtils.getInString(position * 1000);

                projection_current.setText(current);
                projection_total.setText(total);
            }
        });
    }
}
