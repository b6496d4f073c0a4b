/*
 * Checks the exam tab of the main screen. It covers each entry opening the right screen with the
 * chosen category's subjects, chapter progress prompts, behaviour without login, list paging, the
 * simulated exam's time window and category switching. Entries are reached through ex, which looks
 * the id up in the ExFragment's view. Started screens come from Robolectric's record of started
 * activities, either consumed with getNextStartedActivity or checked with peekNextStartedActivity.
 * open repeats its tap until the subjects in the started intent belong to the current category,
 * because that list loads after the tab is shown.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.ex.ExFragment;
import com.xx.yy.m.main.ex.bean.ExKmParam;
import com.xx.yy.m.main.ex.chapters.chapters_1.Chapters_1Activity;
import com.xx.yy.m.main.ex.fzmk.FzmkActivity;
import com.xx.yy.m.main.ex.moni.MoniActivity;
import com.xx.yy.m.main.ex.oneday.OnedayActivity;
import com.xx.yy.m.main.ex.yearisex.yearis.YearisActivity;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.m.toex.col.colkm.ColKmActivity;
import com.xx.yy.m.toex.histex.HistExActivity;
import com.xx.yy.m.toex.tpaper.TpaperActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The exam tab and the screens its entries open. */
public class ExamTest extends AppTestBase {
    /**
     * Set by examTab, which every test calls first; ex and popup depend on it.
     */
    private MainActivity main;

    private void examTab(boolean login) throws Exception {
        main = enterMain();
        if (login) {
            login();
        }
        // Index 2 of the bottom bar is the exam tab; when login is asked for, it happens before
        // the tab is opened.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(2));
    }

    private View ex(int id) {
        // Throws AssertionError rather than returning null when no ExFragment is attached; the
        // fragment's view must already exist.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no exam tab");
    }

    @SuppressWarnings("unchecked")
    private static List<String> subjects(Intent intent) {
        List<String> names = new ArrayList<>();
        // The "exKmParams" extra is read as a list of ExKmParam; the names keep that list's order,
        // so get(0) is the first subject offered.
        for (ExKmParam p : (List<ExKmParam>) intent.getSerializableExtra("exKmParams")) {
            names.add(p.getExamName());
        }
        return names;
    }

    /** Taps an entry (again while the tab still loads the category's subjects) and opens the screen it starts. */
    private <T extends Activity> T open(int entry, Class<T> cls, String firstSubject) {
        // A one-element array lets the lambda hand the intent out; each try consumes the started
        // intent, so none is left behind for the next tap.
        Intent[] started = new Intent[1];
        waitFor("the subjects", () -> {
            click(ex(entry));
            started[0] = shadowOf(app()).getNextStartedActivity();
            // A stale intent from before the subjects loaded fails this check, and the wait taps
            // again.
            return firstSubject.equals(subjects(started[0]).get(0));
        });
        return launch(cls, started[0]);
    }

    /** Waits for text under root, then taps its row (list item) or the clickable view holding it. */
    private static void tap(View root, String text) {
        waitFor(text, () -> findText(root, text) != null);
        View v = findText(root, text);
        // Climbs from the text view until it reaches a view with a click listener or a direct
        // child of an AdapterView; a TextView inside a ListView row, for example, stops at the
        // row.
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.hasOnClickListeners()) {
            click(v);
        } else {
            // List rows need performItemClick with the row's position and id so that the list's
            // item listener runs; idle lets the click's work finish.
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
            idle();
        }
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /** The popup shown last over the screen. */
    private static View popup(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The last child of the content frame is taken as the newest popup, which assumes popups
        // are added there on top.
        return content.getChildAt(content.getChildCount() - 1);
    }

    /** Waits for the app to start a screen, then launches it. */
    private <T extends Activity> T started(Class<T> cls) {
        // peek leaves the intent in place so that launchStarted can still take it.
        waitFor(cls.getSimpleName(), () -> shadowOf(app()).peekNextStartedActivity() != null);
        return launchStarted(cls);
    }

