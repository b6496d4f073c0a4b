/*
 * Drives the home tab of MainActivity under Robolectric against the stub server, checking what
 * each section loads and where each click leads. Every test enters Main, finds HomeFragment's view
 * through the fragment manager, optionally switches the exam category, and waits for text or
 * visibility that only appears once the server has answered. Clicks are checked by the toast they
 * raise, by the next started activity's intent, or by the state left in the database and in other
 * tabs. started() consumes one queued intent per call, so each click that launches a screen is
 * paired with exactly one started() or launchStarted() before the next click. settle() is used
 * where no visible change can be waited on.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ask.AskActivity;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.ex.ExFragment;
import com.xx.yy.m.main.home.HomeFragment;
import com.xx.yy.m.main.home.asklist.AskListActivity;
import com.xx.yy.m.main.home.bean.BannerParam;
import com.xx.yy.m.main.home.zxlist.ZxlistActivity;
import com.xx.yy.m.main.home.zxlist.zxdetail.ZxDetailActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.m.toex.tpaper.TpaperActivity;
import com.xx.yy.m.web.WebActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Home tab, news and hot questions. */
public class HomeTest extends AppTestBase {

    /**
     * Scans the fragments currently added to main's support fragment manager and returns the view
     * of the first one that is an instance of cls; a tab that was never added fails the test with
     * an AssertionError naming the class, not a NullPointerException.
     */
    private static View tab(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static String bannerTitle(View home) {
        // The adapter is read fresh on every call because the banner is rebuilt when the category
        // changes.
        BannerAdapter<?, ?> a = ((Banner<?, ?>) home.findViewById(R.id.home_baner)).getAdapter();
        // Returning "" while no adapter is set lets waitFor conditions that compare the title with
        // equals or startsWith stay false instead of throwing; item 0 is cast to
        // BannerParam.DataBean.
        return a == null ? "" : ((BannerParam.DataBean) a.getData(0)).getWebTitle();
    }

    /** The clickable row (id item) around the text. */
    private static View row(View root, String text) {
        // The text must sit inside an ancestor with id item, because the loop below stops only at
        // that id.
        View v = findText(root, text);
        assertNotNull(text, v);
        while (v.getId() != R.id.item) v = (View) v.getParent();
        return v;
    }

    private static Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so successive calls check
        // launches in the order they happened.
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", i);
        // Only the component's class name is compared, so extras and flags are left for the caller
        // to check on the returned intent.
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Gives the app's network threads a moment to answer. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms simulated main-looper time plus 30 ms real sleep give about 500 ms
        // on the looper and 300 ms wall time; the sleep lets background network threads post their
        // replies, and idling runs those posted callbacks.
        for (int i = 0; i < 10; i++) {
            idleFor(50);
            Thread.sleep(30);
        }
    }

    private MainActivity homeOf(String category) {
        MainActivity main = enterMain();
        View home = tab(main, HomeFragment.class);
        // 一级建造师 is the category shown on entry, as the first test waits for its page without
        // clicking, so only other categories are chosen from the viewpagertab strip.
        if (!category.equals("一级建造师")) click(findText(home.findViewById(R.id.viewpagertab), category));
        // The headline "<category>考试报名时间公布" is the signal that the page has loaded for that
        // category; for example, 安全工程师 waits for 安全工程师考试报名时间公布.
        waitFor("the home page", () -> findText(home, category + "考试报名时间公布") != null);
        return main;
    }

