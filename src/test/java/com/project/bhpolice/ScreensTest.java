package com.project.bhpolice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.project.bhpolice.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every Activity of the manifest opens with the extras its code reads, and every tab Fragment shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Intent extras(Intent intent) {
        String[][] values = {{"paperId", "1"}, {"paperTime", "60"}, {"scqType", "8"}, {"mIsRandom", "0"},
                {"lawId", "1"}, {"lawName", "法律"}, {"caseName", "案例"}, {"newsId", "1"}, {"newsTitle", "新闻"},
                {"newsUrl", ""}, {"aId", "1"}, {"ask", "问题"}, {"answerNum", "0"}, {"askId", "1"},
                {"askContent", "问题"}, {"whichSetting", "policePhone"}, {"title", "手机号"}, {"comefrom", "register"},
                {"id", "1"}, {"paperName", "试卷"}, {"videoName", "视频"}};
        for (String[] v : values) {
            intent.putExtra(v[0], v[1]);
        }
        return intent.putExtra("videoId", 1);
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(42, activities.length);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, extras(new Intent(RuntimeEnvironment.getApplication(), cls))).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }

    @Test
    public void everyTabFragmentShows() {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.main_tab_home_linear, R.id.main_tab_search_linear, R.id.main_tab_consult_linear, R.id.main_tab_me_linear};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertNotNull(fragment.getView());
            shown += fragment.isHidden() ? 0 : 1;
        }
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
        assertEquals(1, shown);
        assertTrue(main.getSupportFragmentManager().getFragments().get(3).isVisible());
    }
}
