/*
 * Drives the error book, the collections and the exam history through the app's real screens, with
 * one Robolectric test per flow. Each test enters the main screen and usually logs in. It then
 * makes data by answering, collecting or submitting questions, and follows that data into the list
 * screens. Lists are checked through tab, rows and row, which read a fragment's RecyclerView by
 * id; review screens opened from a row are checked with page and text from AnswerTest.
 */
package com.xx.yy;

import static com.xx.yy.AnswerTest.PAPER;
import static com.xx.yy.AnswerTest.SECTION;
import static com.xx.yy.AnswerTest.page;
import static com.xx.yy.AnswerTest.pick;
import static com.xx.yy.AnswerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.toex.answer.AnswerActivity;
import com.xx.yy.m.toex.col.ColActivity;
import com.xx.yy.m.toex.col.colkm.ColKmActivity;
import com.xx.yy.m.toex.col.sjcol.SjColFragment;
import com.xx.yy.m.toex.col.zjcol.ZjColFragment;
import com.xx.yy.m.toex.editex.EditExActivity;
import com.xx.yy.m.toex.editsj.EditsjActivity;
import com.xx.yy.m.toex.error.ErrorActivity;
import com.xx.yy.m.toex.error.sjerror.SjerrorFragment;
import com.xx.yy.m.toex.error.zjerror.ZjerrorFragment;
import com.xx.yy.m.toex.histex.HistExActivity;
import com.xx.yy.m.toex.histex.operation.OperationFragment;
import com.xx.yy.m.toex.histex.prolist.ProListFragment;
import com.xx.yy.m.toex.tpaper.TpaperActivity;

import org.junit.Test;

/** Error book, collections and exam history, reached from the exam tab. */
public class ErrorBookTest extends AppTestBase {
    /**
     * Set at the start of each test by enterMain; fromExamTab and the screen starters read it, so
     * it must be assigned before they run.
     */
    private MainActivity main;

    /** Opens an entry of the exam tab. */
    private <T extends Activity> T fromExamTab(int entry, Class<T> cls) {
        // Index 2 of the bottom bar is the exam tab, the same index ExamTest uses; the entry id
        // can only be clicked after that tab is shown.
        click(((BottomBarLayout) main.findViewById(R.id.bbl)).getChildAt(2));
        click(main, entry);
        return launchStarted(cls);
    }

    /** Taps the row of the subject 建设工程经济 in the subject pick. */
    private static void pickSubject(ColKmActivity km) {
        // The subject rows load after the screen opens, so the wait comes first; findText is
        // called again because the lambda keeps no result.
        waitFor("the subjects", () -> findText(km, "建设工程经济") != null);
        tap(findText(km, "建设工程经济"));
    }

    /**
     * Waits for page to be non-null, then idles 500 ms more so the current question's views are
     * filled before callers read them or pick on them.
     */
    private <T extends Activity> T questions(Class<T> cls) {
        T a = launchStarted(cls);
        waitFor("the questions", () -> page(a) != null);
        idleFor(500);
        return a;
    }

    /** Chapter practice with questions 1 and 2 answered wrong (B and A; A and B are right). */
    private AnswerActivity answerWrongInPractice() {
        AnswerActivity.startActivity(main, SECTION, 0, "1.1 基本概念");
        AnswerActivity a = questions(AnswerActivity.class);
        pick(a, "B");
        click(a, R.id.l_next);
        idleFor(500);
        pick(a, "A");
        // Blocks until two mistakes are stored, so a test that opens the error book right after
        // finds both rows.
        AnswerTest.waitForMistakes(2);
        return a;
    }

    /** Answers question 1 with A, moves to question 2 and leaves, saving the progress. */
    private static void answerOneAndSave(Activity a) {
        pick(a, "A");
        click(a, R.id.l_next);
        // A longer idle than elsewhere lets the move to question 2 finish before back is pressed,
        // so the saved progress points at question 2; the history test later expects "2/6".
        idleFor(1500);
        click(a, R.id.back);
        // Confirms the save prompt; the screen finishing is the sign that the progress was
        // written.
        clickInDialog("是");
        waitFor("the progress saved", a::isFinishing);
    }

