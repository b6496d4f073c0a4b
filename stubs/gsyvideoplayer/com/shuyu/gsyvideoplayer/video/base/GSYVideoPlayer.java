// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player view. It inflates getLayoutId() and finds its
// controls by id name (start, progress, current, total, fullscreen, title, back, thumb, layout_top, layout_bottom,
// loading, lock_screen, surface_container; any may be absent except as the app needs them), drives
// GSYVideoManager and shows its state; window fullscreen adds a second instance to the activity's content view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    private static final int FULL_ID = View.generateViewId(), SMALL_ID = View.generateViewId();
    private static final long DISMISS_CONTROL_MS = 2500;

    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected View mStartButton;
    protected SeekBar mProgressBar;
    protected String mUrl, mTitle;
    protected boolean mCache;
    protected long mSeekOnStart;
    protected float mSpeed = 1;

    private ImageView mFullscreenButton;
    private TextView mTitleView, mCurrentTime, mTotalTime;
    private View mTopContainer, mBottomContainer, mLoading, mLockScreen;
    private ViewGroup mThumbLayout;
    private GSYSampleCallBack mCallBack;
    private GSYVideoProgressListener mProgressListener;
    private LockClickListener mLockClickListener;
    private boolean mNeedLockFull, mLocked, mHideActionBar, mHideStatusBar;
    private GSYVideoPlayer mOrigin;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        mStartButton = find("start");
        mProgressBar = find("progress");
        mFullscreenButton = find("fullscreen");
        mLockScreen = find("lock_screen");
        mTitleView = find("title");
        mCurrentTime = find("current");
        mTotalTime = find("total");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mLoading = find("loading");
        mThumbLayout = find("thumb");
        View back = find("back"), surface = find("surface_container");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) mFullscreenButton.setImageResource(res);
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) clearFullscreenLayout();
                else startWindowFullscreen(getContext(), true, true);
            });
        }
        if (back != null) {
            back.setOnClickListener(v -> clearFullscreenLayout());
        }
        if (surface != null) {
            surface.setOnClickListener(v -> toggleControls());
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                // The lock flag is only passed to the listener: it hides no controls and blocks no
                // touches, unlike the library's screen lock.
                mLocked = !mLocked;
                if (mLockClickListener != null) mLockClickListener.onClick(v, mLocked);
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    removeCallbacks(dismissControls);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    GSYVideoManager m = GSYVideoManager.instance();
                    if (isCurrentListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
                        m.seekTo(seekBar.getProgress() * m.getDuration() / 100);
                        onPlayProgress(m.getCurrentPosition(), m.getDuration());
                    }
                    startDismissControlViewTimer();
                }
            });
        }
        mCurrentState = CURRENT_STATE_NORMAL;
        showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // cacheWithPlay is only stored and handed to the fullscreen copy; this stub does no
        // play-while-caching.
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleView != null) mTitleView.setText(title);
        return true;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().prepare(mUrl, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    public void onVideoPause() {
        // A pause while preparing is ignored here, so onPrepared still starts playback; the
        // library remembers such a pause and does not start.
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentListener()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume(boolean seek) {
        // seek is ignored: the manager keeps its position while paused, so resuming goes on from
        // there without the seek the library makes when seek is true.
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentListener()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoReset() {
        if (isCurrentListener()) GSYVideoManager.instance().releaseMediaPlayer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void release() {
        removeCallbacks(dismissControls);
        if (isCurrentListener()) GSYVideoManager.instance().releaseMediaPlayer();
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (isCurrentListener()) GSYVideoManager.instance().setSpeed(speed);
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        // soundTouch is ignored and speed only scales the manager's clock; the library uses this
        // flag to keep the pitch while the speed changes.
        setSpeed(speed);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setThumbImageView(View view) {
        if (mThumbLayout != null) {
            mThumbLayout.removeAllViews();
            mThumbLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mProgressListener = listener;
    }

    public void setLockClickListener(LockClickListener listener) {
        mLockClickListener = listener;
    }

    public int getEnlargeImageRes() {
        // Returning 0 leaves the layout's own fullscreen icon, where the library returns its
        // default enlarge drawable unless one was set; getShrinkImageRes does the same for the
        // shrink icon.
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    protected int getFullId() {
        return FULL_ID;
    }

    protected int getSmallId() {
        return SMALL_ID;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        Activity activity = CommonUtil.scanForActivity(getContext());
        View full = activity == null ? null : activity.findViewById(Window.ID_ANDROID_CONTENT).findViewById(getFullId());
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** Shows a fullscreen copy of this player (built with the (Context, Boolean) constructor) over the activity. */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup content = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View old = content.findViewById(getFullId());
        if (old != null) content.removeView(old);
        GSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.setId(getFullId());
        full.mOrigin = this;
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        full.setUp(mUrl, mCache, mTitle);
        full.mSpeed = mSpeed;
        full.mSeekOnStart = mSeekOnStart;
        full.mNeedLockFull = mNeedLockFull;
        full.mCallBack = mCallBack;
        full.mProgressListener = mProgressListener;
        full.mLockClickListener = mLockClickListener;
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar) showActionBar(activity, false);
        GSYVideoManager m = GSYVideoManager.instance();
        if (isCurrentListener()) m.setListener(full);
        full.setStateAndUi(mCurrentState);
        if (full.isCurrentListener() && m.getDuration() > 0) full.onPlayProgress(m.getCurrentPosition(), m.getDuration());
        return full;
    }

    /** Called on the fullscreen copy to return to the normal player. */
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen || mOrigin == null) return;
        removeCallbacks(dismissControls);
        Activity activity = CommonUtil.scanForActivity(getContext());
        if (mHideStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mHideActionBar) showActionBar(activity, true);
        mOrigin.resolveNormalVideoShow(this, (ViewGroup) getParent(), this);
    }

    /** Takes back the state of the fullscreen player and removes it. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) vp.removeView(oldF);
        if (gsyVideoPlayer == null) return;
        setUp(gsyVideoPlayer.mUrl, gsyVideoPlayer.mCache, gsyVideoPlayer.mTitle);
        mSpeed = gsyVideoPlayer.mSpeed;
        GSYVideoManager m = GSYVideoManager.instance();
        if (m.listener() == gsyVideoPlayer) m.setListener(this);
        setStateAndUi(gsyVideoPlayer.mCurrentState);
        if (isCurrentListener() && m.getDuration() > 0) onPlayProgress(m.getCurrentPosition(), m.getDuration());
        if (mCallBack != null) mCallBack.onQuitFullscreen(mUrl, mTitle, gsyVideoPlayer);
    }

    private static void showActionBar(Activity activity, boolean show) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (show) bar.show();
            else bar.hide();
        } else if (activity.getActionBar() != null) {
            ActionBar bar = activity.getActionBar();
            if (show) bar.show();
            else bar.hide();
        }
    }

    /** Landscape opens window fullscreen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && full == null) startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else {
            if (full != null) full.clearFullscreenLayout();
            if (orientationUtils != null) orientationUtils.setEnable(true);
        }
    }

    private boolean isCurrentListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    private void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mCallBack != null) {
                    if (mIfCurrentIsFullscreen) mCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                    else mCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mCallBack != null) mCallBack.onClickResume(mUrl, mTitle, this);
                onVideoResume(false);
                break;
            case CURRENT_STATE_ERROR:
                if (mCallBack != null) mCallBack.onClickStartError(mUrl, mTitle, this);
                startPlayLogic();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mCallBack != null) mCallBack.onClickStartIcon(mUrl, mTitle, this);
                startPlayLogic();
        }
    }

    /** From GSYVideoManager: the media is open; seek to the start position and play. */
    public void onPrepared() {
        GSYVideoManager m = GSYVideoManager.instance();
        if (mSeekOnStart > 0) {
            m.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        m.setSpeed(mSpeed);
        m.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        onPlayProgress(m.getCurrentPosition(), m.getDuration());
        if (mCallBack != null) mCallBack.onPrepared(mUrl, mTitle, this);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mCallBack != null) mCallBack.onAutoComplete(mUrl, mTitle, this);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mCallBack != null) mCallBack.onPlayError(mUrl, mTitle, this);
    }

    /** The media was released from outside. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onPlayProgress(long position, long duration) {
        int percent = duration > 0 ? (int) (position * 100 / duration) : 0;
        if (mProgressBar != null) mProgressBar.setProgress(percent);
        if (mCurrentTime != null) mCurrentTime.setText(CommonUtil.stringForTime(position));
        if (mTotalTime != null) mTotalTime.setText(CommonUtil.stringForTime(duration));
        // The buffered percent is always 100 here; the library reports how far the decoder has
        // buffered.
        if (mProgressListener != null) mProgressListener.onProgress(percent, 100, (int) position, (int) duration);
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_PREPAREING:
                showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                removeCallbacks(dismissControls);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                updateStartImage();
                break;
            case CURRENT_STATE_ERROR:
                showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
            default:
                showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                updateStartImage();
        }
    }

    private void showWidgets(int top, int bottom, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoading, loading);
        setViewShowState(mThumbLayout, thumb);
        boolean lock = mIfCurrentIsFullscreen && mNeedLockFull && bottom == VISIBLE
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE);
        setViewShowState(mLockScreen, lock ? VISIBLE : GONE);
    }

    protected void changeUiToPlayingShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void changeUiToPauseShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
        updateStartImage();
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoading, INVISIBLE);
        setViewShowState(mThumbLayout, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    private void toggleControls() {
        if (mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE) {
            hideAllWidget();
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPlayingShow();
            startDismissControlViewTimer();
        }
    }

    private final Runnable dismissControls = () -> {
        if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE) {
            hideAllWidget();
        }
    };

    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControls);
        postDelayed(dismissControls, DISMISS_CONTROL_MS);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    /** Shows the app's video_click_pause_selector / video_click_play_selector drawables on an ImageView start button. */
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            String name = mCurrentState == CURRENT_STATE_PLAYING ? "video_click_pause_selector" : "video_click_play_selector";
            int res = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            if (res != 0) ((ImageView) mStartButton).setImageResource(res);
        }
    }
}
