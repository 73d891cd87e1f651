/*
 * Robolectric tests for the consultation features: paging and searching asks on the consult tab,
 * asking and answering, liking answers, a user's own asks, answers and likes, the search tab, the
 * points ranking and the statistics charts. Each test changes collections in
 * `LawAppServer.data()`, logs a user in with `loginAs` and opens screens with the inherited
 * helpers. It then checks rows, toasts, started intents and the stored JSON. Removing a collection
 * such as asks or units makes the matching backend call fail. Putting the same array back lets the
 * next call on that screen succeed.
 */
package com.project.bhpolice;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.project.bhpolice.ui.MainActivity;
import com.project.bhpolice.ui.SearchSubjectActivity;
import com.project.bhpolice.ui.consultation.EditAnswerActivity;
import com.project.bhpolice.ui.consultation.EditQuestionActivity;
import com.project.bhpolice.ui.consultation.MoreAnswerActivity;
import com.project.bhpolice.ui.consultation.QandAActivity;
import com.project.bhpolice.ui.integralranking.IntegralRankingActivity;
import com.project.bhpolice.ui.laws.LawsWebActivity;
import com.project.bhpolice.ui.me.MyAnswerActivity;
import com.project.bhpolice.ui.me.MyQuestionActivity;
import com.project.bhpolice.ui.me.MySupportActivity;
import com.project.bhpolice.ui.me.StatisticsActivity;