    /** The paper with question 1 right (A) and 2 wrong (A), handed in. */
    private void submitPaper() {
        TpaperActivity.startActivity(main, PAPER, 0, true);
        TpaperActivity t = questions(TpaperActivity.class);
        pick(t, "A");
        click(t, R.id.l_next);
        idleFor(500);
        pick(t, "A");
        // to_sub hands in the paper; with question 1 right and question 2 wrong, the history test
        // expects a score of 2.0 out of 50.0.
        click(t, R.id.to_sub);
        clickInDialog("是");
        waitFor("the score card", () -> t.findViewById(R.id.score_tv) != null);
    }

    /** The view of the tab showing fragment cls. */
    private static View tab(Activity a, Class<?> cls) {
        // Returns the root view of the first attached fragment of type cls, or null when none is
        // attached yet, so callers switch tabs before looking one up.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    private static int rows(View tab) {
        // Counts every item the adapter holds, not only the laid-out rows, so waiting on it
        // follows the loaded data.
        return ((RecyclerView) tab.findViewById(R.id.info_recler)).getAdapter().getItemCount();
    }

    private static View row(View tab, int i) {
        // getChildAt returns the i-th attached child view, so i must be a row that is on screen;
        // the tests use only the first two.
        return ((RecyclerView) tab.findViewById(R.id.info_recler)).getChildAt(i);
    }

    /** Runs the menu entry of a review screen; it closes without opening the login screen. */
    private static void menu(Activity review, String entry, String toast) {
        // right_rl opens the screen's menu, and the entry's text is then tapped inside it.
        click(review, R.id.right_rl);
        tap(findText(review, entry));
        // The review screen closing marks the action as done before the toast is read.
        waitFor("the menu action", review::isFinishing);
        assertEquals(toast, toast());
        idle();
        // getNextStartedActivity consumes the next started intent; null after idle means that
        // neither the action nor the close started any screen, the login screen included.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void wrongPracticeAnswerIsInTheChapterErrorBookAndOpensInLookModeWithTheStoredAnswer() throws Exception {
        main = enterMain();
        // ct_ll opens the subject pick that leads to the error book.
        ColKmActivity km = fromExamTab(R.id.ct_ll, ColKmActivity.class);
        pickSubject(km);
        // Picking a subject without login starts the login screen, which is launched and passed
        // before any answer exists.
        launchStarted(LoginActivity.class);
        login();
        answerWrongInPractice();

        // After login, picking again opens the error book for that subject.
        pickSubject(km);
        ErrorActivity book = launchStarted(ErrorActivity.class);
        View zj = tab(book, ZjerrorFragment.class);
        waitFor("the error book rows", () -> rows(zj) == 2);
        // Row 1 is expected to hold question 1 (answered B, right answer A), shown as 2 of 2, so
        // the list puts the later mistake first.
        click(row(zj, 1).findViewById(R.id.look_ex));
        EditExActivity look = questions(EditExActivity.class);
        assertEquals("2/2", text(look, R.id.pro_tv));
        assertTrue(text(page(look), R.id.content_text).contains("下列说法正确的是"));
        assertEquals(View.VISIBLE, page(look).findViewById(R.id.ans_ll).getVisibility());
        assertEquals("B", text(page(look), R.id.my_as_tv));
        assertEquals("A", text(page(look), R.id.as_tv));
    }