    private static View dialog() {
        // Waits until the latest dialog is showing, then returns its decor view so that tap can
        // search its text.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachEntryOpensItsScreenForTheChosenCategory() throws Exception {
        examTab(true);
        // After login, the category shown is expected to be 一级建造师.
        assertEquals("一级建造师", ((TextView) ex(R.id.title)).getText().toString());
        // This first open waits until the category's subjects have loaded, so the loop's single
        // clicks get full intents.
        open(R.id.zj_ll, Chapters_1Activity.class, "建设工程经济");
        // entries, screens, titles and shows are read together by index, so they must keep the
        // same length and order; ct_ll and sc_ll both open ColKmActivity and are told apart by
        // title.
        int[] entries = {R.id.zj_ll, R.id.zt_ll, R.id.mn_ll, R.id.fz_ll, R.id.mr_ll, R.id.ct_ll, R.id.ztjl_ll, R.id.sc_ll};
        Class<?>[] screens = {Chapters_1Activity.class, YearisActivity.class, MoniActivity.class, FzmkActivity.class,
                OnedayActivity.class, ColKmActivity.class, HistExActivity.class, ColKmActivity.class};
        String[] titles = {"章节练习", "历年真题", "模拟试卷", "仿真模考", "每日一练", "我的错题", "做题记录", "我的收藏"};
        String[] shows = {"第1章 建设工程经济基础", "2020年建设工程经济真题", "建设工程经济模拟试卷（一）", "建设工程经济仿真模考（进行中）",
                "建设工程经济每日一练（一）", "建设工程经济", "做题记录", "建设工程经济"};
        for (int i = 0; i < entries.length; i++) {
            click(ex(entries[i]));
            @SuppressWarnings("unchecked")
            Activity a = launchStarted((Class<Activity>) screens[i]);
            String row = shows[i];
            waitFor(row, () -> findText(a, row) != null);
            assertEquals(titles[i], title(a));
            // Only screens started with the subjects extra are checked for the category's two
            // subjects.
            if (a.getIntent().hasExtra("exKmParams")) {
                assertEquals(List.of("建设工程经济", "建设工程项目管理"), subjects(a.getIntent()));
            }
        }
    }

    @Test
    public void aChapterWithSavedProgressOffersContinueOrRestartAndTheSubjectCanBeSwitched() throws Exception {
        examTab(true);
        Chapters_1Activity chapters = open(R.id.zj_ll, Chapters_1Activity.class, "建设工程经济");
        tap(chapters, "第1章 建设工程经济基础");
        tap(chapters, "1.1 基本概念");
        AnswerActivity answer = started(AnswerActivity.class);
        // shape is 0 for a fresh start; after a saved session, continuing gives 2 and restarting
        // gives 0 again.
        assertEquals(0, answer.getIntent().getIntExtra("shape", -1));
        // Answering one question leaves progress, which the back prompt's "是" then saves.
        tap(answer, "应遵循相关规范和标准");
        click(answer, R.id.back);
        tap(dialog(), "是");
        waitFor("the saved progress", answer::isFinishing);

        tap(chapters, "1.1 基本概念");
        tap(dialog(), "继续做题");
        assertEquals(2, started(AnswerActivity.class).getIntent().getIntExtra("shape", -1));
        tap(chapters, "1.1 基本概念");
        tap(dialog(), "重新做题");
        assertEquals(0, started(AnswerActivity.class).getIntent().getIntExtra("shape", -1));

        // right_rl opens the subject switch, and the chapters then reload for the other subject.
        click(chapters, R.id.right_rl);
        tap(chapters, "建设工程项目管理");
        waitFor("the other subject's chapters", () -> findText(chapters, "第1章 建设工程项目管理基础") != null);
    }

    @Test
    public void withoutLoginTheListsAskForTheLoginOrStayEmpty() throws Exception {
        examTab(false);
        Chapters_1Activity chapters = open(R.id.zj_ll, Chapters_1Activity.class, "建设工程经济");
        tap(chapters, "第1章 建设工程经济基础");
        tap(chapters, "1.1 基本概念");
        // Starting a section without login opens the login screen, and back_ll closes it.
        click(started(LoginActivity.class), R.id.back_ll);
        // Exactly one child in the content frame means no popup was left above the chapters after
        // the login screen closed.
        assertEquals("no loading popup left over the chapters", 1, ((ViewGroup) chapters.findViewById(android.R.id.content)).getChildCount());

        YearisActivity yearis = open(R.id.zt_ll, YearisActivity.class, "建设工程经济");
        tap(yearis, "2020年建设工程经济真题");
        idleFor(1000);
        // Without login, tapping a past paper starts no screen within a second.
        assertNull(shadowOf(app()).getNextStartedActivity());
        MoniActivity moni = open(R.id.mn_ll, MoniActivity.class, "建设工程经济");
        // fz_ll is clicked on the exam tab while MoniActivity is open; both lists stay empty
        // without login.
        click(ex(R.id.fz_ll));
        FzmkActivity fzmk = launchStarted(FzmkActivity.class);
        idleFor(1000);
        assertEquals(0, ((ListView) moni.findViewById(R.id.lv)).getCount());
        assertEquals(0, ((ListView) fzmk.findViewById(R.id.lv)).getCount());

        OnedayActivity oneday = open(R.id.mr_ll, OnedayActivity.class, "建设工程经济");
        // the login screen opens at most once a second
        waitFor("the login screen", () -> {
            tap(oneday, "建设工程经济每日一练（一）");
            return shadowOf(app()).peekNextStartedActivity() != null;
        });
        // Takes the login screen that the repeated tap started.
        started(LoginActivity.class);
    }

