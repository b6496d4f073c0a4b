/*
 * Exercises the question hub AskActivity and the screens reached from it, under Robolectric
 * against the stub server. Each test logs in and opens the hub from the home grid, then waits on
 * list counts, texts or icons that appear only after the server answers. The search test checks
 * results across a refresh, history kept across a relaunch, and an empty query. The ask form is
 * checked for the order in which it refuses missing fields, and a full question with a photo is
 * sent through the Album picker, which reads from the Gallery provider registered for the media
 * authority. The new question is then followed into 我的问答 and its detail page.
 */
package com.xx.yy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.xx.yy.m.ask.AskActivity;
import com.xx.yy.m.ask.detail.DetailActivity;
import com.xx.yy.m.ask.serach.SerachActivity;
import com.xx.yy.m.ask.toask.ToAskActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.main.me.myask.MyaskActivity;
import com.yanzhenjie.album.app.album.AlbumActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

/** Q&A: the hub's lists, detail and favourites, search with history, asking a question. */
public class QaTest extends AppTestBase {

    /** Logs in, enters Main and opens the hub from the home grid cell 有问必答. */
    private AskActivity openHub() throws Exception {
        login();
        MainActivity main = enterMain();
        // The grid cell's click is on its row with id item, not on the text view, so the click
        // climbs to it.
        clickUp(waitText(main, "有问必答"), R.id.item);
        return launchStarted(AskActivity.class);
    }

