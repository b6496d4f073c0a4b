/*
 * Robolectric tests that launch MstartActivity and follow the start chain to MainActivity,
 * checking the rows in the ChooseClassEntity table, which activities get started, and what a newer
 * server version, a bottom bar click and an EventBus FlashEvent do. chosen() returns the one
 * category row whose IsChoose is 1. The update test sets the stubserver.version system property
 * and clears it in finally, so the setting does not reach other tests.
 */
package com.xx.yy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.xx.bottombar.BottomBarLayout;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.login.LoginActivity;
import com.xx.yy.m.main.MainActivity;
import com.xx.yy.m.mstart.MstartActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start screen, consent, guide and the main screen. */
public class StartChainTest extends AppTestBase {

    private static ChooseClassEntity chosen() {
        // greenDAO's unique() gives null when no row matches and throws when more than one does,
        // so a call also fails if several rows are marked chosen.
        return DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder()
                .where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
    }

    @Test
    public void firstStartSeedsCategoriesThroughConsentAndGuideThenLaterStartsGoStraightToMain() {
        MainActivity main = enterMain();
        List<ChooseClassEntity> all = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().loadAll();
        // Thirteen rows exist after the first start, and the same count after a second start shows
        // that later starts do not seed again.
        assertEquals(13, all.size());
        assertEquals("一级建造师", chosen().getName());
        assertNotNull(main.findViewById(R.id.bbl));

        MstartActivity again = launch(MstartActivity.class);
        // This passes once the second start has launched some activity; the consent text must then
        // be absent, so consent is asked only on the first start.
        waitFor("the main screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertNull(findText(again, "同意"));
        launchStarted(MainActivity.class);
        assertEquals(13, DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().count());
    }

    @Test
    public void disagreeingClosesTheAppWithoutSeeding() {
        MstartActivity start = launch(MstartActivity.class);
        waitFor("the consent popup", () -> findText(start, "不同意") != null);
        click(findText(start, "不同意"));
        assertTrue(start.isFinishing());
        // No rows after refusing, so seeding happens only after the user agrees.
        assertEquals(0, DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().count());
    }

    @Test
    public void newerVersionOnTheServerShowsTheUpdateDialogWhereCancelGoesOnAndUpdateSavesTheServersApk() throws Exception {
        System.setProperty("stubserver.version", "28");
        try {
            MstartActivity start = launch(MstartActivity.class);
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Cancel lets the start chain go on to the consent popup.
            click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
            waitFor("the consent popup", () -> findText(start, "同意") != null);

            launch(MstartActivity.class);
            // The test waits for a dialog other than the first, because the latest-dialog lookup
            // keeps returning the cancelled one until a new one is shown.
            waitFor("the second update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            // A one-element array lets the lambda pass out the started intent, since a lambda may
            // only capture effectively final locals.
            Intent[] install = new Intent[1];
            waitFor("the installer", () -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
            // The installer intent points at the saved file, which must match the server's APK
            // byte for byte.
            assertArrayEquals(get(server() + "/static/app/app-release.apk"),
                    Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
        } finally {
            System.clearProperty("stubserver.version");
        }
    }

    @Test
    public void classTabWithoutLoginOpensTheLoginScreenAndEvent3ShowsTheExamTab() {
        MainActivity main = enterMain();
        BottomBarLayout bbl = main.findViewById(R.id.bbl);
        // Child 1 of the bottom bar is tapped; with no user logged in, LoginActivity must be
        // started.
        click(bbl.getChildAt(1));
        launchStarted(LoginActivity.class);
        FlashEvent event = new FlashEvent();
        event.setEventPosition(3);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        // Lets the main thread handle the posted event before the pager is read.
        idle();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vp_content).getVisibility());
    }
}
