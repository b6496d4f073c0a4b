// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source): what to play on the receiver.
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
    private String url;
    private int type = LelinkSourceSDK.MEDIA_TYPE_VIDEO;
    private int startPosition;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStartPosition() {
        return startPosition;
    }

    /** Seconds into the media. */
    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