    /** Clicks the row (the ancestor with the id) that holds the view. */
    private static void clickUp(View v, int rowId) {
        // Walks up the parents until a view with rowId; the given view must sit inside such a row.
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View waitText(Activity a, String text) {
        // waitFor returns nothing, so the view is looked up again once the text is known to be
        // present.
        waitFor(text, () -> findText(a, text) != null);
        return findText(a, text);
    }

    private static void pick(Activity a, int picker, String row, int rowId) {
        // Opens the picker, then waits for the row's text and clicks the enclosing row; subject
        // and class rows use item_ll, while the question-type rows use item.
        click(a, picker);
        clickUp(waitText(a, row), rowId);
    }

    private static int icon(Activity a) {
        // Returns the resource id the favourite icon's drawable was created from, so it can be
        // compared with R.mipmap.ic_sc_un or ic_sc_in.
        return shadowOf(((ImageView) a.findViewById(R.id.ic_sc_im)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void solvedListPagesWithPullUp() throws Exception {
        AskActivity ask = openHub();
        ListView lv = ask.findViewById(R.id.lv);
        waitFor("the first page", () -> lv.getCount() == 20);
        assertTrue(findText(ask, "1.PMP 的五大过程组是什么？") != null);
        // The list is scrolled to its last row (index 19) before the pull-up that loads more.
        lv.setSelection(19);
        idle();
        // The list's parent is the refresh layout that is pulled.
        pull((View) lv.getParent(), false);
        // The second page adds 9 rows, for 29 in all.
        waitFor("the second page", () -> lv.getCount() == 29);
    }

    @Test
    public void detailShowsQuestionAndAnswerAndFavouriteMovesIntoFavouritesTab() throws Exception {
        AskActivity ask = openHub();
        clickUp(waitText(ask, "3.网络计划关键线路如何确定？"), R.id.item);
        DetailActivity detail = launchStarted(DetailActivity.class);
        TextView qs = detail.findViewById(R.id.tv_qs);
        waitFor("the detail", () -> qs.getText().toString().contains("双代号网络图的关键线路怎么找？"));
        assertEquals("网络计划关键线路如何确定？", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString().trim());
        assertTrue(((TextView) detail.findViewById(R.id.tv_as)).getText().toString().contains("总时差最小"));
        // A question not yet favourited shows ic_sc_un.
        assertEquals(R.mipmap.ic_sc_un, icon(detail));

        click(detail, R.id.ic_sc_im);
        // Clicking the icon makes the detail reload, and the icon turns to ic_sc_in.
        waitFor("the reload", () -> icon(detail) == R.mipmap.ic_sc_in);
        assertEquals("操作成功", toast());
        click(findText(ask, "我的收藏"));
        // Back on the hub, the 我的收藏 tab lists the favourited question as entry 1.
        waitText(ask, "1.网络计划关键线路如何确定？");
    }

    @Test
    public void searchShowsTheMatchingTopicAlsoWhenRefreshedAndKeepsTheWordInHistoryAndAnEmptySearchShowsAll() throws Exception {
        AskActivity ask = openHub();
        click(ask, R.id.right_rl);
        SerachActivity search = launchStarted(SerachActivity.class);
        RecyclerView results = search.findViewById(R.id.cus_recy);
        // Before any word is typed, the list is unfiltered and holds more than one item.
        waitFor("the unfiltered list", () -> results.getAdapter().getItemCount() > 1);
        type(search, R.id.user_name, "关键线路");
        // Clicking to_clear runs the search for the typed word, which matches exactly one topic.
        click(search, R.id.to_clear);
        waitFor("the result", () -> results.getAdapter().getItemCount() == 1);
        View refresh = search.findViewById(R.id.refreshLayout);
        pull(refresh, true);
        // The refresh layout's private state field returning to RefreshState.None marks the
        // refresh as finished; the count must still be 1, so the refresh keeps the filter.
        waitFor("the refreshed search", () -> ReflectionHelpers.getField(refresh, "state") == RefreshState.None);
        assertEquals(1, results.getAdapter().getItemCount());
        RecyclerView hist = search.findViewById(R.id.hist_recy);
        // The searched word is saved as a history chip.
        waitFor("the history chip", () -> findText(hist, "关键线路") != null);
        clickUp(waitText(search, "1.网络计划关键线路如何确定？"), R.id.item);
        launchStarted(DetailActivity.class);
        type(search, R.id.user_name, "");
        ((TextView) search.findViewById(R.id.user_name)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the unfiltered list for an empty search", () -> results.getAdapter().getItemCount() > 1);

        // A newly launched search screen must still show the saved word, and deleting the history
        // empties its adapter at once.
        SerachActivity again = launch(SerachActivity.class);
        RecyclerView kept = again.findViewById(R.id.hist_recy);
        waitFor("the kept history", () -> findText(kept, "关键线路") != null);
        click(again, R.id.delete_hist_im);
        assertEquals(0, kept.getAdapter().getItemCount());
    }

    @Test
    public void askRefusesEachMissingFieldInOrder() throws Exception {
        AskActivity ask = openHub();
        click(ask, R.id.to_ask_sh);
        ToAskActivity to = launchStarted(ToAskActivity.class);
        // Choosing a class before a subject is refused with the same 请选择科目 toast as submitting.
        click(to, R.id.to_select_bj);
        assertEquals("请选择科目", toast());
        // Submission checks the fields in order (subject, class, question type, title,
        // description), and each assertion fills one more field to reach the next refusal.
        click(to, R.id.to_add_ask);
        assertEquals("请选择科目", toast());
        pick(to, R.id.to_select_km, "建设工程项目管理", R.id.item_ll);
        click(to, R.id.to_add_ask);
        assertEquals("请选择班级", toast());
        pick(to, R.id.to_select_bj, "建设工程项目管理冲刺班", R.id.item_ll);
        click(to, R.id.to_add_ask);
        assertEquals("请选择提问类型", toast());
        pick(to, R.id.select_gr, "教务相关", R.id.item);
        click(to, R.id.to_add_ask);
        assertEquals("请输入您要提的问题", toast());
        type(to, R.id.ed_wt, "补考怎么报名？");
        click(to, R.id.to_add_ask);
        assertEquals("请输入您的问题描述", toast());
        // After the final refusal the form is still open.
        assertFalse(to.isFinishing());
    }

    /** The device's media store, holding one picture, for the Album picker to list. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] cols, String where, String[] args, String order) {
            // The row's columns follow the projection the caller asks for.
            MatrixCursor c = new MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                // The path, bucket name, MIME type and size are filled from picture; any other
                // requested column gets 0.
                row[i] = cols[i].equals("_data") ? picture.getPath() : cols[i].equals("bucket_display_name") ? "Camera"
                        : cols[i].equals("mime_type") ? "image/png" : cols[i].equals("_size") ? picture.length() : 0;
            }
            c.addRow(row);
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String where, String[] args) { return 0; }
    }

    @Test
    public void askedQuestionWithPhotoLandsOnTheServerAndShowsInMyQuestions() throws Exception {
        AskActivity ask = openHub();
        click(ask, R.id.to_ask_sh);
        ToAskActivity to = launchStarted(ToAskActivity.class);
        pick(to, R.id.to_select_km, "建设工程项目管理", R.id.item_ll);
        pick(to, R.id.to_select_bj, "建设工程项目管理精讲班", R.id.item_ll);
        pick(to, R.id.select_gr, "知识答疑", R.id.item);
        type(to, R.id.ed_wt, "挣值法的偏差怎么判断？");
        type(to, R.id.ed_ms, "CV 和 SV 的正负各代表什么？");

        // A 400×300 PNG is written to the cache directory as the one picture on the device.
        Gallery.picture = new File(app().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering under the authority media routes MediaStore queries from the Album picker to
        // Gallery.
        ShadowContentResolver.registerProviderInternal("media", new Gallery());
        click(to, R.id.to_select_im);
        AlbumActivity album = launchStarted(AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        // The test expects two grid items once the picture is listed, and picks the item at
        // position 1.
        waitFor("the picture", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        waitFor("the pick", album::isFinishing);

        click(to, R.id.to_add_ask);
        waitFor("the reply", () -> "提问成功".equals(toast()));
        // A successful question raises 提问成功 and closes the form.
        assertTrue(to.isFinishing());

        MyaskActivity my = launch(MyaskActivity.class);
        // The new question appears as entry 1 in my questions.
        clickUp(waitText(my, "1.挣值法的偏差怎么判断？"), R.id.item);
        DetailActivity detail = launchStarted(DetailActivity.class);
        TextView qs = detail.findViewById(R.id.tv_qs);
        waitFor("the question", () -> qs.getText().toString().contains("CV 和 SV 的正负各代表什么？"));
        ImageSpan image = ((Spanned) qs.getText()).getSpans(0, qs.length(), ImageSpan.class)[0];
        // The attached image comes back from the server with a source ending in .jpg.
        assertTrue(image.getSource().endsWith(".jpg"));
        waitFor("the picture shown in the question", () -> {
            Layout l = qs.getLayout();
            int line = l.getLineForOffset(((Spanned) qs.getText()).getSpanStart(image));
            // The line holding the image must grow to at least 300 pixels, the picture's height,
            // which happens only once the image has been loaded and laid out.
            return l.getLineBottom(line) - l.getLineTop(line) >= 300;
        });
    }
}
