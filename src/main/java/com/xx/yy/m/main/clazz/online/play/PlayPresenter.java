/*
 * Drives the playback screen by merging online and downloaded lessons into one list, highlighting
 * the current one, and playing a lesson built from its stored play record. init must run before
 * initView, which loads the record, starts the local HTTP server and a timer, and plays the first
 * lesson. List clicks and the next-lesson callback then switch position and record and play again.
 * Every three seconds, while playback advances, the timer credits study time and the latest
 * progress to the record in the database, and each minute of credited time triggers toSendHttp.
 */
package com.xx.yy.m.main.clazz.online.play;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.async.HttpServer;
import com.xx.yy.db.DbHelp;
import com.xx.yy.db.PlayRecordDao;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.http.Api;
import com.xx.yy.m.record.bean.PlayRecord;
import com.xx.yy.util.ToastUtil;
import com.xx.yy.util.UnicodeUtils;
import com.xx.yy.videobase.BaseTimer;
import com.xx.yy.videobase.MediaPlayer;
import com.xx.yy.videobase.PlayBasePresenter;
import com.xx.yy.videobase.PlayInt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlayPresenter extends PlayBasePresenter<PlayContract.View, PlayInt> implements PlayContract.Presenter {
    private int position = 0;
    /**
     * Launch mode that toPlay switches on to choose the stream address and offline flag.
     */
    private int type = 0;
    private SmartAdapter<PlayBean> adapter;
    private PlayRecord record;
    private BaseTimer baseTimer;
    private String Up_clazzId;
    /**
     * Credited study time, in milliseconds, after which toSendHttp is called; cTime counts up to
     * it in 3000 ms steps, so 20 counted ticks reach 60000.
     */
    private long toSendtime = 60000;
    private long cTime = 0;
    /**
     * Progress seen at the previous counted tick; a tick with the same progress is skipped.
     */
    long timePro=0;

    @Inject
    public PlayPresenter(Api api) {
        this.api = api;
    }

    private Api api;

    private List<PlayBean> playBeans = new ArrayList<>();

    @Override
    public void init(List<PlayBean> classParams, List<DownClassEntity> allVidDowneds, int position, int type) {
        this.position = position;
        this.type = type;
        playBeans.clear();
        // Online lessons are copied first, then downloaded lessons are appended after them.
        if (classParams != null && classParams.size() > 0) {
            playBeans.addAll(classParams);
        }
        if (allVidDowneds != null && allVidDowneds.size() > 0) {
            for (int i = 0; i < allVidDowneds.size(); i++) {
                DownClassEntity downClassEntity = allVidDowneds.get(i);
                PlayBean bean = new PlayBean();
                bean.setFilePath(downClassEntity.getFilePath());
                bean.setName(downClassEntity.getClassName());
                bean.setClassId(downClassEntity.getClassId());
                // i counts within the downloaded list only, so the flag lands on the appended item
                // at that index; initView also selects playBeans.get(position).
                if (i == position) {
                    bean.setSelect(true);
                }
                playBeans.add(bean);
            }
        }
    }

    @Override
    public void initView(MediaPlayer mediaPlayer, ListView playLv) {
        // playBeans must hold an item at position, or this throws IndexOutOfBoundsException; the
        // lesson's stored record supplies the resume point and the address.
        PlayBean playBean = playBeans.get(position);
        playBean.setSelect(true);
        record = DbHelp.getIntance().getRecord(playBean);
        //开启本地服务
        HttpServer.getInstance().startServer();
        // The timer must exist before toSend, which starts the interval on it.
        baseTimer = new BaseTimer();
        initPlayer(mediaPlayer, api);
        playLv.setAdapter(adapter = new SmartAdapter<PlayBean>(mView.getContext(), playBeans, R.layout.item_play) {
            @Override
            public void convert(SmartViewHolder holder, PlayBean item, int mposition) {
                holder.setText(R.id.item_title, item.getName());
                TextView tvTitle = holder.getView(R.id.item_title);
                // The selected lesson gets the highlight color and the playing icon; the others
                // get gray and the idle icon.
                if (item.isSelect()) {
                    tvTitle.setTextColor(Color.parseColor("#12BF9C"));
                    holder.setImageResource(R.id.play_state, R.mipmap.ic_in_play);
                } else {
                    tvTitle.setTextColor(Color.parseColor("#999999"));
                    holder.setImageResource(R.id.play_state, R.mipmap.ic_un_play);
                }
                holder.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click adopts the row's index as position, reloads that lesson's
                        // record, marks only this row as selected, plays it and redraws the list
                        // so the highlight moves.
                        position = mposition;
                        PlayBean playBean = playBeans.get(mposition);
                        record = DbHelp.getIntance().getRecord(playBean);
                        initState(item);
                        PlayVideo(toPlay(record));
                        adapter.notifyDataSetChanged();

                    }
                });
            }
        });
        PlayVideo(toPlay(record));
        toSend();
    }


    @Override
    public void onCDestory() {
        baseTimer.killTimer();
        baseTimer = null;
    }


    /**
     * Builds the play request from the record. The resume point and title are always set; the
     * address and offline flag depend on type, and any other type leaves the address unset.
     */
    private PlayInt toPlay(PlayRecord record) {
        PlayInt playInt = new PlayInt();
        playInt.setPro(record.getEndTime());
        playInt.setTitle(record.getClazzName());
        switch (type) {
            case 0:
                //在线
                playInt.setUrl(record.getClazzUrl());
                playInt.setOffline(false);
                break;
            case 1:
                //离线
                Uri uri = null;
                // Offline lessons are served from a loopback address whose path is the file path
                // passed through stringToUnicode. An empty path only shows an error toast and
                // leaves the address unset, though the request is still flagged as offline.
                if (!TextUtils.isEmpty(record.getFilePath())) {
                    uri = Uri.parse("http://127.0.0.1:3060/" + UnicodeUtils.stringToUnicode(record.getFilePath()));
                } else {
                    ToastUtil.error("地址缺失");
                }
                if (uri != null) {
                    playInt.setUrl(uri.toString());
                }
                playInt.setOffline(true);
                break;
            // A record with an empty file path falls back to the online address, and one with a
            // path uses the loopback address, so a record that has both plays offline.
            case 2:
                // 这里是播放记录
                if (TextUtils.isEmpty(record.getFilePath())) {
                    //视频在线播放地址
                    playInt.setUrl(record.getClazzUrl());
                    playInt.setOffline(false);
                } else {
                    //视频离线播放地址
                    playInt.setUrl(Uri.parse("http://127.0.0.1:3060/" + UnicodeUtils.stringToUnicode(record.getFilePath())).toString());
                    playInt.setOffline(true);
                }
        }
        return playInt;
    }


    public void toProjection(LelinkServiceInfo lelinkServiceInfo) {
        toProjectionConnect(lelinkServiceInfo);
    }


    @Override
    public void onMPlayError(String errorMsg) {

    }

    /**
     * Clears the selected flag on every lesson and then sets it on the given one, so afterwards
     * only that lesson is selected.
     */
    private void initState(PlayBean playBean) {
        for (PlayBean bean : playBeans) {
            bean.setSelect(false);
        }
        playBean.setSelect(true);

    }

    //设置自动下一个
    @Override
    public void getNextPlay(OnNextPlayListener onNextPlayListener) {
        // Moves to and plays the next lesson while one exists; after the last one nothing is
        // played, so playback stops at its end.
        position++;
        // The next lesson's record is reloaded, and the built request goes to the listener instead
        // of being played here.
        if (playBeans.size() > position) {
            PlayBean playBean = playBeans.get(position);
            record = DbHelp.getIntance().getRecord(playBean);
            initState(playBean);
            onNextPlayListener.toPlay(toPlay((record)));
        }
    }


    @Override
    public void onMProgress(int duration, int speed, int progress, int dpi) {
        playProgress = progress;
    }


    /**
     * Static, so every presenter instance shares it; onMProgress writes it and the timer reads it.
     */
    public static long playProgress = 0;

    private void toSend() {
        final PlayRecordDao playRecordDao = DbHelp.getIntance().getDaoSession().getPlayRecordDao();
        // Only one interval is started per timer; a second call while it is running does nothing.
        if (!baseTimer.isRunning()) {
            baseTimer.startInterval(3000, new BaseTimer.TimerCallBack() {
                @Override
                public void callback() {
                    // A tick counts only while the current player is in its playing state and the
                    // inherited isPause and isPlay flags allow it, and only if the progress has
                    // moved since the last counted tick.
                    if (record != null) {
                        boolean playState = getCurPlay().isInPlayingState();
                        Log.e("TimerCallBack", "callback:playState:" + playState);
                        if (playState && !isPause && isPlay) {
                            if(playProgress==timePro){
                                return;
                            }
                            timePro=playProgress;
                            long getStudyTime = record.getStudyTime();
                            // Each counted tick adds the 3000 ms interval, so a study time of 9000
                            // becomes 12000, and the record is marked as not sent.
                            getStudyTime += 3000;
                            Log.e("TimerCallBack", "getStudyTime:" + getStudyTime);
                            record.setStudyTime(getStudyTime);
                            record.setIsSend(false);
                            // A progress of 0 leaves the saved end time alone, so the resume point
                            // is not reset to the start.
                            if (playProgress != 0)
                                record.setEndTime(playProgress);
                            playRecordDao.update(record);
                            cTime = cTime + 3000;
                            Log.e("TimerCallBack", "cTime:" + cTime);

                            // Once 60000 ms have been credited, the counter restarts from 0 and
                            // toSendHttp runs.
                            if (cTime >= toSendtime) {
                                cTime = 0;
                                toSendHttp();
                            }
                        }
                    }
                }
            });

        }
    }


    private void toSendHttp() {
    }

}