    @Test
    public void redoShowsAJudgeVerdictAtOnceAndRemovingItOpensNoLoginScreenAndTheReloadedListIsWithoutIt() throws Exception {
        main = enterMain();
        login();
        AnswerActivity a = answerWrongInPractice();
        // Opens the answer card and jumps to question 4, a true/false question, where F is stored
        // as a third mistake.
        click(a, R.id.ans_card_ll);
        tap(findText(a.findViewById(R.id.list), "4"));
        pick(a, "F");
        AnswerTest.waitForMistakes(3);
        ErrorActivity.startActivity(main, "10111");
        ErrorActivity book = launchStarted(ErrorActivity.class);
        View zj = tab(book, ZjerrorFragment.class);
        waitFor("the error book rows", () -> rows(zj) == 3);
        // Row 0 is expected to be the newest mistake, question 4; its study_ex starts a redo where
        // T is right, and the verdict shows at once without handing in.
        click(row(zj, 0).findViewById(R.id.study_ex));
        EditExActivity redo = questions(EditExActivity.class);
        pick(redo, "T");
        assertEquals("正确", text(redo, R.id.as_show_tx));
        menu(redo, "删除本题", "删除成功");
        // Pulling down reloads the list, so the count drops only if the delete was stored; the
        // removed question no longer leads the list.
        pull(zj.findViewById(R.id.refresh), true);
        waitFor("the reloaded list", () -> rows(zj) == 2);
        assertFalse(text(row(zj, 0), R.id.title_tv).contains("应当有计划"));
    }

    @Test
    public void favouriteCollectedWhileAnsweringIsInCollectionsAndUnCollectingRemovesIt() throws Exception {
        main = enterMain();
        login();
        AnswerActivity.startActivity(main, SECTION, 0, "1.1 基本概念");
        AnswerActivity a = questions(AnswerActivity.class);
        // The favourite is made from the answer screen's menu; waiting on the toast makes sure it
        // is stored before the collections open.
        click(a, R.id.right_rl);
        tap(findText(a, "收藏本题"));
        waitFor("the favourite", () -> "收藏成功".equals(toast()));

        // sc_ll opens the same subject pick as the error book entry, but here it leads to
        // ColActivity.
        ColKmActivity km = fromExamTab(R.id.sc_ll, ColKmActivity.class);
        pickSubject(km);
        ColActivity col = launchStarted(ColActivity.class);
        View zj = tab(col, ZjColFragment.class);
        waitFor("the collection row", () -> rows(zj) == 1);
        assertTrue(text(zj, R.id.title_tv).contains("下列说法正确的是"));
        click(zj.findViewById(R.id.look_ex));
        // Opens the only row in look mode, then runs the menu's uncollect entry, which closes the
        // screen without starting a login screen.
        menu(questions(EditExActivity.class), "取消收藏", "已取消收藏");
        pull(zj.findViewById(R.id.refresh), true);
        waitFor("the reloaded list", () -> rows(zj) == 0);
    }

    @Test
    public void paperFavouriteIsInThePaperCollectionsAndUnCollectingRemovesIt() throws Exception {
        main = enterMain();
        login();
        TpaperActivity.startActivity(main, PAPER, 0, true);
        TpaperActivity t = questions(TpaperActivity.class);
        click(t, R.id.right_rl);
        tap(findText(t, "收藏本题"));
        waitFor("the favourite", () -> "收藏成功".equals(toast()));

        ColActivity.startActivity(main, "10111");
        ColActivity col = launchStarted(ColActivity.class);
        // Switches to the paper tab so that its SjColFragment is looked up after the tab change.
        click(findText(col, "试卷收藏"));
        View sj = tab(col, SjColFragment.class);
        waitFor("the collection row", () -> rows(sj) == 1);
        click(sj.findViewById(R.id.look_ex));
        // Paper questions open in EditsjActivity rather than EditExActivity.
        Activity look = questions(EditsjActivity.class);
        assertTrue(text(page(look), R.id.content_text).contains("下列说法正确的是"));
        menu(look, "取消收藏", "已取消收藏");
        pull(sj.findViewById(R.id.refresh), true);
        waitFor("the reloaded list", () -> rows(sj) == 0);
    }

