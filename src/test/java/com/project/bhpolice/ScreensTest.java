/*
 * Reads the activity list from the packaged manifest and opens each activity with one shared
 * Intent from extras(). That Intent carries every string key listed there plus an int videoId. A
 * screen that fails to open fails the test.
 */
package com.project.bhpolice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Every Activity of the manifest opens with the extras its code reads (the tab fragments: MainWindowTest).
 */
public class ScreensTest extends AppTest {

    private static Intent extras(Intent intent) {
        String[][] values = {{"paperId", "1"}, {"paperTime", "60"}, {"scqType", "8"}, {"mIsRandom", "0"},
                {"lawId", "1"}, {"lawName", "法律"}, {"caseName", "案例"}, {"newsId", "1"}, {"newsTitle", "新闻"},
                {"newsUrl", ""}, {"aId", "1"}, {"ask", "问题"}, {"answerNum", "0"}, {"askId", "1"},
                {"askContent", "问题"}, {"whichSetting", "policePhone"}, {"title", "手机号"}, {"comefrom", "register"},
                {"id", "1"}, {"paperName", "试卷"}, {"videoName", "视频"}};
        for (String[] v : values) {
            intent.putExtra(v[0], v[1]);
        }
        // videoId is added as an int, not a String; getIntExtra on a String-valued key would
        // return its default.
        return intent.putExtra("videoId", 1);
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The count pins the manifest, so adding or removing an activity means changing 42.
        assertEquals(42, activities.length);
        for (ActivityInfo info : activities) {
            // asSubclass throws ClassCastException if a manifest entry is not an Activity.
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = open(cls, extras(new Intent(RuntimeEnvironment.getApplication(), cls)));
            // The activity name is the assertion message, so a failure names the screen.
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }
}
