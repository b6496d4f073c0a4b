/*
 * Tests the course tab's tree list, lesson downloads, the download manager, online and offline
 * play, play records and casting. List helpers ask each adapter to draw every row afresh, with no
 * convert view, so rows are found by text even when not laid out. Clicks on those fresh rows reach
 * the listeners set in getView. A downloaded lesson is one file: ten ASCII digits giving a header
 * length, a JSON header, then the video bytes. getSkewing() holds where the video starts.
 */
package com.xx.yy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.m.down.DownActivity;
import com.xx.yy.m.down.loaded.LoadedFragment;
import com.xx.yy.m.down.loading.LoadingFragment;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.clazz.ClazzFragment;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.record.bean.PlayRecord;
import com.xx.yy.util.SpUtil;
import com.xx.yy.videobase.MediaPlayer;
import com.xx.yy.videobase.projection.Projection;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Course tab, downloads, download manager, play, play records and casting. */
public class CourseTest extends AppTestBase {
    /**
     * Lesson 1-1 plays video 111 from the stub server. The lesson after it plays 112.
     */
    private static final String LESSON = "1-1 利息计算";

    /**
     * The course list loads from the server after the second bottom-bar item is tapped. The test
     * waits until the course row is drawn.
     */
    private MainActivity courseTab() throws Exception {
        MainActivity main = enterMain();
        login();
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(1));
        waitFor("the course tree", () -> row(online(main), R.id.tv_title, "一建经济精讲班") != null);
        return main;
    }

    private static ListView online(MainActivity main) {
        return main.findViewById(R.id.online_lv);
    }

    /** The position of the row of list whose view id shows text, or -1. */
    private static int pos(ListView list, int id, String text) {
        // Guarding against a missing list or adapter makes waitFor polls before loading return -1
        // rather than throw.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            TextView tv = list.getAdapter().getView(i, null, list).findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) return i;
        }
        return -1;
    }

    /** The row of list whose view id shows text, as the adapter draws it, or null. */
    private static View row(ListView list, int id, String text) {
        int i = pos(list, id, text);
        // The view returned is a new row, not the one on screen. Reading it reflects the adapter's
        // current data.
        return i < 0 ? null : list.getAdapter().getView(i, null, list);
    }

    private static String state(ListView list, String lesson) {
        return ((TextView) row(list, R.id.tv_title, lesson).findViewById(R.id.down_state_tv)).getText().toString();
    }

    private static void tapTree(ListView list, String text) {
        int i = pos(list, R.id.tv_title, text);
        assertTrue(text + " is not listed", i >= 0);
        // The position doubles as the row id. Taps expand or collapse the tree: a course tap shows
        // its chapters and a chapter tap shows its lessons.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
    }

    private static void openLesson(MainActivity main) {
        tapTree(online(main), "一建经济精讲班");
        tapTree(online(main), "第1章 资金时间价值");
    }

    /** The view id inside the page of type page of activity a. */
    private static <T extends View> T in(androidx.fragment.app.FragmentActivity a, Class<?> page, int id) {
        // The first fragment of the wanted class is used. If none has been added yet, an
        // AssertionError names the missing page.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static DownClassEntity download(MainActivity main) {
        click(row(online(main), R.id.tv_title, LESSON).findViewById(R.id.down_ll));
        // get(0) is this lesson only because the wait requires exactly one finished download.
        waitFor("the download", () -> DbHelp.getIntance().getAllVidDowned().size() == 1);
        return DbHelp.getIntance().getAllVidDowned().get(0);
    }

    /** The download manager, opened from the course tab's more menu. */
    private DownActivity downloads(MainActivity main) {
        click(in(main, ClazzFragment.class, R.id.right_rl));
        click(main.findViewById(R.id.down_tv));
        return launchStarted(DownActivity.class);
    }

    private DownActivity loadedPage(MainActivity main) {
        DownActivity down = downloads(main);
        // The download manager's completed page is chosen by its tab text.
        click(findText(down, "完成下载"));
        return down;
    }

    private static String loadingState(DownActivity down) {
        View r = row(in(down, LoadingFragment.class, R.id.lv), R.id.item_title, LESSON);
        return ((TextView) r.findViewById(R.id.down_state_tv)).getText().toString();
    }

    private static void tapLoading(DownActivity down) {
        // Tapping a downloading row toggles it between running and paused.
        click(row(in(down, LoadingFragment.class, R.id.lv), R.id.item_title, LESSON).findViewById(R.id.item_ll));
    }

    private PlayActivity playLesson(MainActivity main) {
        tapTree(online(main), LESSON);
        return playing(launchStarted(PlayActivity.class));
    }

    private static PlayActivity playing(PlayActivity play) {
        // Playback starts asynchronously, so the wait lasts until the player reports PLAYING.
        waitFor("the player", () -> player(play).getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        return play;
    }

    private static MediaPlayer player(PlayActivity play) {
        return play.findViewById(R.id.media_player);
    }

    private static String url(PlayActivity play) {
        // The player keeps its address in the private field mUrl, which is read by reflection.
        return ReflectionHelpers.getField(player(play), "mUrl");
    }

    private static PlayRecord record() {
        // Tests read the first play record only after playing one lesson.
        return DbHelp.getIntance().getDaoSession().getPlayRecordDao().loadAll().get(0);
    }

    @Test
    public void courseTreeListsLessons() throws Exception {
        MainActivity main = courseTab();
        assertNotNull(row(online(main), R.id.tv_title, "PMP冲刺班"));
        assertNull(row(online(main), R.id.tv_title, LESSON));
        openLesson(main);
        assertEquals("未下载", state(online(main), LESSON));
        assertEquals("未下载", state(online(main), "1-2 等值计算"));
        tapTree(online(main), "第1章 资金时间价值");
        // Tapping the chapter a second time collapses it, and its lessons leave the list.
        assertNull(row(online(main), R.id.tv_title, LESSON));
    }

    @Test
    public void lessonDownloadsCompletelyAndIsListedOfflineAndInTheLoadedPage() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        DownClassEntity e = download(main);
        byte[] file = Files.readAllBytes(new File(e.getFilePath()).toPath());
        // The first ten bytes spell the header length in ASCII digits. If they read 42 with
        // leading zeros, the video starts at byte 52, which must equal getSkewing().
        int header = 10 + Integer.parseInt(new String(file, 0, 10, StandardCharsets.US_ASCII));
        assertEquals(e.getSkewing(), header);
        assertTrue(new String(file, 10, header - 10, StandardCharsets.UTF_8).contains("\"classId\":\"111\""));
        // Everything after the header equals the server's video byte for byte.
        assertArrayEquals(get(server() + "/static/video/111.mp4"), Arrays.copyOfRange(file, header, file.length));
        assertEquals("已下载", state(online(main), LESSON));

        click(findText(main, "离线课程"));
        assertNotNull(row(main.findViewById(R.id.off_lv), R.id.item_title, LESSON));
        DownActivity down = loadedPage(main);
        assertNotNull(row(in(down, LoadedFragment.class, R.id.lv), R.id.item_title, LESSON));
    }

    @Test
    public void downloadDeletedInEditModeIsGoneWithItsFile() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        File file = new File(download(main).getFilePath());
        DownActivity down = loadedPage(main);
        // right_rl switches the completed page into edit mode. Tapping a row then selects it, and
        // the delete label counts the selection.
        click(down, R.id.right_rl);
        ListView lv = in(down, LoadedFragment.class, R.id.lv);
        click(row(lv, R.id.item_title, LESSON).findViewById(R.id.item_ll));
        TextView delete = in(down, LoadedFragment.class, R.id.delete_tv);
        assertEquals("删除(1)", delete.getText().toString());
        click(delete);
        waitFor("the delete", () -> lv.getAdapter().getCount() == 0);
        assertFalse(file.exists());
        assertEquals(0, DbHelp.getIntance().getAllVidDown().size());
        // After a delete the course tree reloads collapsed. The test waits for the lesson to
        // vanish and then reopens it to see the reset state.
        waitFor("the course tree reloaded", () -> row(online(main), R.id.tv_title, LESSON) == null);
        openLesson(main);
        assertEquals("未下载", state(online(main), LESSON));
    }

    @Test
    public void onlinePlayStartsAtTheLessonUrlAndALaterPlayResumesAtTheSavedPosition() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        PlayActivity play = playLesson(main);
        assertEquals(server() + "/static/video/111.mp4", url(play));
        // 4500 ms of simulated play give the saved play record an end time of at least 1000 ms.
        idleFor(4500);
        long saved = record().getEndTime();
        assertTrue(saved >= 1000);
        // Closing the screen runs pause, stop and destroy. A second play of the lesson then
        // resumes at or past the saved position.
        close(play);
        play = playLesson(main);
        assertTrue(GSYVideoManager.instance().getCurrentPosition() >= saved);
    }

    @Test
    public void offlinePlayReadsTheFileThroughTheLocalServerWithoutItsHeader() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        download(main);
        click(findText(main, "离线课程"));
        click(row(main.findViewById(R.id.off_lv), R.id.item_title, LESSON).findViewById(R.id.item_rl));
        PlayActivity play = playing(launchStarted(PlayActivity.class));
        // Offline play goes through a local HTTP server. Fetching its address returns exactly the
        // server's video, which shows the header is skipped.
        assertTrue(url(play).startsWith("http://127.0.0.1:3060/"));
        assertArrayEquals(get(server() + "/static/video/111.mp4"), get(url(play)));
        assertEquals(8000, GSYVideoManager.instance().getDuration());
    }

    @Test
    public void playRecordsListTheLessonAndARowReplaysIt() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        // One play that is opened and closed is enough to create the play record.
        close(playLesson(main));
        click(in(main, ClazzFragment.class, R.id.right_rl));
        click(main.findViewById(R.id.playrecord_tv));
        RecordActivity records = launchStarted(RecordActivity.class);
        View r = row(records.findViewById(R.id.record_lv), R.id.record_title, LESSON);
        click(r.findViewById(R.id.item));
        PlayActivity play = playing(launchStarted(PlayActivity.class));
        assertEquals(server() + "/static/video/111.mp4", url(play));
    }

    @Test
    public void castingConnectsToTheReceiverCastsTheNextLessonAlsoWithoutWifiOnlyAndStoppingReturnsToLocalPlay() throws Exception {
        // The IS_OPEN_WIFI_PLAY setting is stored false before the tab opens.
        SpUtil.put("IS_OPEN_WIFI_PLAY", false);
        MainActivity main = courseTab();
        openLesson(main);
        PlayActivity play = playLesson(main);
        MediaPlayer player = player(play);
        assertEquals(View.VISIBLE, player.findViewById(R.id.to_projection).getVisibility());
        // Tapping the cast button pauses local play. The device search screen is only started
        // after 2500 ms of simulated time.
        click(player.findViewById(R.id.to_projection));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        idleFor(2500);
        ProjectionSerachActivity search = launchStarted(ProjectionSerachActivity.class);
        // The click goes to the parent of the receiver's label, which holds the click listener.
        click((View) findText(search, "本机接收端").getParent());
        assertTrue(search.isFinishing());
        TextView state = player.findViewById(R.id.play_state);
        waitFor("casting", () -> "正在投屏".equals(state.getText().toString()));
        // 8000 ms of simulated time let the cast lesson end, and casting moves on to 112.mp4 with
        // PLAY_STATE 1. The local player is not playing meanwhile.
        idleFor(8000);
        waitFor("the next lesson cast", () -> Projection.getInstance()._PLAY.getUrl().endsWith("/112.mp4") && Projection.getInstance().PLAY_STATE == 1);
        assertNotEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Stopping the cast resumes local play and hides the cast thumbnail.
        click(player.findViewById(R.id.to_out));
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(View.GONE, player.findViewById(R.id.projection_thumb).getVisibility());
    }

    @Test
    public void downloadPausesAndResumesWhereItStopped() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        // The stub server reads this property to slow each video chunk by 300 ms, so the pause
        // lands mid-download. finally clears it for later tests.
        System.setProperty("stubserver.videoChunkDelayMs", "300");
        try {
            click(row(online(main), R.id.tv_title, LESSON).findViewById(R.id.down_ll));
            waitFor("the download", () -> "下载中".equals(state(online(main), LESSON)));
            DownActivity down = downloads(main);
            assertEquals("下载中", loadingState(down));
            tapLoading(down);
            assertEquals("暂停中", loadingState(down));
            DownClassEntity e = DbHelp.getIntance().getAllVidDowning().get(0);
            File temp = new File(e.getFilePath() + ".temp");
            long part;
            // The temp file size is sampled 1.1 s apart until two samples agree, which means the
            // paused download has stopped writing.
            do {
                part = temp.length();
                Thread.sleep(1100);
            } while (temp.length() != part);
            // The paused size must lie past the header end and short of 65676 bytes after it.
            assertTrue(part > e.getSkewing() && part < e.getSkewing() + 65676);
            // The delay is cleared before resuming so the rest downloads at full speed.
            System.clearProperty("stubserver.videoChunkDelayMs");
            tapLoading(down);
            ListView lv = in(down, LoadingFragment.class, R.id.lv);
            waitFor("the download", () -> lv.getAdapter().getCount() == 0);
            byte[] file = Files.readAllBytes(new File(e.getFilePath()).toPath());
            // After the header, the finished file equals the whole server video, so the resume
            // continued where it stopped with no gap or repeat.
            assertArrayEquals(get(server() + "/static/video/111.mp4"), Arrays.copyOfRange(file, (int) e.getSkewing(), file.length));
        } finally {
            System.clearProperty("stubserver.videoChunkDelayMs");
        }
    }

    @Test
    public void downloadsNeedWifiAreNotRepeatedAndAFailedOneIsDeletedInEditMode() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        // With mobile data active instead of Wi-Fi, the download fails and the lesson row shows
        // the failed state.
        setWifi(false);
        click(row(online(main), R.id.tv_title, LESSON).findViewById(R.id.down_ll));
        waitFor("the failure", () -> "下载失败".equals(state(online(main), LESSON)));
        // A second tap on a lesson that already has a download record, even a failed one, is
        // refused with a toast.
        click(row(online(main), R.id.tv_title, LESSON).findViewById(R.id.down_ll));
        assertEquals("该视频以下载或正在下载，请删除重试", toast());
        DownActivity down = downloads(main);
        assertEquals("下载失败", loadingState(down));
        click(down, R.id.right_rl);
        // In edit mode select_all marks the failed row, and deleting it removes every download
        // record.
        click(in(down, LoadingFragment.class, R.id.select_all));
        click(in(down, LoadingFragment.class, R.id.delete_tv));
        ListView lv = in(down, LoadingFragment.class, R.id.lv);
        waitFor("the delete", () -> lv.getAdapter().getCount() == 0);
        assertEquals(0, DbHelp.getIntance().getAllVidDown().size());
    }

    @Test
    public void playerCountsStudyTimeOnlyWhilePlayingKeepsTheSpeedAndMovesOnToTheNextLessonUntilTheLastWhichReplaysOnStart() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        PlayActivity play = playLesson(main);
        MediaPlayer player = player(play);
        click(player.findViewById(R.id.speed));
        // One tap on the speed button stores 1.2 under SPEED_FLOAT, read here with a default of 1.
        assertEquals(1.2f, SpUtil.getFloat("SPEED_FLOAT", 1), 0);
        // The start button toggles play. 6000 ms spent paused add no study time, while the 6100 ms
        // played after resuming add at least 3000 ms.
        click(player.getStartButton());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        idleFor(6000);
        assertEquals(0, record().getStudyTime());
        click(player.getStartButton());
        idleFor(6100);
        assertTrue(record().getStudyTime() >= 3000);
        // When lesson 111 ends, the player moves to 112 by itself and plays it.
        waitFor("the next lesson", () -> url(play).endsWith("/static/video/112.mp4")
                && player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        // 9000 ms let lesson 112 end. Being the last lesson, it stays auto-complete instead of
        // moving on, and a start tap plays it again.
        idleFor(9000);
        assertEquals("the last lesson stops at its end", GSYVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        click(player.getStartButton());
        waitFor("the last lesson played again", () -> player.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
    }
}
