/*
 * Tests MainActivity: tab switching and colours, recreation, double back to exit, the Me header
 * and the update offer. The four arrays share one index per tab: 0 home, 1 search, 2 consult, 3
 * me. shown() finds the single visible LazyFragment and fails if a second one is visible, so every
 * check through it also checks that only one tab's fragment shows.
 */
package com.project.bhpolice;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.project.bhpolice.fragment.HomeFragment;
import com.project.bhpolice.fragment.MeFragment;
import com.project.bhpolice.fragment.SearchFragment;
import com.project.bhpolice.ui.MainActivity;
import com.project.bhpolice.utils.LazyFragment;

import lawapp.LawAppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainWindowTest extends AppTest {

    /**
     * Parallel arrays: the click target, label, icon view and selected-icon resource of tab i all
     * sit at index i.
     */
    private static final int[] TABS = {R.id.main_tab_home_linear, R.id.main_tab_search_linear, R.id.main_tab_consult_linear, R.id.main_tab_me_linear};
    private static final int[] TEXTS = {R.id.main_tab_home_tv, R.id.main_tab_search_tv, R.id.main_tab_consult_tv, R.id.main_tab_me_tv};
    private static final int[] ICONS = {R.id.main_tab_home_iv, R.id.main_tab_search_iv, R.id.main_tab_consult_iv, R.id.main_tab_me_iv};
    private static final int[] BLUE = {R.mipmap.tab_shouye_blue, R.mipmap.tab_sousuo_blue, R.mipmap.tab_zixun_blue, R.mipmap.tab_wode_blue};

    @Test
    public void eachTabShowsItsFragmentAndTurnsItsIconAndTextToTheSelectedColour() {
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        assertTrue(shown(main) instanceof HomeFragment);
        int selected = ContextCompat.getColor(main, R.color.colorPrimary);
        int unselected = ContextCompat.getColor(main, R.color.colorText);
        // Runs from the last tab back to home, so even home, which starts selected, is clicked
        // after another tab. For t = 3, only the Me label has colorPrimary and only the Me icon is
        // blue.
        for (int t = 3; t >= 0; t--) {
            click(main, TABS[t]);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == t ? selected : unselected, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
                // getCreatedFromResId gives the resource the drawable was loaded from, so the icon
                // can be compared with the blue mipmap.
                int icon = shadowOf(((ImageView) main.findViewById(ICONS[i])).getDrawable()).getCreatedFromResId();
                // The icon must be blue exactly when its tab is selected.
                assertEquals(i == t, icon == BLUE[i]);
            }
        }
        // The loop ends on home, so this click moves the view to SearchFragment.
        click(main, R.id.main_tab_search_linear);
        assertTrue(shown(main) instanceof SearchFragment);
    }

    @Test
    public void recreatedWindowShowsOneTabAndDestroyLeavesNoReceiver() {
        loginAs("123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // recreate destroys the activity and builds it again from saved state; fragments restored
        // by the manager must not leave two tabs visible.
        controller.recreate();
        settle();
        assertTrue(shown(controller.get()) instanceof HomeFragment);
        controller.pause().stop().destroy();
        // Once destroyed, no receiver may remain registered for the "fragmentSelect" action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("fragmentSelect")).isEmpty());
    }

    /** The one tab fragment that is showing. */
    static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Other fragments in the manager are ignored. Returns null when no tab fragment is
            // visible.
            if (f instanceof LazyFragment && f.isVisible()) {
                assertNull(shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        // onKeyDown is called directly. The first back press only shows a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        // The second press comes immediately, inside the two-second window, so the activity
        // finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void meHeaderFillsFromTheProfile() {
        loginAs("234567");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_me_linear);
        MeFragment me = (MeFragment) shown(main);
        // User 234567 is expected to have the name "李警官", 5 points and 0 answers.
        assertEquals("李警官", ((TextView) me.getView().findViewById(R.id.fragment_me_username_tv)).getText().toString());
        assertEquals("5", ((TextView) me.getView().findViewById(R.id.fragment_me_myintegral_tv)).getText().toString());
        assertEquals("0", ((TextView) me.getView().findViewById(R.id.fragment_me_myansnum_tv)).getText().toString());
        ImageView photo = me.getView().findViewById(R.id.fragment_me_cv_photo);
        // The cast requires the photo to be set as a BitmapDrawable; any other drawable type
        // throws ClassCastException.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() throws Exception {
        loginAs("123456");
        open(MainActivity.class);
        // With the server's version unchanged, no update dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the server's versionName to 1.1 triggers the offer, and the dialog message
        // quotes that version.
        LawAppServer.data().getJSONObject("app").put("versionName", "1.1");
        open(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本 V1.1，是否下载更新？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // The download finishes off the main thread, so the test polls up to 200 times at 20 ms
        // (about 4 s). Each pass idles the main looper so posted work runs, until an install
        // Intent is started.
        for (int i = 0; i < 200 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = nextStarted();
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
