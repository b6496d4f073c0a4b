/*
 * Shows a lesson video player above a list of lessons and hands nearly all playback work to
 * PlayPresenter. Callers launch it through one of the startActivity methods, which pack either
 * online or downloaded lesson lists with a start index and a mode into the intent. initData
 * unpacks these and passes them to the presenter before giving it the player and list views.
 * Lifecycle, back-key, rotation and EventBus cast events are forwarded to the presenter, and the
 * title bar's more button toggles a popup that opens the download and play-record screens.
 */
package com.xx.yy.m.main.clazz.online.play;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.m.down.DownActivity;
import com.xx.yy.m.main.clazz.ClassMoreView;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.yy.util.SpUtil;
import com.xx.yy.videobase.MediaPlayer;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayActivity extends MVPBaseActivity<PlayContract.View, PlayPresenter> implements PlayContract.View {
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.media_player)
    MediaPlayer mediaPlayer;
    @BindView(R.id.play_class_title)
    TextView playClassTitle;
    @BindView(R.id.play_lv)
    ListView playLv;


    /**
     * Intent extra keys shared by the launchers and initData; each launcher fills only one of the
     * two list keys.
     */
    private static final String CLASSPARAMS = "classParams";
    private static final String POSITION = "position";
    private static final String TYPE = "type";//  0:在线 1:离线 2:播放记录
    private static final String ALLVIDDOWNEDS = "allVidDowneds";


    /**
     * Online or play-record launch: the list must really be Serializable at runtime (an ArrayList
     * is), since it is cast before going into the bundle.
     */
    public static void startActivity(Context context, List<PlayBean> classParams, int position, int type) {
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CLASSPARAMS, (Serializable) classParams);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //离线
    public static void startActivity(Context context, int position, int type, List<DownClassEntity> allVidDowneds) {
        // Offline launch with downloaded lessons; position indexes into that list, and the other
        // list key stays unset.
        Intent intent = new Intent(context, PlayActivity.class);
        intent.putExtra(POSITION, position);
        intent.putExtra(TYPE, type);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ALLVIDDOWNEDS, (Serializable) allVidDowneds);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @OnClick({R.id.back_ll, R.id.right_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_rl:
                // The popup is built on the first click and then reused, so later clicks only
                // toggle it between shown and dismissed.
                if (basePopupView == null) {
                    basePopupView = new XPopup.Builder(getContext())
                            .atView(rightIm)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(false) // 去掉半透明背景
                            .asCustom(new ClassMoreView(getContext(), new ClassMoreView.OnClick() {
                                @Override
                                public void onDown() {
                                    DownActivity.startActivity(getContext());
                                }

                                @Override
                                public void onPlayRecord() {
                                    RecordActivity.startActivity(getContext());
                                }
                            }));
                }
                if (basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    basePopupView.show();
                }
                break;
        }
    }

    /**
     * Null until the right_rl container is first clicked.
     */
    private BasePopupView basePopupView;

    @Override
    protected void onCreate() {
        // The layout must be set before binding, since the view lookup searches the window and
        // fails on any missing id.
        setContentView(R.layout.ac_play);
        ButterKnife.bind(this);
        // Paired with the unregister in onMDestroy; without it onMessageEvent never receives
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent flash) {
        // Only events with position 8 are handled, and their object is cast to LelinkServiceInfo,
        // so any other object type under that position throws ClassCastException.
        if (flash.getEventPosition() == 8) {
            mPresenter.toProjection((LelinkServiceInfo) flash.getObj());
        }
    }

    @Override
    protected void initData() {
        title.setText("课程");
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);
        back.setImageResource(R.mipmap.icon_fanhui);
        // Only one of the two lists is present for a given launch, so the other comes back null;
        // position and type fall back to 0 when absent.
        List<PlayBean> classParams = (List<PlayBean>) getIntent().getSerializableExtra(CLASSPARAMS);
        List<DownClassEntity> allVidDowneds = (List<DownClassEntity>) getIntent().getSerializableExtra(ALLVIDDOWNEDS);
        int position = getIntent().getIntExtra(POSITION, 0);
        int type = getIntent().getIntExtra(TYPE, 0);
        // init must come first so the presenter's lesson list is filled before initView selects
        // the lesson at position.
        mPresenter.init(classParams, allVidDowneds, position, type);
        mPresenter.initView(mediaPlayer,playLv);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The speed saved under SPEED_FLOAT, or 1 when nothing is stored, is reapplied on every
        // resume before the presenter resumes.
        mPresenter.setSpeed(SpUtil.getFloat("SPEED_FLOAT", 1));
        mPresenter.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onBackPressed() {
        // The presenter gets the first chance at the back key; only when it returns false does the
        // activity handle it and close.
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    //屏幕旋转的时候调用 配置信息改变了
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mPresenter.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onMDestroy() {
        // onCDestory stops the presenter's study-time timer; unregistering afterwards means no
        // events arrive once the presenter is torn down.
        mPresenter.onDestroy();
        mPresenter.onCDestory();
        EventBus.getDefault().unregister(this);
    }





}
