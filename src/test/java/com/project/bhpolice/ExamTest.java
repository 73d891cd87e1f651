/*
 * Robolectric tests for the exam features: weekly practice, grading of each question type, the
 * question bank, online exams with fixed and random papers, the clock running out, failed saves,
 * exam codes and time windows, score rankings and the mistakes list. The static helpers answer the
 * question on screen by looking up its right options in the stored bank. They also read the newest
 * result dialog and count stored attempts; `ConsultTest` reuses `answer`. Tests check result
 * dialogs, toasts, started intents and the attempts and integrals kept by `LawAppServer`.
 */
package com.project.bhpolice;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.project.bhpolice.bean.ChoiceItem;
import com.project.bhpolice.bean.Subject;
import com.project.bhpolice.ui.MyTestHistory.FalseSubjectActivity;
import com.project.bhpolice.ui.MyTestHistory.MyTestHistoryListActivity;
import com.project.bhpolice.ui.SubjectActivity;
import com.project.bhpolice.ui.onlinetest.OnlineTestActivity;
import com.project.bhpolice.ui.onlinetest.OnlineTestSubjectActivity;
import com.project.bhpolice.ui.qualifications.SimulationActivity;
import com.project.bhpolice.ui.qualifications.SimulationSubjectActivity;
import com.project.bhpolice.ui.specialty.SpecialtyActivity;
import com.project.bhpolice.ui.testresult.TestResultActivity;
import com.project.bhpolice.ui.testresult.TestResultSortActivity;

