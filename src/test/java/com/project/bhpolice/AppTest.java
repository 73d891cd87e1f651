package com.project.bhpolice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.project.bhpolice.ui.LoginActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;

import lawapp.LawAppServer;

import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server's replacement runs with fresh data, the app against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        LawAppServer.start();
        reenableClicks();
    }

    /**
     * ButterKnife ignores a click until its re-enable runnable has run; a test that ends right
     * after a click leaves that runnable in the looper Robolectric clears, and a test that taps
     * twice before the looper runs needs it at once.
     */
    public static void reenableClicks() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until no request is in flight and nothing is left to deliver. */
    public static void settle() {
        try {
            Field field = OkHttpUtil.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            long end = System.currentTimeMillis() + 10000;
            int quiet = 0;
            while (quiet < 3 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                quiet = client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
                Thread.sleep(20);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's stored rows of a list whose key holds value. */
    public static java.util.List<org.json.JSONObject> stored(String list, String key, String value) throws org.json.JSONException {
        java.util.List<org.json.JSONObject> out = new java.util.ArrayList<>();
        org.json.JSONArray rows = LawAppServer.data().getJSONArray(list);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                out.add(rows.getJSONObject(i));
            }
        }
        return out;
    }

    public static void loginAs(String userId) {
        SharedPreUtils.getInstance().putString("userId", userId);
    }

    /** Types the number and password on the login screen and taps the login button. */
    public static LoginActivity loginWith(String policeNum, String password) {
        LoginActivity activity = open(LoginActivity.class);
        type(activity, R.id.login_person_et, policeNum);
        type(activity, R.id.login_password_et, password);
        click(activity, R.id.login_btn);
        return activity;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Text of the newest toast, plain or coloured. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Texts of every toast shown so far. */
    public static java.util.List<String> toasts() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add(t.getView() instanceof TextView ? ((TextView) t.getView()).getText().toString() : null);
        }
        return out;
    }

    /** Clicks the first visible view under root that shows exactly this text. */
    public static boolean clickText(View root, String text) {
        View view = withText(root, text, v -> v.getVisibility() == View.VISIBLE);
        if (view == null) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    /** Whether a TextView showing exactly this text is on screen under root. */
    public static boolean showsText(View root, String text) {
        return withText(root, text, View::isShown) != null;
    }

    /** The first TextView under root, depth first, that shows exactly this text and passes visible. */
    private static View withText(View root, String text, java.util.function.Predicate<View> visible) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && visible.test(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text, visible);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest dialog's window content. */
    public static View dialogView() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps row position of a RecyclerView, laying it out first. */
    public static void clickRow(android.support.v7.widget.RecyclerView list, int position) {
        row(list, position).performClick();
        settle();
    }

    /** Row position of a RecyclerView, laid out tall enough to hold every row. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of view id in row position of a RecyclerView. */
    public static String rowText(android.support.v7.widget.RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The text of view id in row position of a ListView. */
    public static String rowText(android.widget.ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Taps row position of a ListView. */
    public static void clickRow(android.widget.ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    /** Pulls a refresh layout down (refresh) or up at the end (load more), as its listener sees it. */
    public static void pull(View layout, boolean down) {
        startPull(layout, down);
        settle();
    }

    /** Pulls down; the pulled header moves list, which lays it out, before the answer arrives. */
    public static void pullDownAndLayOut(View layout, View list) {
        startPull(layout, true);
        list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom() + 1);
        settle();
    }

    private static void startPull(View layout, boolean down) {
        try {
            Field field = layout.getClass().getDeclaredField(down ? "mRefreshListener" : "mLoadMoreListener");
            field.setAccessible(true);
            Object listener = field.get(layout);
            if (down) {
                ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) listener).onRefresh((com.scwang.smartrefresh.layout.api.RefreshLayout) layout);
            } else {
                ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) listener).onLoadMore((com.scwang.smartrefresh.layout.api.RefreshLayout) layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app started, passing over the system's permission requests. */
    public static Intent nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }
}
