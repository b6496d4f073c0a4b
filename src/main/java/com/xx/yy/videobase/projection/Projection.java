/*
 * Holds the process-wide casting state behind a lazily created singleton. init wires the Lelink
 * SDK's browse, connect and play callbacks into it, and those callbacks only reach this class once
 * init has run. A caller fills lelinkServiceInfos through startBrowse, picks a device with
 * setServiceInfo, and calls toConnectAndPlay, which connects if needed before toPlay sends the
 * item. Player events become PLAY_STATE codes through setState, which notifies the current
 * ProjectionUIListener, and completion also asks the NextProjectionListener for the next item.
 */
package com.xx.yy.videobase.projection;

import android.content.Context;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.xx.yy.videobase.PlayInt;

import java.util.ArrayList;
import java.util.List;

/**
 * Casting over the Lelink SDK: device search, the chosen device, and the state of what plays on it.
 */
public class Projection {
    private static Projection instance;

    /**
     * 0 loading, 1 casting, 2 paused, 3 finished, 4 reconnect.
     */
    public int PLAY_STATE;
    /**
     * The item being cast. toPlay reads its url and start position, so toConnectAndPlay has to set
     * it before any play starts.
     */
    public PlayInt _PLAY;
    /**
     * The cast panel is open.
     */
    public boolean isOpenProjection;
    /**
     * A device was chosen and plays (or is to play) the current item.
     */
    public boolean isProjectionIng;
    /**
     * The last device list from a browse result, cleared and refilled on each result; the search
     * presenter copies it so earlier devices show before a new result arrives.
     */
    public List<LelinkServiceInfo> lelinkServiceInfos = new ArrayList<>();
    private LelinkServiceInfo serviceInfo;
    private MIBrowseListener browseListener;
    private ProjectionUIListener uiListener;
    private NextProjectionListener nextListener;

    public interface MIBrowseListener {
        void onBrowse(int type, List<LelinkServiceInfo> lelinkServiceInfos);
    }

    public interface ProjectionUIListener {
        void onChanged();

        void onPositionUpdate(long duration, long position);
    }

    public interface NextProjectionListener {
        void next();
    }

    public static Projection getInstance() {
        if (instance == null) {
            instance = new Projection();
        }
        return instance;
    }

    public void init(Context context) {
        LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
        sdk.bindSdk(context, "", "", success -> {
        });
        sdk.setBrowseResultListener((resultCode, list) -> {
            // Cleared and refilled in place, so the list handed to the browse listener is this
            // shared field, not the SDK's list.
            lelinkServiceInfos.clear();
            lelinkServiceInfos.addAll(list);
            if (browseListener != null) {
                browseListener.onBrowse(resultCode, lelinkServiceInfos);
            }
        });
        sdk.setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int extra) {
                // A connection only starts playback while isProjectionIng is set; other connects
                // start nothing.
                if (isProjectionIng) {
                    toPlay();
                }
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
                // A dropped connection during a cast is reported as state 4 (reconnect).
                if (isProjectionIng) {
                    setState(4);
                }
            }
        });
        sdk.setPlayListener(new ILelinkPlayerListener() {
            @Override
            public void onLoading() {
                setState(0);
            }

            @Override
            public void onStart() {
                setState(1);
            }

            @Override
            public void onPause() {
                setState(2);
            }

            @Override
            public void onCompletion() {
                // State 3 is reported before next, so the UI sees the finish even if next starts
                // another item.
                setState(3);
                if (nextListener != null) {
                    nextListener.next();
                }
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onSeekComplete(int position) {
            }

            @Override
            public void onError(int what, int extra) {
                // Play errors share state 4 with disconnects, so the UI cannot tell them apart
                // through PLAY_STATE.
                setState(4);
            }

            @Override
            public void onPositionUpdate(long duration, long position) {
                if (uiListener != null) {
                    uiListener.onPositionUpdate(duration, position);
                }
            }
        });
    }

    /**
     * Only one browse listener is kept; a second caller replaces the first.
     */
    public void startBrowse(MIBrowseListener browseListener) {
        this.browseListener = browseListener;
        LelinkSourceSDK.getInstance().startBrowse();
    }

    public void stopBrowse() {
        // Cleared first so a result that arrives after the stop reaches no screen.
        browseListener = null;
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * The device the next toConnectAndPlay casts to.
     */
    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public void toConnectAndPlay(PlayInt playInt, ProjectionUIListener uiListener) {
        _PLAY = playInt;
        this.uiListener = uiListener;
        // Loading is shown before the connect, so the UI has a state while waiting; toPlay runs
        // here, or later from onConnect when isProjectionIng is set.
        setState(0);
        if (serviceInfo.isConnect()) {
            toPlay();
        } else {
            LelinkSourceSDK.getInstance().connect(serviceInfo);
        }
    }

    /**
     * Plays the current item on the device from its start position.
     */
    public void toPlay() {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setUrl(_PLAY.getUrl());
        info.setType(LelinkSourceSDK.MEDIA_TYPE_VIDEO);
        // Converts the millisecond position to whole seconds: 90500 becomes 90, the fraction
        // dropped by integer division.
        info.setStartPosition((int) (_PLAY.getPro() / 1000));
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }

    /**
     * Stops casting; the local player takes over.
     */
    public void MonStop() {
        // Clearing isProjectionIng first means later connect or disconnect callbacks neither
        // replay the item nor report state 4.
        isProjectionIng = false;
        isOpenProjection = false;
        LelinkSourceSDK.getInstance().stopPlay();
    }

    /**
     * Swaps the listener that state changes and position updates go to, leaving PLAY_STATE and the
     * current item as they are.
     */
    public void ResetProjectionUIListener(ProjectionUIListener uiListener) {
        this.uiListener = uiListener;
    }

    public void setNextProjectionListener(NextProjectionListener nextListener) {
        this.nextListener = nextListener;
    }

    /**
     * Stores the code before notifying, so a listener that reads PLAY_STATE inside onChanged sees
     * the new value.
     */
    private void setState(int state) {
        PLAY_STATE = state;
        if (uiListener != null) {
            uiListener.onChanged();
        }
    }
}
