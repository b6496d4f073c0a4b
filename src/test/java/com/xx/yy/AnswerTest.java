/*
 * Tests chapter practice in AnswerActivity, timed papers in TpaperActivity and error reports in
 * ErrorRcoActivity. Questions sit as pages in the content_rec RecyclerView, so the helpers first
 * find the page on screen and then pick options by their exact text inside it. Server-side
 * results, such as stored mistakes, are read back with a direct POST to the stub server.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xx.yy.db.DbHelp;
import com.xx.yy.db.UserLoginInfoDao;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.m.toex.errorrco.ErrorRcoActivity;
import com.xx.yy.m.toex.tpaper.TpaperActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Chapter practice, the timed paper, the score card and error reports. */
public class AnswerTest extends AppTestBase {
    /** Section 1.1 and mock paper 1 of subject 10111 (建设工程经济); their questions come in type order 1,1,2,3,4,5. */
    static final int SECTION = 1011111, PAPER = 1011181;

    /** The question page on screen. */
    static View page(Activity a) {
        // Only the page scrolled into view starts at x 0; the neighbouring pages sit off to the
        // side. Before the questions load there is no child, and null is returned.
        RecyclerView rec = a.findViewById(R.id.content_rec);
        for (int i = 0; i < rec.getChildCount(); i++) {
            if (rec.getChildAt(i).getLeft() == 0) return rec.getChildAt(i);
        }
        return null;
    }

