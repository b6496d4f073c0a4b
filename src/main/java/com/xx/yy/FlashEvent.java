/*
 * Event message holder: eventPosition picks one of the EventPositionS codes, obj carries an
 * untyped payload the receiver has to cast, and isOpen is an extra flag.
 */
package com.xx.yy;

public class FlashEvent {

    /**
     * Codes run from 0 to 8 with no gaps or repeats; the default of -1 lies outside them.
     */
    public interface  EventPositionS{
        int EVENT_TO_OPEN_LOGIN = 0;//跳转登录界面
        int EVENT_TO_OPEN_LOADING = 1;//跳转到下载界面
        int EVENT_TO_OPEN_LOADED = 2;//跳转到已下载界面
        int EVENT_TO_CHANGE_EX = 3;//改变扩展资源
        int EVENT_CHANGE_EX = 4;//改变扩展资源
        int EVENT_CHANGE_LOGININFO=5;//登录信息改变
        int EVENT_FLASH_DOWN=6;//下载刷新
        int EVENT_FLASH_DOWN_DELETE=7;//下载刷新删除
        int EVENT_TO_PLAY_PROJECTION=8;//播放投屏视频
    }

    private Object obj;
    private int eventPosition = -1;//未设置代码的事件不触发任何界面
    private boolean isOpen;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public int getEventPosition() {
        return eventPosition;
    }

    public void setEventPosition(int eventPosition) {
        this.eventPosition = eventPosition;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