    @Test
    public void switchingCategoryReloadsBannerQaAndNewsAndTheExamTabShowsIt() {
        MainActivity main = enterMain();
        View home = tab(main, HomeFragment.class);
        // All three conditions are needed because the news, the banner and the Q&A preview
        // (inc_wd) each arrive from separate requests.
        waitFor("the home page", () -> findText(home, "一级建造师考试报名时间公布") != null
                && bannerTitle(home).equals("一级建造师招生简章") && home.findViewById(R.id.inc_wd).getVisibility() == View.VISIBLE);
        click(findText(home.findViewById(R.id.viewpagertab), "二级建造师"));
        waitFor("the new category", () -> findText(home, "二级建造师考试报名时间公布") != null
                && bannerTitle(home).equals("二级建造师招生简章"));
        // The first Q&A preview row is expected to read PMP 的五大过程组是什么？ after the switch to 二级建造师.
        assertEquals("PMP 的五大过程组是什么？", ((TextView) home.findViewById(R.id.tv_wd_1)).getText().toString());
        // The chosen category is stored in the ChooseClassEntity table; unique() expects exactly
        // one row with IsChoose equal to 1, so the switch must clear the earlier choice.
        assertEquals("二级建造师", DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder()
                .where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique().getName());
        // The exam tab's title follows the category chosen on the home tab.
        assertEquals("二级建造师", ((TextView) tab(main, ExFragment.class).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void gridCellsOpenTheirScreensOrSayNotOpenYet() {
        MainActivity main = homeOf("一级建造师");
        View home = tab(main, HomeFragment.class);
        // 招生简章 only raises the 暂未开放 toast and starts nothing, so the next started() call meets the
        // free-trial launch.
        click(row(home, "招生简章"));
        assertEquals("暂未开放", toast());
        click(row(home, "免费试听"));
        assertTrue(started(WebActivity.class).getStringExtra("WEB_URL").contains("courses.example"));
        click(row(home, "有问必答"));
        started(AskActivity.class);
        click(row(home, "听课记录"));
        started(RecordActivity.class);
        click(row(home, "免费练题"));
        // 免费练题 starts no activity; it moves Main's vp_content pager to page index 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
    }

    @Test
    public void bannerImageOpensItsWebPage() {
        View home = tab(homeOf("监理工程师"), HomeFragment.class);
        // Both the banner title and the bn_im view are awaited, because the image view exists only
        // after the banner has bound its data.
        waitFor("the banner", () -> bannerTitle(home).startsWith("监理工程师") && home.findViewById(R.id.bn_im) != null);
        click(home.findViewById(R.id.bn_im));
        Intent web = started(WebActivity.class);
        // The banner's WEB_URL is built on the stub server's base URL, and TITLE carries the
        // banner's title.
        assertTrue(web.getStringExtra("WEB_URL").startsWith(server() + "/pages/banner"));
        assertTrue(web.getStringExtra("TITLE").startsWith("监理工程师"));
    }

    @Test
    public void qaPreviewOpensTheQuestionDetail() {
        View home = tab(homeOf("一级建造师"), HomeFragment.class);
        waitFor("the Q&A preview", () -> home.findViewById(R.id.inc_wd).getVisibility() == View.VISIBLE);
        // The title is read before the click so it can be compared with what DetailActivity loads
        // for the same question.
        String title = ((TextView) home.findViewById(R.id.tv_wd_2)).getText().toString();
        click(home.findViewById(R.id.tv_wd_2));
        DetailActivity detail = launchStarted(DetailActivity.class);
        waitFor("the question", () -> title.equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
    }

    @Test
    public void newsListRefreshesAndPagesAndARowOpensItsDetail() throws Exception {
        View home = tab(homeOf("安全工程师"), HomeFragment.class);
        click(home.findViewById(R.id.zx_to_all));
        ZxlistActivity list = launchStarted(ZxlistActivity.class);
        ListView lv = list.findViewById(R.id.lv);
        // The stub server holds three news items for 安全工程师.
        waitFor("the news list", () -> lv.getCount() == 3);
        // A pull-up that loads more, then a pull-down refresh; settle() stands in for waitFor
        // because the expected row count does not change.
        pull(list.findViewById(R.id.flash_layout), false);
        settle();
        pull(list.findViewById(R.id.flash_layout), true);
        settle();
        // Still 3 rows after both pulls shows that a load-more with no further items adds nothing
        // and a refresh replaces the rows rather than appending to them.
        assertEquals(3, lv.getCount());
        click(row(list.getWindow().getDecorView(), "安全工程师备考经验分享"));
        ZxDetailActivity detail = launchStarted(ZxDetailActivity.class);
        // The publish time appearing marks the article as loaded before its title and body are
        // read.
        waitFor("the article", () -> findText(detail, "2021-02-10 08:00:00") != null);
        assertEquals("安全工程师备考经验分享", ((TextView) detail.findViewById(R.id.m_title)).getText().toString());
        // trim() drops whitespace around the rendered body.
        assertEquals("制定计划、坚持练习、及时复习错题，是通过安全工程师考试的关键。",
                ((TextView) detail.findViewById(R.id.tv)).getText().toString().trim());
    }

    @Test
    public void newsBodyWithAnImageShowsTheImage() {
        View home = tab(homeOf("一级建造师"), HomeFragment.class);
        click(row(home, "一级建造师考试大纲解读"));
        ZxDetailActivity detail = launchStarted(ZxDetailActivity.class);
        TextView body = detail.findViewById(R.id.tv);
        // The condition holds only once the body contains the sentence and its first ImageSpan's
        // drawable is wider than 1 pixel; indexing [0] relies on the span being present once that
        // sentence is.
        waitFor("the body with its image", () -> body.getText().toString().contains("新版大纲对一级建造师考试内容作了调整")
                && ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0].getDrawable().getIntrinsicWidth() > 1);
    }

    @Test
    public void mockSlotsCheckTheirTimeWindowThenOpenThePaperOrOfferToContinue() throws Exception {
        // Mock slots appear only for a logged-in user, so login comes before the home page is
        // opened.
        login();
        View home = tab(homeOf("一级建造师"), HomeFragment.class);
        waitFor("the mock slots", () -> home.findViewById(R.id.inc_mk).getVisibility() == View.VISIBLE);
        assertEquals("建设工程经济仿真模考（未开始）", ((TextView) home.findViewById(R.id.mk_tv2)).getText().toString());
        click(home.findViewById(R.id.mk_rl2));
        // A slot that has not started yet (mk_rl2, labelled 未开始) raises the 尚未开始考试 toast and
        // launches nothing.
        assertEquals("尚未开始考试", toast());
        click(home.findViewById(R.id.mk_rl1));
        // peekNextStartedActivity leaves the intent queued, so started() below can still consume
        // and check it once the launch has happened.
        waitFor("the paper", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent paper = started(TpaperActivity.class);
        assertEquals(1011191, paper.getIntExtra("paperId", 0));
        // type 0 is the fresh-start launch; a continued paper later arrives with type 2.
        assertEquals(0, paper.getIntExtra("type", -1));

        UserLoginInfo user = DbHelp.getIntance().getLogin();
        // Saving progress for paper 1011191 under this user's agency id makes the next tap on slot
        // 1 offer to continue instead of opening the paper straight away.
        post("/api/m/saveProgress", "paperId=1011191&stuId=" + user.getAgencyId() + "&saveProgressId=0-1011191&fromFrontEnd=");
        click(home.findViewById(R.id.mk_rl1));
        waitFor("the progress dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续做题"));
        // Choosing 继续做题 in the dialog opens the same paper with type 2.
        assertEquals(2, started(TpaperActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void pullToRefreshReloadsTheHomeSectionsForTheNewLogin() throws Exception {
        View home = tab(homeOf("一级建造师"), HomeFragment.class);
        // Logged out, the mock section starts GONE.
        assertEquals(View.GONE, home.findViewById(R.id.inc_mk).getVisibility());
        login();
        // A pull-down refresh after logging in must reload the sections, since nothing else
        // re-requests them for the new user.
        pull(home.findViewById(R.id.flash_layout), true);
        waitFor("the mock slots", () -> home.findViewById(R.id.inc_mk).getVisibility() == View.VISIBLE);
        assertEquals("建设工程经济仿真模考（进行中）", ((TextView) home.findViewById(R.id.mk_tv1)).getText().toString());
    }

    @Test
    public void hotQuestionsOfASubjectPageWithLoadMoreAndOpenTheirDetail() throws Exception {
        login();
        String user = DbHelp.getIntance().getLogin().getRandUserId();
        // Twenty-one questions for lesson 101311 make the list span two pages of 20: 20 rows on
        // page 1 and 1 on page 2.
        for (int i = 1; i <= 21; i++) {
            post("/api/m/topicAdd", "randUserId=" + user + "&lessonId=101311&type=1&content=x&title="
                    + URLEncoder.encode("监理问题" + i, "UTF-8"));
        }
        click(tab(homeOf("监理工程师"), HomeFragment.class).findViewById(R.id.wd_to_all));
        AskListActivity ask = launchStarted(AskListActivity.class);
        waitFor("the subject tabs", () -> findText(ask, "建设工程合同管理") != null);
        ListView lv = ask.findViewById(R.id.lv);
        waitFor("page 1", () -> lv.getCount() == 20);
        // getView(0, null, lv) builds row 0 directly from the adapter, so the check does not
        // depend on which rows are laid out; the newest question comes first, numbered 1, so
        // 监理问题21 heads the list.
        assertEquals("1.监理问题21", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.content)).getText().toString());
        // Scrolling to the last row (index 19) comes before the pull-up that loads page 2.
        lv.setSelection(19);
        idle();
        pull(ask.findViewById(R.id.flash_layout), false);
        waitFor("page 2", () -> lv.getCount() > 20);
        lv.setSelection(20);
        idle();
        // Row 21 holds the oldest question, 监理问题1; scrolling to index 20 first brings it into the
        // laid-out rows.
        click(row(lv, "21.监理问题1"));
        // The detail intent must carry the question's topicId.
        assertNotNull(started(DetailActivity.class).getStringExtra("topicId"));
    }

    @Test
    public void pmpHotQuestionsHaveOneLocalSubject() {
        click(tab(homeOf("PMP项目管理"), HomeFragment.class).findViewById(R.id.wd_to_all));
        AskListActivity ask = launchStarted(AskListActivity.class);
        ListView lv = ask.findViewById(R.id.lv);
        waitFor("the PMP questions", () -> lv != null && lv.getCount() > 0);
        assertNotNull(findText(ask.findViewById(R.id.viewpagertab), "PMP考试"));
        // The PMP subject pager holds exactly one page, the tab labelled PMP考试.
        assertEquals(1, ((ViewPager) ask.findViewById(R.id.asklist_pager)).getAdapter().getCount());
    }
}
