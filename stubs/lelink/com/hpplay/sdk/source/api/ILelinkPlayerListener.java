// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source): playback on the receiver; positions are in seconds.
package com.hpplay.sdk.source.api;

public interface ILelinkPlayerListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onError(int what, int extra);

    void onPositionUpdate(long duration, long position);
}
