/*
 * Robolectric tests for the learning screens: news, the law tree, reading points, teaching cases
 * and teaching videos. Each test signs in, opens a screen and follows a click to the Intent it
 * starts. Some tests first edit LawAppServer.data() so the server has enough rows. For web pages,
 * loadedUrl reads the address the WebView was given, and fetch requests that address from the
 * running server to check the page it returns.
 */
package com.project.bhpolice;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.ui.MainActivity;
import com.project.bhpolice.ui.laws.LawsActivity;
import com.project.bhpolice.ui.laws.LawsContentActivity;
import com.project.bhpolice.ui.news.MoreNewsActivity;
import com.project.bhpolice.ui.news.NewsWebActivity;
import com.project.bhpolice.ui.teachcase.CaseListActivity;
import com.project.bhpolice.ui.teachcase.CaseWebActivity;
import com.project.bhpolice.ui.teachvideo.TeachVideoListActivity;
import com.project.bhpolice.utils.TimeUtil;

import cn.jzvd.JzvdStd;

import lawapp.LawAppServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LearningTest extends AppTest {

    /** What the page server answers for the address a WebView was given. */
    static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // With a 4096-byte buffer, read blocks until at least one byte arrives or returns -1
            // at end of stream, so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares; the Chinese
            // headings checked later are compared against this text.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    static String loadedUrl(android.app.Activity web) {
        // The news and case web screens are both searched by the teachvideo_webview id. The shadow
        // reports the last loadUrl argument and loads nothing itself.
        return shadowOf((WebView) web.findViewById(R.id.teachvideo_webview)).getLastLoadedUrl();
    }

    @Test
    public void newsTeaserMoreNewsAndTheNewsPage() throws Exception {
        // Adds ten rows with ids 4 to 13. The assertions below imply three rows already exist, 13
        // in all: 10 show first and 13 after one more load.
        JSONArray news = LawAppServer.data().getJSONArray("news");
        for (int i = 4; i <= 13; i++) {
            news.put(new JSONObject().put("newsId", String.valueOf(i)).put("newsName", "旧闻" + i).put("image", "news1.png")
                    .put("newsUrl", "").put("time", "2025-01-" + (10 + i) + " 08:00:00").put("text", "旧闻正文"));
        }
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        // The added rows do not change the teaser, which still shows the item whose id is 3.
        assertEquals("法制员队伍建设推进会召开", text(main, R.id.home_news_title_iv));
        click(main, R.id.home_news_linear);
        Intent teaser = nextStarted();
        assertEquals("3", teaser.getStringExtra("newsId"));
        NewsWebActivity web = open(NewsWebActivity.class, teaser);
        // A news page address is APPUrl.NEWSHtml followed by the newsId, here "3".
        assertEquals(APPUrl.NEWSHtml + "3", loadedUrl(web));
        assertTrue(fetch(loadedUrl(web)).contains("<h1>法制员队伍建设推进会召开</h1>"));

        click(main, R.id.home_more_news_tv);
        MoreNewsActivity more = open(MoreNewsActivity.class, nextStarted());
        RecyclerView list = more.findViewById(R.id.teachvideo_recycleview);
        assertEquals(10, list.getAdapter().getItemCount());
        // After this pull the adapter holds all 13 rows: the first 10 plus the remaining 3.
        pull(more.findViewById(R.id.teachvideo_refreshLayout), false);
        assertEquals(13, list.getAdapter().getItemCount());
        // Row 1, the second row, is expected to carry id 2.
        clickRow(list, 1);
        Intent row = nextStarted();
        // A row passes the full page address as newsUrl, while the teaser passes only newsId.
        assertEquals(APPUrl.NEWSHtml + "2", row.getStringExtra("newsUrl"));
        assertEquals(APPUrl.NEWSHtml + "2", loadedUrl(open(NewsWebActivity.class, row)));
    }

    @Test
    public void lawTreeOpensALawsText() throws Exception {
        loginAs("123456");
        LawsActivity laws = open(LawsActivity.class);
        ExpandableListView tree = laws.findViewById(R.id.expand_listview);
        // The tree has two groups. Child 0 of group 0 is a ViewGroup whose first child is a
        // TextView labelled "条文".
        assertEquals(2, tree.getExpandableListAdapter().getGroupCount());
        assertEquals("条文", ((TextView) ((android.view.ViewGroup) tree.getExpandableListAdapter()
                .getChildView(0, 0, false, null, tree)).getChildAt(0)).getText().toString());
        // The same child view is built again, so the click is searched for in a fresh copy.
        View articles = tree.getExpandableListAdapter().getChildView(0, 0, false, null, tree);
        assertTrue(clickText(articles, "中华人民共和国治安管理处罚法"));
        Intent start = nextStarted();
        assertEquals("1", start.getStringExtra("lawId"));
        LawsContentActivity content = open(LawsContentActivity.class, start);
        assertTrue(text(content, R.id.laws_content_tv).startsWith("第一条 为维护社会治安秩序"));
        assertEquals("中华人民共和国治安管理处罚法", text(content, R.id.title_context));
    }

    private static int points(String userId, String type) throws Exception {
        // Returns 0 when the user has no stored integrals rows. The type is compared as a String,
        // so "1" must match the stored text exactly.
        int sum = 0;
        for (JSONObject row : stored("integrals", "userId", userId)) {
            sum += row.getString("type").equals(type) ? row.getInt("points") : 0;
        }
        return sum;
    }

    /** Opens the law text, sets when reading began and leaves it. */
    private static void readFor(int seconds) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LawsContentActivity.class)
                .putExtra("lawId", "1").putExtra("lawName", "治安管理处罚法");
        ActivityController<LawsContentActivity> controller = Robolectric.buildActivity(LawsContentActivity.class, intent).setup();
        settle();
        // startTime is private, so reflection sets it after setup. It is written as now minus the
        // given seconds, formatted as text, so no real waiting is needed; readFor(40) stores a
        // time 40,000 ms back.
        Field start = LawsContentActivity.class.getDeclaredField("startTime");
        start.setAccessible(true);
        // The 1000L makes the product a long, so large second counts cannot overflow an int.
        start.set(controller.get(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() - seconds * 1000L)));
        // Pause, stop and destroy end the visit; the points and toast checks after each readFor
        // show the award is decided during these calls.
        controller.pause().stop().destroy();
        settle();
    }

    @Test
    public void readingLongerThanThirtySecondsEarnsThePoint() throws Exception {
        loginAs("123456");
        // The 20-second read runs first, so the zero-points check sees no award left over from the
        // 40-second read.
        readFor(20);
        assertEquals(0, points("123456", "1"));
        assertNotEquals("阅读超过30秒获得了积分奖励", toast());
        readFor(40);
        assertEquals(1, points("123456", "1"));
        assertEquals("阅读超过30秒获得了积分奖励", toast());
    }

    @Test
    public void caseListOpensTheCasePage() throws Exception {
        loginAs("123456");
        CaseListActivity cases = open(CaseListActivity.class);
        ListView list = cases.findViewById(R.id.case_sort_list);
        // After the pull and layout the list is expected to hold three case rows.
        pullDownAndLayOut(cases.findViewById(R.id.teachcase_refreshLayout), list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("治安案件", rowText(list, 0, R.id.case_item_tag_tv));
        // Row 1 is expected to open case id 2, whose page heading is "网络诈骗案".
        clickRow(list, 1);
        CaseWebActivity web = open(CaseWebActivity.class, nextStarted());
        assertEquals(APPUrl.CASEHtml + "2", loadedUrl(web));
        assertTrue(fetch(loadedUrl(web)).contains("<h1>网络诈骗案</h1>"));
    }

    @Test
    public void videoRowsAreSetUpWithTheVideoAndItsPoster() throws Exception {
        loginAs("123456");
        TeachVideoListActivity videos = open(TeachVideoListActivity.class);
        ListView list = videos.findViewById(R.id.teachvideo_list);
        pullDownAndLayOut(videos.findViewById(R.id.teachvideo_refreshLayout), list);
        assertEquals(2, list.getAdapter().getCount());
        // getView with a null convertView builds row 0 afresh, so its player has been set up by
        // the adapter.
        JzvdStd player = list.getAdapter().getView(0, null, list).findViewById(R.id.jz_video);
        String url = player.jzDataSource.getCurrentUrl().toString();
        assertEquals("http://127.0.0.1:8081/fileStorage/videos/v1.mp4", url);
        assertEquals("现场执法规范", player.jzDataSource.title);
        // getContentType sends the request and reads the headers; an mp4 type and a positive
        // length show the file is served.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals("video/mp4", connection.getContentType());
        assertTrue(connection.getContentLength() > 0);
    }
}