    @Test
    public void savedPaperAndChapterContinueFromHistory() throws Exception {
        main = enterMain();
        login();
        AnswerActivity.startActivity(main, SECTION, 0, "1.1 基本概念");
        // Chapter progress is saved first and the paper second; the history list is expected to
        // show the paper on row 0.
        answerOneAndSave(questions(AnswerActivity.class));
        TpaperActivity.startActivity(main, PAPER, 0, true);
        answerOneAndSave(questions(TpaperActivity.class));

        HistExActivity h = fromExamTab(R.id.ztjl_ll, HistExActivity.class);
        View pro = tab(h, ProListFragment.class);
        waitFor("the saved progress", () -> rows(pro) == 2);
        assertEquals("建设工程经济模拟试卷（一）", text(row(pro, 0), R.id.title_tv));
        click(row(pro, 0).findViewById(R.id.study_ex));
        TpaperActivity paper = questions(TpaperActivity.class);
        // Resumes at question 2 of 6, where the save left it, and the countdown carries on from
        // just under two hours.
        assertEquals("2/6", text(paper, R.id.pro_tv));
        assertTrue(text(paper, R.id.count_down_view).startsWith("01:59:"));
        // per_ll goes back to question 1; as_check_tv then shows its stored answer A.
        click(paper, R.id.per_ll);
        idleFor(500);
        click(page(paper).findViewById(R.id.as_check_tv));
        assertEquals("A", text(page(paper), R.id.my_as_tv));

        assertEquals("1.1 基本概念", text(row(pro, 1), R.id.title_tv));
        click(row(pro, 1).findViewById(R.id.study_ex));
        AnswerActivity chapter = questions(AnswerActivity.class);
        assertEquals("2/6", text(chapter, R.id.pro_tv));
    }

    @Test
    public void submittedPaperShowsItsScoreInHistoryAndOpensForALook() throws Exception {
        main = enterMain();
        login();
        submitPaper();
        HistExActivity h = fromExamTab(R.id.ztjl_ll, HistExActivity.class);
        // Switches the history screen to its tab of handed-in papers.
        click(findText(h, "提交试卷"));
        View op = tab(h, OperationFragment.class);
        waitFor("the submitted paper", () -> rows(op) == 1);
        // The scored points and the full marks come from two views and are joined so they compare
        // as one string.
        assertEquals("2.0/50.0", text(op, R.id.ed_code) + "/" + text(op, R.id.all_code));
        click(op.findViewById(R.id.look_ex));
        TpaperActivity look = questions(TpaperActivity.class);
        // In look mode the hand-in button is gone, and each answered question shows its answer
        // block.
        assertEquals(View.GONE, look.findViewById(R.id.to_sub).getVisibility());
        click(look, R.id.l_next);
        idleFor(500);
        assertEquals(View.VISIBLE, page(look).findViewById(R.id.ans_ll).getVisibility());
        assertEquals("A", text(page(look), R.id.my_as_tv));
    }

    @Test
    public void paperMistakeIsInThePaperErrorBookAndRemovingItOpensNoLoginScreen() throws Exception {
        main = enterMain();
        login();
        submitPaper();
        ErrorActivity.startActivity(main, "10111");
        ErrorActivity book = launchStarted(ErrorActivity.class);
        // Switches the error book to its paper tab; only question 2 was wrong, so one row is
        // expected.
        click(findText(book, "试卷错题"));
        View sj = tab(book, SjerrorFragment.class);
        waitFor("the paper error row", () -> rows(sj) == 1);
        click(sj.findViewById(R.id.look_ex));
        Activity look = questions(EditsjActivity.class);
        assertEquals("A", text(page(look), R.id.my_as_tv));
        menu(look, "删除本题", "删除成功");
        pull(sj.findViewById(R.id.refresh), true);
        waitFor("the reloaded list", () -> rows(sj) == 0);
    }
}