import lawapp.LawAppServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ExamTest extends AppTest {

    /** The right option indices of the bank question with this text (A..F → 0..5; 对 0, 错 1). */
    static List<Integer> rightOptions(String name) throws Exception {
        // Takes the first stored question whose name equals the text on screen, so the question
        // text must match the bank exactly.
        JSONObject q = stored("questions", "name", name).get(0);
        List<Integer> out = new ArrayList<>();
        String answ = q.getString("answ");
        // Type 2 stores the right option as a number, so "1" gives [1]. Other types store letters,
        // so "ABCE" gives [0, 1, 2, 4].
        if (q.getString("type").equals("2")) {
            out.add(Integer.parseInt(answ));
        } else {
            for (char c : answ.toCharArray()) {
                out.add(c - 'A');
            }
        }
        return out;
    }

    /** Checks the right options (or one wrong one) of the question on screen and taps 确定 once. */
    static void answer(Activity screen, boolean right) throws Exception {
        List<Integer> options = rightOptions(text(screen, R.id.subject_question_tv));
        ListView list = screen.findViewById(R.id.subject_choice_list);
        // For a wrong answer, the lowest index that is not right is checked alone. For example,
        // right [0, 1] gives [2], and a true/false question with right 0 gives [1].
        if (!right) {
            int wrong = 0;
            while (options.contains(wrong)) {
                wrong++;
            }
            options = Arrays.asList(wrong);
        }
        for (int i : options) {
            list.setItemChecked(i, true);
        }
        click(screen, R.id.subject_sure_tv);
    }

    static String resultText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Lets the exam clock run past the 60 minutes of every paper here. */
    static void waitPastTheTimer() {
        // Advancing the main looper by 61 minutes runs the delayed tasks due in that time,
        // including the exam countdown.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(61));
        settle();
    }

    /**
     * Counts only result dialogs among all dialogs shown. A second submission, for example on
     * timeout, raises the count.
     */
    static int resultDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            n += d instanceof com.project.bhpolice.view.PaperResultDialog ? 1 : 0;
        }
        return n;
    }

    static List<JSONObject> attempts(String userId) throws Exception {
        return stored("attempts", "userId", userId);
    }

    /**
     * Extras a subject screen reads when opened directly, without the paper list: a 60 minute
     * paper that is not random.
     */
    static Intent subjectIntent(Class<?> cls, String scqType, String paperId) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("scqType", scqType).putExtra("paperTime", "60")
                .putExtra("paperId", paperId).putExtra("mIsRandom", "0");
    }

    @Test
    public void weeklyPracticeIsAnsweredScoredAndThenClosed() throws Exception {
        loginAs("123456");
        SpecialtyActivity specialty = open(SpecialtyActivity.class);
        ListView papers = specialty.findViewById(R.id.specialty_list);
        // Two weekly papers are listed. Row 0 is paper 81, whose start dialog starts the subject
        // screen.
        assertEquals(2, papers.getAdapter().getCount());
        clickRow(papers, 0);
        clickText(dialogView(), "开始答题");
        Intent start = nextStarted();
        assertEquals("81", start.getStringExtra("paperId"));

        SubjectActivity subject = open(SubjectActivity.class, start);
        // In practice, the first tap of 确定 inside `answer` reveals the answer panel and the second
        // tap moves on. So each of the five questions takes two taps.
        for (int i = 0; i < 5; i++) {
            answer(subject, true);
            assertEquals(android.view.View.VISIBLE, subject.findViewById(R.id.subject_answer_linear).getVisibility());
            click(subject, R.id.subject_sure_tv);
        }
        // Five of five right gives 100 and 5 points.
        assertEquals("100", resultText(R.id.paper_result_dialog_result_tv));
        assertEquals("答对数：5", resultText(R.id.paper_result_dialog_rightnum_tv));
        assertEquals("积分 +5", resultText(R.id.paper_result_dialog_integral_tv));
        // After the result, 确定 is disabled. Letting the timer expire adds no second dialog and no
        // second attempt.
        assertFalse(subject.findViewById(R.id.subject_sure_tv).isEnabled());
        waitPastTheTimer();
        assertEquals(1, resultDialogs());
        assertEquals(1, attempts("123456").size());

        specialty = open(SpecialtyActivity.class);
        papers = specialty.findViewById(R.id.specialty_list);
        // Tapping the answered paper again shows no new dialog, and its row reads 已作答.
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(papers, 0);
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("已作答", rowText(papers, 0, R.id.mz_item_isask_tv));
    }

    @Test
    public void eachQuestionTypeIsGradedIncludingAMultipleChoiceWithE() throws Exception {
        loginAs("123456");
        // Paper 82 has five questions, and the first and last are answered wrong. The private
        // `mSubjects` list is read by reflection to inspect each option's state.
        SubjectActivity subject = open(SubjectActivity.class, subjectIntent(SubjectActivity.class, "8", "82"));
        boolean[] right = {false, true, true, true, false};
        Field subjects = SubjectActivity.class.getDeclaredField("mSubjects");
        subjects.setAccessible(true);
        for (int i = 0; i < right.length; i++) {
            Subject shown = ((List<Subject>) subjects.get(subject)).get(i);
            // Type 1 is the multiple choice question whose fifth option, E, is 文明用语.
            if (shown.getSubjectType().equals("1")) {
                assertEquals("文明用语", shown.getChoiceItemList().get(4).getText());
            }
            answer(subject, right[i]);
            int trues = 0;
            for (ChoiceItem item : shown.getChoiceItemList()) {
                trues += item.getState() == ChoiceItem.ChoiceState.TRUE ? 1 : 0;
            }
            // A wrong multiple choice answer leaves no option marked TRUE. The other types mark an
            // option TRUE whether the answer was right or not.
            assertEquals(right[i] || !shown.getSubjectType().equals("1"), trues > 0);
            click(subject, R.id.subject_sure_tv);
        }
        // single 1 of 2, multiple (ABCE) 1 of 1, true/false 1 of 2, 20 points each
        assertEquals("60", resultText(R.id.paper_result_dialog_result_tv));
        assertEquals("错题数：2", resultText(R.id.paper_result_dialog_falsenum_tv));
        assertEquals(60, attempts("123456").get(0).getInt("score"));
    }

    @Test
    public void questionBankAddsThePointsOfTheRightAnswersAndAsksBeforeLeaving() throws Exception {
        loginAs("123456");
        SimulationActivity simulation = open(SimulationActivity.class);
        click(simulation, R.id.simulation_start_tv);
        SimulationSubjectActivity subject = open(SimulationSubjectActivity.class, nextStarted());
        click(subject, R.id.subject_title_back_linear);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The question count is parsed from the digits of the count label, and each right answer
        // earns one point.
        int total = Integer.parseInt(text(subject, R.id.subject_allnum_tv).replaceAll("\\D", ""));
        for (int i = 0; i < total; i++) {
            answer(subject, true);
            click(subject, R.id.subject_sure_tv);
        }
        assertEquals("积分 +" + total, resultText(R.id.paper_result_dialog_integral_tv));
        JSONArray integrals = LawAppServer.data().getJSONArray("integrals");
        JSONObject last = integrals.getJSONObject(integrals.length() - 1);
        assertEquals("123456", last.getString("userId"));
        // The points go into a new integrals record at the end, for the logged-in user.
        assertEquals(total, last.getInt("points"));
    }

    private static void tapPaper(OnlineTestActivity online, int position) {
        // Taps the row at this position in the online exam's paper list.
        clickRow((ListView) online.findViewById(R.id.specialty_list), position);
    }

    private static void enterCode(String code) {
        // Fills the code box of the newest dialog and taps its bottom button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_yanzhengma_et)).setText(code);
        dialog.findViewById(R.id.dialog_yanzhengma_tv_bottom).performClick();
        settle();
    }

    @Test
    public void onlineExamFixedAndRandomPapersAreScoredAndStored() throws Exception {
        loginAs("123456");
        OnlineTestActivity online = open(OnlineTestActivity.class);
        tapPaper(online, 0);
        clickText(dialogView(), "开始答题");
        OnlineTestSubjectActivity exam = open(OnlineTestSubjectActivity.class, nextStarted());
        // The online exam takes one `answer` per question, without the second tap practice needs.
        // The first question is wrong and the other five right, which scores 80.
        for (int i = 0; i < 6; i++) {
            answer(exam, i != 0);
        }
        assertEquals("80", resultText(R.id.paper_result_dialog_result_tv));
        assertFalse(exam.findViewById(R.id.subject_sure_tv).isEnabled());
        waitPastTheTimer();
        assertEquals(1, attempts("123456").size());
        JSONObject fixed = attempts("123456").get(0);
        assertEquals(80, fixed.getInt("score"));
        assertTrue(fixed.getString("answers").startsWith("1-0,3-1,"));

        // Row 1 needs the exam code 8888 and starts a random paper, `mIsRandom` "1". Its five
        // drawn questions are stored with the attempt as `quesList`.
        tapPaper(online, 1);
        enterCode("8888");
        clickText(dialogView(), "开始答题");
        Intent start = nextStarted();
        assertEquals("1", start.getStringExtra("mIsRandom"));
        exam = open(OnlineTestSubjectActivity.class, start);
        assertEquals("5", text(exam, R.id.subject_allnum_tv).replaceAll("\\D", ""));
        for (int i = 0; i < 5; i++) {
            answer(exam, true);
        }
        assertEquals("100", resultText(R.id.paper_result_dialog_result_tv));
        JSONObject random = attempts("123456").get(1);
        assertEquals(5, new JSONArray(random.getString("quesList")).length());
    }

    @Test
    public void timeRunningOutSubmitsOnceAndShowsOnlyTheSavedResult() throws Exception {
        loginAs("123456");
        // Only the first question of paper 81 is answered, wrongly. Time running out then submits
        // once: one dialog with 0 right and 1 wrong, and one stored attempt.
        SubjectActivity subject = open(SubjectActivity.class, subjectIntent(SubjectActivity.class, "8", "81"));
        answer(subject, false);
        click(subject, R.id.subject_sure_tv);
        waitPastTheTimer();
        assertEquals(1, resultDialogs());
        assertEquals("答对数：0", resultText(R.id.paper_result_dialog_rightnum_tv));
        assertEquals("错题数：1", resultText(R.id.paper_result_dialog_falsenum_tv));
        assertEquals(1, attempts("123456").size());

        // In the online exam, the one right answer is counted when time runs out. That makes the
        // second dialog overall and a second attempt.
        OnlineTestSubjectActivity exam = open(OnlineTestSubjectActivity.class, subjectIntent(OnlineTestSubjectActivity.class, "6", "61"));
        answer(exam, true);
        waitPastTheTimer();
        assertEquals(2, resultDialogs());
        assertEquals("答对数：1", resultText(R.id.paper_result_dialog_rightnum_tv));
        assertEquals(2, attempts("123456").size());
    }

    @Test
    public void aFailedSaveIsToldAndThePracticeCanBeSentAgain() throws Exception {
        loginAs("123456");
        SubjectActivity subject = open(SubjectActivity.class, subjectIntent(SubjectActivity.class, "8", "81"));
        for (int i = 0; i < 5; i++) {
            answer(subject, true);
            // The fifth question's second tap is left out here, so the tap after attempts is
            // removed is the one that submits.
            if (i < 4) {
                click(subject, R.id.subject_sure_tv);
            }
        }
        // The failed save shows a toast and keeps 确定 enabled. Once attempts is restored, the same
        // tap submits and scores 100.
        Object saved = LawAppServer.data().remove("attempts");
        click(subject, R.id.subject_sure_tv);
        assertEquals("提交失败，请稍后重试", toast());
        assertTrue(subject.findViewById(R.id.subject_sure_tv).isEnabled());
        LawAppServer.data().put("attempts", saved);
        click(subject, R.id.subject_sure_tv);
        assertEquals("100", resultText(R.id.paper_result_dialog_result_tv));

        OnlineTestSubjectActivity exam = open(OnlineTestSubjectActivity.class, subjectIntent(OnlineTestSubjectActivity.class, "6", "61"));
        for (int i = 0; i < 5; i++) {
            answer(exam, true);
        }
        // In online paper 61 the sixth answer submits on its own. When that save fails, the toast
        // shows and the exam screen finishes instead of offering a retry.
        LawAppServer.data().remove("attempts");
        answer(exam, true);
        assertEquals("提交失败，请稍后重试", toast());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void paperDetailsAreOnlyThoseOfTheTappedPaper() throws Exception {
        // The third stored paper is row 0 of this list. Clearing its author must leave row 0's
        // author empty, not showing the author of the paper tapped before it.
        LawAppServer.data().getJSONArray("papers").getJSONObject(2).put("createdBy", "");
        loginAs("123456");
        OnlineTestActivity online = open(OnlineTestActivity.class);
        tapPaper(online, 1);
        enterCode("8888");
        assertEquals("出题人：法制总队", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.paper_info_creatby_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tapPaper(online, 0);
        assertEquals("出题人：", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.paper_info_creatby_tv)).getText().toString());
    }

    @Test
    public void examCodeTimeWindowAndRepeatAreRefused() throws Exception {
        loginAs("123456");
        OnlineTestActivity online = open(OnlineTestActivity.class);
        // Row 1 refuses a wrong code and an empty code with different toasts.
        tapPaper(online, 1);
        enterCode("1234");
        assertEquals("考试码错误", toast());
        enterCode("");
        assertEquals("请输入考试码", toast());

        tapPaper(online, 2);
        clickText(dialogView(), "开始答题");
        assertEquals("本次考试时间已经结束", toast());

        // A future start time on the third stored paper, row 0, is refused as not started.
        LawAppServer.data().getJSONArray("papers").getJSONObject(2).put("startTime", "2098-01-01 00:00:00");
        online = open(OnlineTestActivity.class);
        tapPaper(online, 0);
        clickText(dialogView(), "开始答题");
        assertEquals("本次考试还未开始", toast());

        // Row 2 is paper 63, which was refused as ended above. With an attempt stored, it is
        // refused as already submitted, so the repeat check comes before the time window check. No
        // screen is started.
        LawAppServer.data().getJSONArray("attempts").put(new JSONObject().put("userId", "123456").put("paperId", "63").put("score", 50));
        tapPaper(online, 2);
        clickText(dialogView(), "开始答题");
        assertEquals("您已提交过该试卷，不能重复作答", toast());
        assertNull(nextStarted());
    }

    private static void attempt(String userId, String paperId, int score, String answers) throws Exception {
        // Stores one finished attempt with `scqType` "6" and the given answers string.
        LawAppServer.data().getJSONArray("attempts").put(new JSONObject().put("userId", userId).put("paperId", paperId)
                .put("scqType", "6").put("score", score).put("time", "2026-12-15 10:00:00").put("answers", answers));
    }

    @Test
    public void scoresListThePapersTakenAndAPapersRanking() throws Exception {
        // Four scores on paper 61. User 123456, with 70, is third. User 999999 has no user record,
        // so that row's name is empty.
        attempt("234567", "61", 90, "");
        attempt("123456", "61", 70, "");
        attempt("1004", "61", 80, "");
        attempt("999999", "61", 50, "");
        loginAs("123456");
        TestResultSortActivity sort = open(TestResultSortActivity.class);
        ListView list = sort.findViewById(R.id.testresult_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("执法资格考试", rowText(list, 0, R.id.test_result_list_item_name));
        assertTrue(rowText(list, 0, R.id.test_result_list_item_rank).contains("3"));
        clickRow(list, 0);
        TestResultActivity ranking = open(TestResultActivity.class, nextStarted());
        ListView ranks = ranking.findViewById(R.id.textresult_rank_list);
        String[] names = {"李警官", "管理员", "张警官", ""};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rowText(ranks, i, R.id.integral_rank_username));
        }
        // Row 0's view is reused for row 1, and the photo must still be reset to the default
        // `touxiang` image.
        android.view.View recycled = ranks.getAdapter().getView(1, ranks.getAdapter().getView(0, null, ranks), ranks);
        android.widget.ImageView photo = recycled.findViewById(R.id.integral_rank_userphoto);
        assertEquals(R.mipmap.touxiang, org.robolectric.Shadows.shadowOf(photo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void examMistakesShowTheQuestionsAnsweredWrong() throws Exception {
        // Adds a third history row. Among the answers in this attempt, two questions, ids 3 and 8,
        // are shown as mistakes.
        attempt("123456", "61", 60, "1-1,3-0,6-1,8-0,11-1,12-1");
        loginAs("123456");
        MyTestHistoryListActivity history = open(MyTestHistoryListActivity.class);
        ListView list = history.findViewById(R.id.testhistory_sort_list);
        pull(history.findViewById(R.id.testhistory_refreshLayout), false);
        assertEquals(3, list.getAdapter().getCount());
        clickRow(list, 0);
        Intent start = nextStarted();
        assertEquals("61", start.getStringExtra("paperId"));
        FalseSubjectActivity mistakes = open(FalseSubjectActivity.class, start);
        assertEquals("2", text(mistakes, R.id.subject_allnum_tv).replaceAll("\\D", ""));
        assertEquals("询问违反治安管理行为人时，公安机关应当告知其什么？", text(mistakes, R.id.subject_question_tv));

        // Once both questions have type 3, nothing is left to show and the empty text appears.
        // Without the questions collection, the load fails with the network error text.
        stored("questions", "id", "3").get(0).put("type", "3");
        stored("questions", "id", "8").get(0).put("type", "3");
        mistakes = open(FalseSubjectActivity.class, start);
        assertTrue(showsText(mistakes.getWindow().getDecorView(), "暂无试题..."));
        LawAppServer.data().remove("questions");
        mistakes = open(FalseSubjectActivity.class, start);
        assertTrue(showsText(mistakes.getWindow().getDecorView(), "网络异常，请稍后再试"));

        // A pull down on the history list afterwards still lists the same 3 papers.
        pullDownAndLayOut(history.findViewById(R.id.testhistory_refreshLayout), list);
        assertEquals(3, list.getAdapter().getCount());
    }
}