    static void pick(Activity a, String option) {
        // Searching only the visible page keeps the same option label on a neighbouring page from
        // being hit.
        tap(findText(page(a), option));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits until the server holds n chapter mistakes of the subject for the user logged in. */
    static void waitForMistakes(int n) {
        // A login is required, since its agency id picks the student. The query asks for page 1,
        // ten entries, of subject 10111's chapter mistakes.
        String form = "paperType=1&page=1&pagesize=10&examPid=10111&stuId=" + DbHelp.getIntance().getLogin().getAgencyId();
        // Splitting on the "questId" key gives one piece more than the number of entries, so one
        // mistake gives 2 pieces. The server is polled because the app reports mistakes
        // asynchronously.
        waitFor("the mistakes on the server", () -> post("/api/m/mistakes", form).split("\"questId\"").length == n + 1);
    }

    <T extends Activity> T opened(Class<T> cls) {
        T a = launchStarted(cls);
        // The questions arrive from the server after launch, so the test waits until a page is on
        // screen.
        waitFor("the questions", () -> page(a) != null);
        return a;
    }

    /** Chapter practice of section 1.1, opened from the main screen after a login. */
    private AnswerActivity practice() throws Exception {
        // The main screen serves as the context that starts the practice. login() then opens a
        // separate login screen and waits for the stored login.
        MainActivity main = enterMain();
        login();
        AnswerActivity.startActivity(main, SECTION, 0, "1.1 基本概念");
        return opened(AnswerActivity.class);
    }

    @Test
    public void chapterAnswersShowTheirVerdictAndAnalysisAndTheWrongOneGoesToTheErrorBook() throws Exception {
        AnswerActivity a = practice();
        pick(a, "A");
        assertEquals("正确", text(a, R.id.as_show_tx));
        click(page(a).findViewById(R.id.as_check_tv));
        assertTrue(text(page(a), R.id.ans_info_tv).startsWith("本题考查"));
        click(a, R.id.ans_card_ll);
        // Per SECTION's type order 1,1,2,3,4,5, position 4 on the card is the first type-3
        // question. pro_tv reads it as 4 of 6.
        tap(findText(a.findViewById(R.id.list), "4"));
        assertEquals("4/6", text(a, R.id.pro_tv));
        pick(a, "F");
        assertEquals("错误", text(a, R.id.as_show_tx));
        // Only the wrong answer to question 4 is recorded, so the server ends up with exactly one
        // mistake.
        waitForMistakes(1);
    }

    @Test
    public void progressSavedOnLeavingContinuesAtTheSameQuestion() throws Exception {
        MainActivity main = enterMain();
        login();
        AnswerActivity.startActivity(main, SECTION, 0, "1.1 基本概念");
        AnswerActivity a = opened(AnswerActivity.class);
        pick(a, "A");
        click(a, R.id.l_next);
        // Simulated time lets the page change settle before back is pressed.
        idleFor(500);
        click(a, R.id.back);
        // Answering asks whether to save on leaving. Confirming saves and finishes the screen with
        // a success toast.
        clickInDialog("是");
        waitFor("the save", a::isFinishing);
        assertEquals("保存成功", toast());

        AnswerActivity.startActivity(main, SECTION, 2, "1.1 基本概念");
        AnswerActivity again = opened(AnswerActivity.class);
        idleFor(500);
        // Reopening with 2 as the third argument lands on question 2. Stepping back to question 1
        // shows its saved correct verdict.
        assertEquals("2/6", text(again, R.id.pro_tv));
        click(again, R.id.per_ll);
        idleFor(500);
        assertEquals("正确", text(again, R.id.as_show_tx));
    }

    @Test
    public void clearingTheLastChoiceOfAMultipleChoiceQuestionLeavesNothingToSave() throws Exception {
        AnswerActivity a = practice();
        click(a, R.id.ans_card_ll);
        // Position 3 is the type-2 question. Picking A twice selects it and then clears it, so no
        // answer is left and back finishes without a save dialog.
        tap(findText(a.findViewById(R.id.list), "3"));
        pick(a, "A");
        pick(a, "A");
        click(a, R.id.back);
        assertTrue("no save prompt", a.isFinishing());
    }

    @Test
    public void submittedPaperShowsTheServersScoreAndItsCardHeadsTheComprehensiveQuestion() throws Exception {
        MainActivity main = enterMain();
        login();
        TpaperActivity.startActivity(main, PAPER, 0, true);
        TpaperActivity t = opened(TpaperActivity.class);
        pick(t, "A");
        click(t, R.id.l_next);
        idleFor(500);
        pick(t, "A");
        click(t, R.id.to_sub);
        clickInDialog("是");
        waitFor("the score card", () -> t.findViewById(R.id.score_tv) != null);
        // The score card text comes from the server's grading of the two answers.
        assertEquals("得分：2.0  总分：50.0", text(t, R.id.score_tv));
        click(t, R.id.click_to_dismiss);
        click(t, R.id.ans_card_ll);
        assertNotNull(findText(t, "【综合题】"));
    }

    @Test
    public void countdownReachingZeroAsksToHandInAndNoCloses() throws Exception {
        MainActivity main = enterMain();
        login();
        // The fifth argument sets the countdown to 3000 ms. The 3500 ms of simulated time below
        // pass it.
        TpaperActivity.startActivity(main, PAPER, 0, true, 3000L);
        TpaperActivity t = opened(TpaperActivity.class);
        idleFor(3500);
        // When the countdown ends, the latest dialog asks whether to hand in the paper. Declining
        // closes the paper.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "考试时间到是否交卷？"));
        clickInDialog("否");
        assertTrue(t.isFinishing());
    }

    @Test
    public void errorReportChecksTypeThenLoginThenTextAndSendsAFullOne() throws Exception {
        AnswerActivity a = practice();
        click(a, R.id.right_rl);
        tap(findText(a, "试题纠错"));
        ErrorRcoActivity e = launchStarted(ErrorRcoActivity.class);
        // The report checks its error type first, so an empty submit is refused before login or
        // text are looked at.
        click(e, R.id.to_sub);
        assertEquals("请选择错误类型", toast());
        click(e, R.id.select_view);
        tap(findText(e, "答案有误"));
        UserLoginInfoDao dao = DbHelp.getIntance().getDaoSession().getUserLoginInfoDao();
        UserLoginInfo user = DbHelp.getIntance().getLogin();
        // Deleting every stored login makes getLogin() return null, so the second check fires.
        // Reinserting the same saved entity restores the login for the text check.
        dao.deleteAll();
        click(e, R.id.to_sub);
        assertEquals("请先登录", toast());
        dao.insert(user);
        click(e, R.id.to_sub);
        assertEquals("请先输入详细内容", toast());
        type(e, R.id.ed_content, "选项B的文字有错别字");
        click(e, R.id.to_sub);
        waitFor("the report", e::isFinishing);
        assertEquals("提交成功，感谢您的纠错", toast());
    }
}
