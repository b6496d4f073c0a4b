/*
 * Exercises the Me tab, bottom-bar child 3, and the screens reached from it, under Robolectric
 * against the stub server. A guest sees 请登录, and a menu entry leads to LoginActivity; after
 * logging in, the name appears on the still-running Main. Other tests check the category switch,
 * the dial intent, the user's own questions, a setting stored through SpUtil that survives
 * relaunching the screen, feedback validation, and the web page's back button, which goes back in
 * WebView history before closing.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.suke.widget.SwitchButton;
import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.db.DbHelp;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.me.myask.MyaskActivity;
import com.xx.yy.m.main.me.set.SetActivity;
import com.xx.yy.m.suggestion.SuggestionActivity;
import com.xx.yy.m.web.WebActivity;
import com.xx.yy.util.SpUtil;

import java.net.URLEncoder;

import org.junit.Test;

/** The Me tab, my questions, settings, feedback and the web page. */
public class MeTest extends AppTestBase {

    private MainActivity meTab() {
        MainActivity main = enterMain();
        // Child 3 of the bottom bar is the Me tab.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(3));
        return main;
    }

    @Test
    public void meTabGatesItsMenuThenShowsTheNameSwitchesTheCategoryAndDials() throws Exception {
        MainActivity main = meTab();
        TextView userName = main.findViewById(R.id.user_name);
        TextView exName = main.findViewById(R.id.ex_name_tv);
        assertEquals("请登录", userName.getText().toString());
        assertEquals("一级建造师", exName.getText().toString());

        // Logged out, tapping a menu entry launches LoginActivity instead of the feedback screen.
        tap(findText(main.findViewById(R.id.me_lv), "意见反馈"));
        LoginActivity login = launchStarted(LoginActivity.class);
        String name = newUser();
        type(login, R.id.login_username, name);
        type(login, R.id.login_psw, "pw123");
        click(login, R.id.to_login);
        // Main stays underneath the login screen, so its user_name view is watched until it shows
        // the new user's name.
        waitFor("the name", () -> name.equals(userName.getText().toString()));

        click(main, R.id.to_change_class);
        // Picking a category from item_lv updates ex_name_tv at once, without waiting for the
        // server.
        tap(findText(main.findViewById(R.id.item_lv), "二级建造师"));
        assertEquals("二级建造师", exName.getText().toString());

        // The row label carries the version text 2.2.0, so it is matched in full.
        tap(findText(main.findViewById(R.id.me_lv), "联系我们  2.2.0"));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is passed as a tel: URI on an ACTION_DIAL intent.
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void myQuestionsListsTheQuestionsTheUserAsked() throws Exception {
        login();
        // The question is posted straight to the server before the tab opens, so the list shows it
        // as entry 1.
        post("/api/m/topicAdd", "title=" + URLEncoder.encode("混凝土养护几天", "UTF-8") + "&content=c&lessonId=101111&type=1&randUserId="
                + DbHelp.getIntance().getLogin().getRandUserId());
        MainActivity main = meTab();
        tap(findText(main.findViewById(R.id.me_lv), "我的问答"));
        MyaskActivity ask = launchStarted(MyaskActivity.class);
        waitFor("the question", () -> findText(ask, "1.混凝土养护几天") != null);
    }

    @Test
    public void settingsKeepASwitchAcrossARestartAndTheUpdateCheckSaysLatest() throws Exception {
        login();
        click(meTab(), R.id.to_set);
        SetActivity set = launchStarted(SetActivity.class);
        SwitchButton wifi = set.findViewById(R.id.switch_button_wifi);
        assertTrue(wifi.isChecked());
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at (10,10) make a tap on the switch.
        wifi.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wifi.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A second of looper time lets the switch finish reacting before the stored value is read.
        idleFor(1000);
        // The default passed is true, so an absent key would also fail this check.
        assertFalse(SpUtil.getBoolean("IS_OPEN_WIFI_PLAY", true));
        set.finish();

        // A newly launched SetActivity must read the stored values: wifi off, and
        // switch_button_next still on.
        SetActivity again = launch(SetActivity.class);
        assertFalse(((SwitchButton) again.findViewById(R.id.switch_button_wifi)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.switch_button_next)).isChecked());
        click(again, R.id.to_check_v);
        // The update check is answered by the stub server, and the latest-version toast is
        // awaited.
        waitFor("the update check", () -> "已是最新版本".equals(toast()));
    }

    @Test
    public void feedbackRefusesEmptyTextThenSendsIt() throws Exception {
        login();
        tap(findText(meTab().findViewById(R.id.me_lv), "意见反馈"));
        SuggestionActivity sug = launchStarted(SuggestionActivity.class);
        click(sug, R.id.to_add_sug);
        // Empty text raises 请输入您的宝贵建议 and keeps the screen open.
        assertEquals("请输入您的宝贵建议", toast());
        assertFalse(sug.isFinishing());
        type(sug, R.id.sug_ed, "希望增加夜间模式");
        click(sug, R.id.to_add_sug);
        // With text, the activity finishes once the server replies, and only then does 提交成功
        // appear.
        waitFor("the reply", sug::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void freeTrialOpensTheWebPageOnItsUrlAndBackCloses() {
        MainActivity main = enterMain();
        tap(findText(main.findViewById(R.id.home_gv), "免费试听"));
        WebActivity web = launchStarted(WebActivity.class);
        assertEquals("免费试听", ((TextView) web.findViewById(R.id.title)).getText().toString());
        ViewGroup rl = web.findViewById(R.id.ac_rl);
        // The WebView is taken to be the last child of ac_rl.
        WebView view = (WebView) rl.getChildAt(rl.getChildCount() - 1);
        // The loaded URL must end with the expected percent-encoded page path.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("/id/%E4%B8%80%E7%BA%A7%E5%BB%BA%E9%80%A0%E5%B8%88.html"));
        // Pushing two history entries leaves one page to go back to.
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).pushEntryToHistory(server() + "/pages/lesson1.html");
        click(web, R.id.back);
        // The first back calls goBack once and keeps the activity open.
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        click(web, R.id.back);
        // With no page left to go back to, the second back finishes the activity.
        assertTrue(web.isFinishing());
    }
}
