package com.xx.yy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.clazz.ClazzFragment;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.record.bean.PlayRecord;
import com.xx.yy.util.SpUtil;
import com.xx.yy.videobase.MediaPlayer;
import com.xx.yy.videobase.projection.projectionserach.ProjectionSerachActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Course tab, downloads, download manager, play, play records and casting (jobs 26 to 32). */
public class CourseTest extends AppTestBase {
    private static final String LESSON = "1-1 利息计算";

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

    /** The row of list whose view id shows text, or null. */
    private static View row(ListView list, int id, String text) {
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView tv = v.findViewById(id);
            if (tv != null && text.equals(tv.getText().toString())) {
                v.setTag(R.id.tv_title, i);
                return v;
            }
        }
        return null;
    }

    private static String state(ListView list, String lesson) {
        return ((TextView) row(list, R.id.tv_title, lesson).findViewById(R.id.down_state_tv)).getText().toString();
    }

    private static void tapTree(ListView list, String text) {
        View v = row(list, R.id.tv_title, text);
        assertNotNull(text + " is not listed", v);
        int i = (Integer) v.getTag(R.id.tv_title);
        list.performItemClick(v, i, i);
        idle();
    }

    private static void openLesson(MainActivity main) {
        tapTree(online(main), "一建经济精讲班");
        tapTree(online(main), "第1章 资金时间价值");
    }

    /** The view id inside the page of type page of activity a. */
    private static <T extends View> T in(androidx.fragment.app.FragmentActivity a, Class<?> page, int id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static DownClassEntity download(MainActivity main) {
        click(row(online(main), R.id.tv_title, LESSON).findViewById(R.id.down_ll));
        waitFor("the download", () -> DbHelp.getIntance().getAllVidDowned().size() == 1);
        return DbHelp.getIntance().getAllVidDowned().get(0);
    }

    /** The download manager opened from the course tab's more menu, on its 完成下载 page. */
    private DownActivity loadedPage(MainActivity main) {
        click(in(main, ClazzFragment.class, R.id.right_rl));
        click(main.findViewById(R.id.down_tv));
        DownActivity down = launchStarted(DownActivity.class);
        click(findText(down, "完成下载"));
        return down;
    }

    private PlayActivity playLesson(MainActivity main) {
        tapTree(online(main), LESSON);
        return playing(launchStarted(PlayActivity.class));
    }

    private static PlayActivity playing(PlayActivity play) {
        waitFor("the player", () -> player(play).getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING);
        return play;
    }

    private static MediaPlayer player(PlayActivity play) {
        return play.findViewById(R.id.media_player);
    }

    private static String url(PlayActivity play) {
        return ReflectionHelpers.getField(player(play), "mUrl");
    }

    private static PlayRecord record() {
        return DbHelp.getIntance().getDaoSession().getPlayRecordDao().loadAll().get(0);
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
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
        assertNull(row(online(main), R.id.tv_title, LESSON));
    }

    @Test
    public void lessonDownloadsCompletelyAndIsListedOfflineAndInTheLoadedPage() throws Exception {
        MainActivity main = courseTab();
        openLesson(main);
        DownClassEntity e = download(main);
        byte[] file = Files.readAllBytes(new File(e.getFilePath()).toPath());
        int header = 10 + Integer.parseInt(new String(file, 0, 10, StandardCharsets.US_ASCII));
        assertEquals(e.getSkewing(), header);
        assertTrue(new String(file, 10, header - 10, StandardCharsets.UTF_8).contains("\"classId\":\"111\""));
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
        click(down, R.id.right_rl);
        ListView lv = in(down, LoadedFragment.class, R.id.lv);
        click(row(lv, R.id.item_title, LESSON).findViewById(R.id.item_ll));
        TextView delete = in(down, LoadedFragment.class, R.id.delete_tv);
        assertEquals("删除(1)", delete.getText().toString());
        click(delete);
        waitFor("the delete", () -> lv.getAdapter().getCount() == 0);
        assertFalse(file.exists());
        assertEquals(0, DbHelp.getIntance().getAllVidDown().size());
        waitFor("the course tree reloaded", () -> row(online(main), R.id.tv_title, LESSON) == null);
        openLesson(main);
        assertEquals("未下载", state(online(main), LESSON));
    }
}