import lawapp.LawAppServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConsultTest extends AppTest {

    /**
     * Taps the main screen's tab with this id and returns the root view of the fragment that
     * `MainWindowTest.shown` then reports. Callers look up that tab's widgets in the returned
     * view.
     */
    private static View tab(MainActivity main, int tab) {
        click(main, tab);
        Fragment shown = MainWindowTest.shown(main);
        return shown.getView();
    }

    /**
     * Intent for one question's page, as the consult list would start it. Only `aId` varies; the
     * question text and answer count extras are fixed.
     */
    private static Intent qanda(String aId) {
        return new Intent(RuntimeEnvironment.getApplication(), QandAActivity.class).putExtra("aId", aId).putExtra("ask", "问题").putExtra("answerNum", "1");
    }

    @Test
    public void consultTabPagesAllQuestionsAndSearchesThem() throws Exception {
        // Adds ten asks, ids 3 to 12, by user 1004 to the two already stored, making 12. The first
        // load then shows 10 rows and a pull for more shows all 12.
        JSONArray asks = LawAppServer.data().getJSONArray("asks");
        for (int i = 3; i <= 12; i++) {
            asks.put(new JSONObject().put("aId", String.valueOf(i)).put("userId", "1004").put("ask", "第" + i + "个问题").put("createTime", "2026-11-" + (10 + i) + " 08:00:00"));
        }
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        View consult = tab(main, R.id.main_tab_consult_linear);
        RecyclerView list = consult.findViewById(R.id.fragment_consultation_recycle);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("醉酒的人违反治安管理应当如何处理？", rowText(list, 0, R.id.question_item_content));
        // `pull(..., false)` brings the next page, 10 + 2 = 12. `pull(..., true)` loads the first
        // page again, back to 10.
        pull(consult.findViewById(R.id.fragment_consultation_refreshLayout), false);
        assertEquals(12, list.getAdapter().getItemCount());
        pull(consult.findViewById(R.id.fragment_consultation_refreshLayout), true);
        assertEquals(10, list.getAdapter().getItemCount());
        // After loading more, a search with an empty box must give the first page, 10 rows, not
        // the 12 already shown.
        pull(consult.findViewById(R.id.fragment_consultation_refreshLayout), false);
        consult.findViewById(R.id.fragment_consultation_search_tv_search).performClick();
        settle();
        assertEquals(10, list.getAdapter().getItemCount());

        ((EditText) consult.findViewById(R.id.fragment_consultation_search_edittext)).setText("签名");
        consult.findViewById(R.id.fragment_consultation_search_tv_search).performClick();
        settle();
        // Only the ask with id 1 matches 签名. A pull for more afterwards keeps the list at that one
        // row instead of appending asks that do not match.
        assertEquals(1, list.getAdapter().getItemCount());
        pull(consult.findViewById(R.id.fragment_consultation_refreshLayout), false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1 回答", rowText(list, 0, R.id.question_item_answernum));
        clickRow(list, 0);
        // The row's tap starts the question page with the ask's id as the `aId` extra.
        assertEquals("1", nextStarted().getStringExtra("aId"));
    }

    @Test
    public void askAQuestion() throws Exception {
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        tab(main, R.id.main_tab_consult_linear).findViewById(R.id.fragment_consultation_ask_tv).performClick();
        EditQuestionActivity edit = open(EditQuestionActivity.class, nextStarted());
        type(edit, R.id.edit_content_et, "盘查时可以查看手机吗？");
        // With asks removed the submit fails: the error toast shows and the editor stays open with
        // its text. After the same array is restored, a second tap succeeds and the editor
        // finishes.
        Object asks = LawAppServer.data().remove("asks");
        click(edit, R.id.edit_title_next_tv);
        assertEquals("提问失败，请稍后重试", toast());
        assertTrue(!edit.isFinishing());
        LawAppServer.data().put("asks", asks);
        click(edit, R.id.edit_title_next_tv);
        assertEquals("提问成功", toast());
        assertTrue(edit.isFinishing());
        // The new ask is appended after the two stored ones, at index 2, and is stored under the
        // logged-in user's id.
        JSONObject ask = LawAppServer.data().getJSONArray("asks").getJSONObject(2);
        assertEquals("盘查时可以查看手机吗？", ask.getString("ask"));
        assertEquals("123456", ask.getString("userId"));
    }

    @Test
    public void answerAQuestionFromItsPage() throws Exception {
        loginAs("123456");
        QandAActivity qanda = open(QandAActivity.class, qanda("2"));
        click(qanda, R.id.qanda_activity_writeanswer_tv);
        EditAnswerActivity edit = open(EditAnswerActivity.class, nextStarted());
        type(edit, R.id.edit_content_et, "先带离现场，待其清醒后询问。");
        click(edit, R.id.edit_title_next_tv);
        assertEquals("回答成功", toast());
        assertTrue(edit.isFinishing());
        // A new page for ask 2 lists the just-written answer first, under the name of user 123456,
        // 张警官.
        ListView answers = open(QandAActivity.class, qanda("2")).findViewById(R.id.qanda_activity_innerlist);
        assertEquals("先带离现场，待其清醒后询问。", rowText(answers, 0, R.id.answer_item_answercontent_tv));
        assertEquals("张警官", rowText(answers, 0, R.id.answer_item_username_tv));
    }

    @Test
    public void likeAnAnswerAndTakeTheLikeBack() throws Exception {
        loginAs("123456");
        QandAActivity qanda = open(QandAActivity.class, qanda("1"));
        ListView answers = qanda.findViewById(R.id.qanda_activity_innerlist);
        assertEquals("0 赞", rowText(answers, 0, R.id.answer_item_zanNum_tv));
        // A fresh row view is built for position 0 and its like icon is tapped. The first tap
        // stores one like and the count reads 1 赞.
        answers.getAdapter().getView(0, null, answers).findViewById(R.id.answer_item_zan_iv).performClick();
        settle();
        assertEquals("1 赞", rowText(answers, 0, R.id.answer_item_zanNum_tv));
        assertEquals(1, LawAppServer.data().getJSONArray("likes").length());

        click(qanda, R.id.qanda_activity_more_tv);
        // `MoreAnswerActivity` shows the same like, 1 赞, and tapping it there removes it from the
        // stored likes. So both screens read and change the same likes collection.
        MoreAnswerActivity more = open(MoreAnswerActivity.class, nextStarted());
        ListView moreAnswers = more.findViewById(R.id.more_answer_innerlist);
        assertEquals("1 赞", rowText(moreAnswers, 0, R.id.answer_item_zanNum_tv));
        moreAnswers.getAdapter().getView(0, null, moreAnswers).findViewById(R.id.answer_item_zan_iv).performClick();
        settle();
        assertEquals("0 赞", rowText(moreAnswers, 0, R.id.answer_item_zanNum_tv));
        assertEquals(0, LawAppServer.data().getJSONArray("likes").length());
    }

    @Test
    public void moreAnswersReloadFromTheFirstPageAfterALike() throws Exception {
        // Ten more answers to ask 1 by user 234567 give ask 1 eleven answers. A pull for more
        // shows all 11.
        JSONArray all = LawAppServer.data().getJSONArray("answers");
        for (int i = 100; i < 110; i++) {
            all.put(new JSONObject().put("anId", String.valueOf(i)).put("askId", "1").put("userId", "234567").put("askAnswer", "回答" + i).put("createTime", "2026-12-03 10:00:00"));
        }
        loginAs("123456");
        QandAActivity qanda = open(QandAActivity.class, qanda("1"));
        click(qanda, R.id.qanda_activity_more_tv);
        MoreAnswerActivity more = open(MoreAnswerActivity.class, nextStarted());
        ListView answers = more.findViewById(R.id.more_answer_innerlist);
        pull(more.findViewById(R.id.more_answer_refreshLayout), false);
        assertEquals(11, answers.getAdapter().getCount());
        // A like makes the list reload from its first page, so the count drops from 11 to 10. A
        // pull down afterwards keeps 10.
        answers.getAdapter().getView(0, null, answers).findViewById(R.id.answer_item_zan_iv).performClick();
        settle();
        assertEquals(10, answers.getAdapter().getCount());
        pullDownAndLayOut(more.findViewById(R.id.more_answer_refreshLayout), answers);
        assertEquals(10, answers.getAdapter().getCount());
    }

    @Test
    public void myQuestionsAnswersAndLikesOpenTheirQuestion() throws Exception {
        // One like by user 234567 on answer 1 is seeded so `MySupportActivity` has a row. Answer 1
        // belongs to user 1004, shown as 管理员.
        LawAppServer.data().getJSONArray("likes").put(new JSONObject().put("userId", "234567").put("anId", "1"));
        loginAs("234567");
        MyQuestionActivity myQuestions = open(MyQuestionActivity.class);
        ListView mine = myQuestions.findViewById(R.id.myquestion_list);
        pullDownAndLayOut(myQuestions.findViewById(R.id.myquestion_refreshLayout), mine);
        // User 234567's own ask is ask 1. Every list on these three screens opens ask 1 through
        // the `aId` extra.
        assertEquals("当场处罚决定书需要当事人签名吗？", rowText(mine, 0, R.id.myquestion_item_content_tv));
        clickRow(mine, 0);
        assertEquals("1", nextStarted().getStringExtra("aId"));

        MySupportActivity mySupport = open(MySupportActivity.class);
        ListView liked = mySupport.findViewById(R.id.mysupport_list);
        pullDownAndLayOut(mySupport.findViewById(R.id.mysupport_refreshLayout), liked);
        assertEquals("管理员", rowText(liked, 0, R.id.mysupport_item_username_tv));
        clickRow(liked, 0);
        assertEquals("1", nextStarted().getStringExtra("aId"));

        // Logged in as 1004, the author of answer 1. The answer row shows the ask it answers,
        // prefixed with 【原问题】.
        loginAs("1004");
        MyAnswerActivity myAnswers = open(MyAnswerActivity.class);
        ListView answered = myAnswers.findViewById(R.id.myanswer_list);
        pullDownAndLayOut(myAnswers.findViewById(R.id.myanswer_refreshLayout), answered);
        assertEquals("【原问题】当场处罚决定书需要当事人签名吗？", rowText(answered, 0, R.id.mysupport_item_origin_question));
        clickRow(answered, 0);
        assertEquals("1", nextStarted().getStringExtra("aId"));
    }

    /**
     * Types the word into the search tab's box, taps its search button and settles, so the results
     * are in the list before the caller checks it.
     */
    private static void search(View fragment, String word) {
        ((EditText) fragment.findViewById(R.id.search_edittext)).setText(word);
        fragment.findViewById(R.id.search_tv_search).performClick();
        settle();
    }

    @Test
    public void searchTabFindsQuestionsAsksAndLaws() throws Exception {
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        View search = tab(main, R.id.main_tab_search_linear);
        RecyclerView list = search.findViewById(R.id.search_recycleview);
        TabLayout tabs = search.findViewById(R.id.fragment_search_tablayout);

        // The default first tab searches the exam question bank: one question matches 询问. A pull
        // for more keeps that single row.
        search(search, "询问");
        assertEquals(1, list.getAdapter().getItemCount());
        pull(search.findViewById(R.id.search_refreshLayout), false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.isShown());
        clickRow(list, 0);
        SearchSubjectActivity subject = open(SearchSubjectActivity.class, nextStarted());
        // Answering the opened question right shows its answer panel. This uses `ExamTest.answer`,
        // which reads the right options from the stored bank.
        ExamTest.answer(subject, true);
        assertEquals(View.VISIBLE, subject.findViewById(R.id.subject_answer_linear).getVisibility());
        // With question 3's type changed to 3, opening it by id shows 暂无试题... instead of the
        // question.
        stored("questions", "id", "3").get(0).put("type", "3");
        subject = open(SearchSubjectActivity.class, new Intent().putExtra("id", "3"));
        assertTrue(showsText(subject.getWindow().getDecorView(), "暂无试题..."));

        // Tab 1 searches asks and its row starts `QandAActivity` with the ask id. Tab 2 searches
        // laws and starts `LawsWebActivity` with the law's `lawId`.
        tabs.getTabAt(1).select();
        search(search, "签名");
        assertEquals("1 回答", rowText(list, 0, R.id.question_item_answernum));
        clickRow(list, 0);
        Intent ask = nextStarted();
        assertEquals(QandAActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("1", ask.getStringExtra("aId"));

        tabs.getTabAt(2).select();
        search(search, "警察");
        clickRow(list, 0);
        Intent law = nextStarted();
        assertEquals(LawsWebActivity.class.getName(), law.getComponent().getClassName());
        assertEquals("3", law.getStringExtra("lawId"));
    }

    @Test
    public void pointsRankingByWeekMonthAndYear() throws Exception {
        Calendar eightDaysAgo = Calendar.getInstance();
        eightDaysAgo.add(Calendar.DAY_OF_MONTH, -8);
        Calendar now = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // User 1004 (管理员) earns 3 points now and user 234567 (李警官) earns 5 points eight days ago.
        // Only 1004's points fall within the week, so 管理员 leads the default list.
        JSONArray integrals = new JSONArray()
                .put(new JSONObject().put("userId", "1004").put("points", 3).put("time", format.format(now.getTime())))
                .put(new JSONObject().put("userId", "234567").put("points", 5).put("time", format.format(eightDaysAgo.getTime())));
        LawAppServer.data().put("integrals", integrals);
        loginAs("123456");
        IntegralRankingActivity ranking = open(IntegralRankingActivity.class);
        ListView list = ranking.findViewById(R.id.integral_rank_list);
        assertEquals("管理员", rowText(list, 0, R.id.integral_rank_username));
        // The points cell carries label text besides the number, so non-digits are stripped before
        // comparing.
        assertEquals("3", rowText(list, 0, R.id.integral_rank_integral).replaceAll("\\D", ""));
        // Eight days ago may fall in the previous month or year. The expected leader of the month
        // and year lists is therefore worked out from the calendar: 李警官 with 5 when the dates
        // share the period, otherwise 管理员 with 3.
        boolean sameMonth = eightDaysAgo.get(Calendar.MONTH) == now.get(Calendar.MONTH);
        boolean sameYear = eightDaysAgo.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        click(ranking, R.id.integral_month_rank_tv);
        assertEquals(sameMonth ? "李警官" : "管理员", rowText(list, 0, R.id.integral_rank_username));
        click(ranking, R.id.integral_year_rank_tv);
        assertEquals(sameYear ? "李警官" : "管理员", rowText(list, 0, R.id.integral_rank_username));
        // The year list has 3 rows.
        assertEquals(3, list.getAdapter().getCount());

        // Month and year are tapped back to back, with `reenableClicks` between the taps and no
        // settling. Once both settle, the list must show the year result's 3 rows.
        ranking.findViewById(R.id.integral_month_rank_tv).performClick();
        reenableClicks();
        ranking.findViewById(R.id.integral_year_rank_tv).performClick();
        settle();
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void statisticsChartsAreFilledFromTheAttempts() throws Exception {
        JSONArray attempts = LawAppServer.data().getJSONArray("attempts");
        // User 123456 has scores 95 and 40 and user 234567 has 70. The line chart holds the
        // logged-in user's attempts, so its second point is 40.
        attempts.put(new JSONObject().put("userId", "123456").put("paperId", "61").put("score", 95).put("time", "2026-12-01 10:00:00"));
        attempts.put(new JSONObject().put("userId", "123456").put("paperId", "81").put("score", 40).put("time", "2026-12-02 10:00:00"));
        attempts.put(new JSONObject().put("userId", "234567").put("paperId", "61").put("score", 70).put("time", "2026-12-03 10:00:00"));
        loginAs("123456");
        StatisticsActivity statistics = open(StatisticsActivity.class);
        LineChart line = statistics.findViewById(R.id.statistics_line);
        Entry second = line.getData().dataSets.get(0).values.get(1);
        assertEquals(40f, second.getY(), 0f);
        PieChart pie = statistics.findViewById(R.id.statistics_pie);
        // The three scores fall into three different pie slices, 0, 2 and 3, each counting one
        // attempt.
        assertEquals(1f, pie.getData().dataSets.get(0).values.get(0).getY(), 0f);
        assertEquals(1f, pie.getData().dataSets.get(0).values.get(2).getY(), 0f);
        assertEquals(1f, pie.getData().dataSets.get(0).values.get(3).getY(), 0f);
        BarChart bar = statistics.findViewById(R.id.statistics_bar);
        // The bar chart has three data sets, with one bar group per city.
        assertEquals(3, bar.getBarData().dataSets.size());
        // 西安: one excellent, one fail; 宝鸡: one pass
        assertEquals(0.5f, bar.getBarData().set(0).values.get(0).getY(), 0f);
        assertEquals(1f, bar.getBarData().set(1).values.get(1).getY(), 0f);
        // centred labels are asked for at the middle of each city's group
        assertEquals("西安市公安局", bar.getXAxis().valueFormatter.getFormattedValue(0.5f, bar.getXAxis()));
        assertEquals("宝鸡市公安局", bar.getXAxis().valueFormatter.getFormattedValue(1.5f, bar.getXAxis()));

        // With units removed, the statistics load fails and the screen shows the network error
        // text.
        LawAppServer.data().remove("units");
        statistics = open(StatisticsActivity.class);
        assertTrue(showsText(statistics.getWindow().getDecorView(), "网络异常，请稍后再试"));
    }
}