    @Test
    public void thePaperListPagesWhenPulledUpAndRefreshesWhenPulledDown() throws Exception {
        examTab(true);
        click(ex(R.id.fz_ll));
        FzmkActivity fzmk = launchStarted(FzmkActivity.class);
        ListView list = fzmk.findViewById(R.id.lv);
        // A page holds 20 papers.
        waitFor("the first page", () -> list.getCount() == 20);
        // Scrolls to the last row so the pull at the bottom loads more; pull with false is the
        // upward pull.
        list.setSelection(19);
        idle();
        pull(fzmk.findViewById(R.id.flash_layout), false);
        waitFor("the second page", () -> list.getCount() == 40);
        // Goes back to the top so the downward pull refreshes; the count returns to 20, so a
        // refresh replaces the pages loaded before rather than adding to them.
        list.setSelection(0);
        idle();
        pull(fzmk.findViewById(R.id.flash_layout), true);
        waitFor("the first page again", () -> list.getCount() == 20);
    }

    @Test
    public void aSimulatedExamOpensOnlyInsideItsWindow() throws Exception {
        examTab(true);
        click(ex(R.id.fz_ll));
        FzmkActivity fzmk = launchStarted(FzmkActivity.class);
        tap(fzmk, "建设工程经济仿真模考（未开始）");
        // A paper that has not started only shows a toast, and peek finds no started screen.
        assertEquals("尚未开始考试", toast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(fzmk, "建设工程经济仿真模考（进行中）");
        waitFor("the paper", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent paper = shadowOf(app()).getNextStartedActivity();
        assertEquals(TpaperActivity.class.getName(), paper.getComponent().getClassName());
        // The test treats initSp as milliseconds: 110 * 60000 = 6,600,000 and 115 * 60000 =
        // 6,900,000, so the time left must be over 110 minutes and at most 115.
        long left = paper.getLongExtra("initSp", 0);
        assertTrue("time left " + left, left > 110 * 60000L && left <= 115 * 60000L);
    }

    @Test
    public void switchingCategoryChangesTheTitleAndTheListsAndHolds() throws Exception {
        examTab(true);
        // right_rl opens the category popup over the main screen.
        click(ex(R.id.right_rl));
        tap(popup(main), "二级建造师");
        assertEquals("二级建造师", ((TextView) ex(R.id.title)).getText().toString());
        // The choice is also stored: greenDAO's unique() accepts at most one ChooseClassEntity
        // with IsChoose 1, and that row must carry the new name.
        assertEquals("二级建造师", DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder()
                .where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique().getName());
        // The new category's first subject differs, so open keeps tapping until the intents carry
        // it.
        YearisActivity yearis = open(R.id.zt_ll, YearisActivity.class, "建设工程施工管理");
        waitFor("the category's papers", () -> findText(yearis, "2020年建设工程施工管理真题") != null);

        // Index 3 of the bottom bar holds a second category switch; a change there must update
        // both that tab's name and the exam tab's title.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(3));
        click(main, R.id.to_change_class);
        tap(popup(main), "监理工程师");
        assertEquals("监理工程师", ((TextView) main.findViewById(R.id.ex_name_tv)).getText().toString());
        assertEquals("监理工程师", ((TextView) ex(R.id.title)).getText().toString());
        // The mock papers then open with the third category's first subject.
        open(R.id.mn_ll, MoniActivity.class, "建设工程监理基本理论和相关法规");
    }
}
