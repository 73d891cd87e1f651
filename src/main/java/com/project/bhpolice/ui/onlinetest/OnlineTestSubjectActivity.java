/*
 * Runs a timed online exam. On creation it reads the paper id, paper type, random-draw flag and
 * duration from the launching Intent, then starts a countdown. It then posts to one of two exam
 * endpoints and parses the JSON question list into mSubjects. initView renders the question at
 * mOnNum. Each confirm press grades the current single-choice, multiple-choice or true/false
 * answer, updates per-type counters and result lists, and calls nextSubject, which advances or,
 * after the last question, calls initPaperResultInfo to submit. When the timer runs out it takes
 * the same submit path. For randomly drawn papers, the answered question ids collected in
 * jsonArray are posted after a successful submit.
 */
package com.project.bhpolice.ui.onlinetest;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.helin.loadinglayout.LoadingLayout;
import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.ChoiceItem;
import com.project.bhpolice.bean.Subject;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.ui.laws.LawsContentActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.PaperResultDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：在线考试答题页面
 */
public class OnlineTestSubjectActivity extends AppCompatActivity {

    /**
     * Title-bar back area; a click opens the same exit confirmation dialog that the hardware back
     * key shows.
     */
    @BindView(R.id.subject_title_back_linear)
    LinearLayout mBackLinear;
    /**
     * Title bar; StatusBarUtils.marginStatus receives it in onCreate, so it must be bound before
     * that call.
     */
    @BindView(R.id.subject_title_relative)
    RelativeLayout mTitleRelative;
    @BindView(R.id.subject_type_tv)
    TextView mTypeTv;
    /**
     * Confirm button bound to onViewClicked; initPaperResultInfo disables it so a submitted exam
     * cannot be graded again.
     */
    @BindView(R.id.subject_sure_tv)
    TextView mSureTv;
    @BindView(R.id.subject_question_tv)
    TextView mQusetionTv;
    /**
     * Option list; initView switches its choice mode per question, and grading reads its checked
     * positions directly.
     */
    @BindView(R.id.subject_choice_list)
    ListView mChoiceList;
    @BindView(R.id.subject_onnum_tv)
    TextView mOnNumTv;
    @BindView(R.id.subject_allnum_tv)
    TextView mAllNumTv;
    /**
     * Panel for the correct answer and explanation; nextSubject fills its texts and hides it
     * before moving to the next question.
     */
    @BindView(R.id.subject_answer_linear)
    LinearLayout mAnswerLinear;
    @BindView(R.id.subject_answer_right_tv)
    TextView mRightAnswerTv;
    @BindView(R.id.subject_answer_right_explain_tv)
    TextView mRightAnswerExplainTv;
    /**
     * Remaining-time display, rewritten on each countdown tick from onTickMillisecond.
     */
    @BindView(R.id.subject_timer_tv)
    TextView mTimerTv;
    /**
     * Switches between loading, content, empty and state views while the question list is fetched.
     */
    @BindView(R.id.subject_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.subject_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.subject_collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.subject_collection_linear)
    LinearLayout mCollectionLinear;

    private String mScqType = "";//试卷类型
    /**
     * Index of the correct option for the current single-choice or true/false question. Parsing
     * uses it as scratch before copying it into each Subject, and initView reloads it from the
     * Subject so grading compares the checked ListView position with it.
     */
    private int mRightAnswer = 0;//正确选项

    boolean firstClickSure = true;
    private String rightAnswerExplan = "";//正确选项解析
    /**
     * Questions in server order. Parsing adds only types "0", "1" and "2", so every entry is
     * single-choice, multiple-choice or true/false.
     */
    private List<Subject> mSubjects = new ArrayList<>();
    private String mPaperId = "";//试卷ID
    /**
     * Zero-based index of the question on screen; nextSubject raises it only while it is below the
     * last index.
     */
    int mOnNum = 0;//题目序号
    /**
     * Date string from TimeUtil.getStrDate; at submit it and endTime are passed to
     * TimeUtil.getTimeExpend to get the elapsed time.
     */
    private String startTime = "";//进入考试页面时间
    private String endTime = "";// 退出考试页面时间
    /**
     * These six counters each rise by one per confirmed answer of that type. Only the three
     * "right" counts are posted to the server; the sums of right and wrong are shown in the result
     * dialog.
     */
    private int mSingleRightNum = 0;//单选题答对数
    private int mSingleFalseNum = 0;//单选题答错数
    private int mMultipleRightNum = 0;//多选题答对数
    private int mMultipleFalseNum = 0;//多选题答错数
    private int mJqRightNum = 0;//判断题答对数
    private int mJqFalseNum = 0;//判断题答错数
    private String mResult = "";//成绩
    private String mIntegral = "";//积分
    private String mCostTimeStr = "";//用时 字符串
    private String mUserId = "";//用户Id
    /**
     * Value returned by TimeUtil.getTimeExpend at submit; it is sent as the paperTimed string and
     * formatted into mCostTimeStr for the dialog.
     */
    private int costTimeMiao = 0;//用时
    /**
     * "1" selects the random-draw endpoint, the per-question saving and the stronger exit warning.
     * It is tested with mIsRandom.equals, so the Intent must supply a non-null value.
     */
    private String mIsRandom = "";//随机抽题标识

    /**
     * Entries look like "id-1" or "id-0". At submit, List.toString plus bracket and space removal
     * turns ["12-1", "15-0"] into "12-1,15-0".
     */
    private List<String> mSingleResultList = new ArrayList<>();//单选题答题结果 id+答题结果（0-错误 1-正确）
    private List<String> mMultipleResultList = new ArrayList<>();//多选题答题结果 id+答题结果（0-错误 1-正确）
    private List<String> mJqResultList = new ArrayList<>();//判断题答题结果 id+答题结果（0-错误 1-正确）
    private List<String> mQuseIdsList = new ArrayList<>();//考试试题（题目ID）
    private List<String> mQuseTypesList = new ArrayList<>();//考试试题类型
    private List<Map> quesList = new ArrayList<>();//当前考试试卷随机题目及类型集合
    /**
     * Field-level list of {quesId, quesType} objects that saveQues appends to for random papers
     * and http_subject posts; the local arrays of the same name in the parse callbacks shadow it
     * and never touch it.
     */
    private JSONArray jsonArray = new JSONArray();

    /**
     * Rebuilt by initView for every question; grading and nextSubject call notifyDataSetChanged on
     * it to redraw the rows.
     */
    private AbsAdapter<ChoiceItem> singleAdapter;

    /**
     * Whole minutes parsed from the "paperTime" Intent string; it sets both the timer length and
     * the starting value of onTickMillisecond.
     */
    private int mPaperTime;//考试时间  分钟
    private Long tureTestTimeLong;//真实考试所用时间
    /**
     * Remaining milliseconds shown to the user. It starts at mPaperTime minutes, for example 30
     * gives 1,800,000, and each tick subtracts 1000 instead of using millisUntilFinished.
     */
    private long onTickMillisecond;//考试时间转为毫秒  用于计时器
    /**
     * Cancelled both on submit and in onDestroy, so onFinish cannot trigger a second submit or run
     * after the screen is gone.
     */
    private CountDownTimer mCountDownTimer;// 定时器

    /**
     * Steps run in a fixed order: the layout is inflated, views are bound, the intent extras are
     * read, the timer is started and the questions are requested. Fields bound by ButterKnife are
     * null until bind runs, and the timer's first tick writes to mTimerTv.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        BHApplication.addActivity(this);
        // Must precede every use of the @BindView fields, including the status-bar margin call and
        // the timer ticks.
        ButterKnife.bind(this);

        // 设置状态栏颜色、亮色、高度
        StatusBarUtils.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.marginStatus(this, mTitleRelative);

        // Falls back to an empty string when no user id was stored; it is sent as userId in the
        // non-random fetch and in every save request.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");//用户Id
        // Start time is taken here, before the questions load, so the loading time is included in
        // the cost reported at submit.
        startTime = TimeUtil.getStrDate(LawsContentActivity.class);//记录考试页面进入时间

        //获取 考试试卷ID、试卷类型
        mPaperId = getIntent().getStringExtra("paperId");//试卷ID
        mScqType = getIntent().getStringExtra("scqType");//试卷类型
        mIsRandom = getIntent().getStringExtra("mIsRandom");//试卷是否随机抽题
        // Integer.parseInt throws NumberFormatException when "paperTime" is missing or not
        // numeric. For example, "30" gives a 30-minute exam.
        mPaperTime = Integer.parseInt(getIntent().getStringExtra("paperTime"));//试卷时长
        // Read into tureTestTimeLong with a default of 0 when the extra is absent.
        tureTestTimeLong = getIntent().getLongExtra("tureTestTimeLong", 0);//真实考试所用时间；

        // 定时器
        onTickMillisecond = mPaperTime * 60 * 1000;

        // Counts down the whole paper duration with a one-second interval. For 30 minutes that is
        // 1,800,000 ms, so about 1800 onTick calls occur before onFinish.
        mCountDownTimer = new CountDownTimer(mPaperTime * 60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Decrementing a separate counter gives a display that steps down by exactly one
                // second per tick, starting one second below the full duration on the first tick.
                onTickMillisecond -= 1000;
                // TimeUtil.formatTimeTOdhms turns the remaining milliseconds into the text shown
                // in the title area.
                mTimerTv.setText(TimeUtil.formatTimeTOdhms(onTickMillisecond));
            }

            // Time-out goes through initPaperResultInfo, the same path as answering the last
            // question, so unanswered questions simply add nothing to either count.
            @Override
            public void onFinish() {
                //时间到时提交考试结果，保存成功后显示成绩对话框
                initPaperResultInfo();
            }
        };

        // Started before the questions arrive, so the countdown runs while the loading view is
        // showing.
        mCountDownTimer.start();

        // initData is asynchronous; mSubjects stays empty until its onSuccess callback finishes
        // parsing.
        initData();
    }

    /**
     * 视图及数据处理
     */
    private void initView(int onNum) {
        // Guards against an empty list, such as a call after a fetch that produced no usable
        // questions. For a non-empty list, onNum must be a valid index.
        if (!mSubjects.isEmpty()) {
            // 设置题目类型
            switch (mSubjects.get(onNum).getSubjectType()) {
                // Type codes come from the server's "type" field. Only "1" switches the list to
                // multiple selection; every other code uses single selection. Codes "3" and "4"
                // are never added by the parser, so those branches only set the label.
                case "0":
                    mTypeTv.setText("单选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//由系统管理单选

                    break;
                case "1":
                    mTypeTv.setText("多选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);//由系统管理多选

                    break;
                case "2":
                    mTypeTv.setText("判断题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//由系统管理单选

                    break;
                case "3":
                    mTypeTv.setText("问答题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//由系统管理单选

                    break;
                case "4":
                    mTypeTv.setText("填空题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//由系统管理单选

                    break;
                default:
                    break;
            }

            // 设置题目标题
            mQusetionTv.setText(mSubjects.get(onNum).getSubjectName());
            // 设置题目数量
            mOnNumTv.setText(onNum + 1 + "");
            // Shows, for example, "3" and "/10" for index 2 of ten questions, because the
            // displayed number is onNum + 1.
            mAllNumTv.setText("/" + mSubjects.size());

            // 设置选项
            mRightAnswer = mSubjects.get(onNum).getAnswer();//正确选项
            // A new adapter over the current question's option list is built for each question.
            // The row binder captures onNum and reads the options through mSubjects rather than
            // the item argument.
            singleAdapter = new AbsAdapter<ChoiceItem>(OnlineTestSubjectActivity.this, mSubjects.get(onNum).getChoiceItemList(), R.layout.item_lv_single_choice) {
                @SuppressLint("ResourceType")
                @Override
                public void showData(ViewHolder holder, ChoiceItem item, int position) {
                    // Each row shows the option text and is styled by the option's ChoiceItem
                    // state.
                    TextView singleChoice = holder.getView(R.id.tv_single_choice);
                    singleChoice.setText(mSubjects.get(onNum).getChoiceItemList().get(position).getText());
                    // 设置背景
                    switch (mSubjects.get(onNum).getChoiceItemList().get(position).getState()) {
                        case NORMAL:
                            singleChoice.setTextColor(getResources().getColorStateList(R.drawable.hideable_text_color_selector));
                            singleChoice.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                            singleChoice.setBackground(getDrawable(R.drawable.checkable_selector));
                            break;
                        case TRUE:
                            singleChoice.setTextColor(ContextCompat.getColor(OnlineTestSubjectActivity.this, R.color.colorGreenPrimaryDark));
                            singleChoice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            singleChoice.setBackground(getDrawable(R.drawable.greentint_bg_radius5));
                            break;
                        case FALSE:
                            singleChoice.setTextColor(ContextCompat.getColor(OnlineTestSubjectActivity.this, R.color.colorRedPrimaryDark));
                            singleChoice.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            singleChoice.setBackground(getDrawable(R.drawable.redtint_bg_radius5));
                            break;
                    }
                }
            };
            // Attaching the adapter draws the new question's options into the list.
            mChoiceList.setAdapter(singleAdapter);
        }
    }

    /**
     * 获取考试试题
     */
    private void initData() {
        //当前试卷随机出题
        if (mIsRandom.equals("1")) {
            // The random branch sends only paperId and scqType to exam/qryRoundQuesAll. The
            // non-random branch below also sends userId, to exam/getQuesAll, and then parses the
            // reply with identical code.
            Map<String, Object> params = new HashMap<>();
            params.put("paperId", mPaperId);
            params.put("scqType", mScqType);
            // onStart shows the loading view, onSuccess fills mSubjects and shows the first
            // question, and onError switches to the layout's state view, leaving mSubjects empty.
            new OkHttpUtil(OnlineTestSubjectActivity.this).post(APPUrl.URL + "exam/qryRoundQuesAll", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {
                    mLoadingLayout.showLoading();
                }

                @Override
                public void onSuccess(String data) throws JSONException {
                    Log.e("testsubject", "data ===== " + data);
                    // Only the exact text "[]" counts as empty here. Other empty replies go
                    // through the loop and end in the mSubjects.isEmpty() check below.
                    if (!data.equals("[]")) {
                        // This local array shadows the jsonArray field, so parsing does not mix
                        // fetched questions into the list of answered ones.
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject subObject = jsonArray.getJSONObject(i);
                            //判断题目类型： 0 - 单选题 1 - 多选题 2 - 判断题 3 - 问答题 4 - 填空题
                            String subjectType = subObject.getString("type");
                            switch (subjectType) {
                                //单选题
                                case "0":
                                    // org.json optString returns "" for a missing key, so absent
                                    // ids, names or options become empty strings rather than
                                    // failures.
                                    String subjectId_scq = subObject.optString("id");
                                    String subjectName_scq = subObject.optString("name");

                                    // Options A to D are stored at indexes 0 to 3 in this order,
                                    // which is what the letter-to-index mapping below relies on.
                                    List<ChoiceItem> choiceItems_scq = new ArrayList<>();
                                    ChoiceItem choiceitem_scq_one = new ChoiceItem();
                                    choiceitem_scq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_one.setText(subObject.optString("opa"));
                                    ChoiceItem choiceitem_scq_two = new ChoiceItem();
                                    choiceitem_scq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_two.setText(subObject.optString("opb"));
                                    ChoiceItem choiceitem_scq_three = new ChoiceItem();
                                    choiceitem_scq_three.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_three.setText(subObject.optString("opc"));
                                    ChoiceItem choiceitem_scq_four = new ChoiceItem();
                                    choiceitem_scq_four.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_four.setText(subObject.optString("opd"));

                                    choiceItems_scq.add(choiceitem_scq_one);
                                    choiceItems_scq.add(choiceitem_scq_two);
                                    choiceItems_scq.add(choiceitem_scq_three);
                                    choiceItems_scq.add(choiceitem_scq_four);

                                    //正确答案
                                    String answer_scq = subObject.optString("answ");
                                    // Maps the answer letter to a list index, for example "C" to
                                    // 2. An unmatched value leaves mRightAnswer as it was from
                                    // earlier parsing.
                                    switch (answer_scq) {
                                        case "A":
                                            mRightAnswer = 0;
                                            break;
                                        case "B":
                                            mRightAnswer = 1;
                                            break;
                                        case "C":
                                            mRightAnswer = 2;
                                            break;
                                        case "D":
                                            mRightAnswer = 3;
                                            break;
                                        default:
                                            break;
                                    }
                                    // For a JSON null, optString yields the text "null", which
                                    // nextSubject later replaces with an empty explanation.
                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_scq = new Subject();
                                    subject_scq.setSubjectType(subjectType);
                                    subject_scq.setSubJectName(subjectName_scq);
                                    subject_scq.setSubJectId(subjectId_scq);
                                    subject_scq.setChoiceItemList(choiceItems_scq);
                                    // The index is copied into the Subject because mRightAnswer is
                                    // reused for the next element and again by initView.
                                    subject_scq.setAnswer(mRightAnswer);
                                    subject_scq.setmSubjectExplan(rightAnswerExplan);

                                    //题目集合
                                    mSubjects.add(subject_scq);

                                    break;
                                //多选题
                                case "1":
                                    String subjectId_acq = subObject.optString("id");
                                    String subjectName_acq = subObject.optString("name");

                                    // Multiple-choice questions hold four to six options. A to D
                                    // are always included, while E and F are appended only when
                                    // StringUtil.isNull reports their text as present.
                                    List<ChoiceItem> choiceItems_acq = new ArrayList<>();
                                    ChoiceItem choiceitem_acq_one = new ChoiceItem();
                                    choiceitem_acq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_one.setText(subObject.optString("opa"));
                                    ChoiceItem choiceitem_acq_two = new ChoiceItem();
                                    choiceitem_acq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_two.setText(subObject.optString("opb"));
                                    ChoiceItem choiceitem_acq_three = new ChoiceItem();
                                    choiceitem_acq_three.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_three.setText(subObject.optString("opc"));
                                    ChoiceItem choiceitem_acq_four = new ChoiceItem();
                                    choiceitem_acq_four.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_four.setText(subObject.optString("opd"));
                                    ChoiceItem choiceitem_acq_five = new ChoiceItem();
                                    choiceitem_acq_five.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_five.setText(subObject.optString("ope"));
                                    ChoiceItem choiceitem_acq_six = new ChoiceItem();
                                    choiceitem_acq_six.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_six.setText(subObject.optString("opf"));

                                    choiceItems_acq.add(choiceitem_acq_one);
                                    choiceItems_acq.add(choiceitem_acq_two);
                                    choiceItems_acq.add(choiceitem_acq_three);
                                    choiceItems_acq.add(choiceitem_acq_four);
                                    if (!StringUtil.isNull(subObject.optString("ope"))) {
                                        choiceItems_acq.add(choiceitem_acq_five);
                                    }

                                    if (!StringUtil.isNull(subObject.optString("opf"))) {
                                        choiceItems_acq.add(choiceitem_acq_six);
                                    }


                                    //正确答案
                                    String answer_acq = subObject.optString("answ");
                                    // Indexes are added in fixed A to F order whatever the order
                                    // of the answer string, so "CA" gives [0, 2]. This ascending
                                    // order matters because grading compares it with List.equals
                                    // against checked positions, which are also gathered in
                                    // ascending order.
                                    List<Integer> rightAnswers = new ArrayList<>();
                                    if (answer_acq.indexOf("A") != -1) {
                                        rightAnswers.add(0);
                                    }
                                    if (answer_acq.indexOf("B") != -1) {
                                        rightAnswers.add(1);
                                    }
                                    if (answer_acq.indexOf("C") != -1) {
                                        rightAnswers.add(2);
                                    }
                                    if (answer_acq.indexOf("D") != -1) {
                                        rightAnswers.add(3);
                                    }
                                    if (answer_acq.indexOf("E") != -1) {
                                        rightAnswers.add(4);
                                    }
                                    if (answer_acq.indexOf("F") != -1) {
                                        rightAnswers.add(5);
                                    }

                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_acq = new Subject();
                                    subject_acq.setSubjectType(subjectType);
                                    subject_acq.setSubJectName(subjectName_acq);
                                    subject_acq.setSubJectId(subjectId_acq);
                                    subject_acq.setChoiceItemList(choiceItems_acq);
                                    subject_acq.setAnswerMultiple(rightAnswers);
                                    // Besides the index list, the raw answer string is stored on
                                    // the Subject; nextSubject fills the answer panel from
                                    // getRightAnswerMultipleStr.
                                    subject_acq.setAnswerMultipleStr(answer_acq);
                                    subject_acq.setmSubjectExplan(rightAnswerExplan);

                                    mSubjects.add(subject_acq);

                                    break;
                                //判断题
                                case "2":
                                    String subjectId_jqq = subObject.optString("id");
                                    String subjectName_jqq = subObject.optString("name");

                                    // True/false questions get two fixed options, "对" at index 0
                                    // and "错" at index 1. The server answer "0" or "1" maps
                                    // directly to those indexes.
                                    List<ChoiceItem> choiceItems_jqq = new ArrayList<>();
                                    ChoiceItem choiceitem_jqq_one = new ChoiceItem();
                                    choiceitem_jqq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_jqq_one.setText("对");
                                    ChoiceItem choiceitem_jqq_two = new ChoiceItem();
                                    choiceitem_jqq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_jqq_two.setText("错");

                                    choiceItems_jqq.add(choiceitem_jqq_one);
                                    choiceItems_jqq.add(choiceitem_jqq_two);

                                    //正确答案
                                    String answer_jqq = subObject.optString("answ");
                                    switch (answer_jqq) {
                                        case "0":
                                            mRightAnswer = 0;
                                            break;
                                        case "1":
                                            mRightAnswer = 1;
                                            break;
                                        default:
                                            break;
                                    }
                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_jqq = new Subject();
                                    subject_jqq.setSubjectType(subjectType);
                                    subject_jqq.setSubJectName(subjectName_jqq);
                                    subject_jqq.setSubJectId(subjectId_jqq);
                                    subject_jqq.setChoiceItemList(choiceItems_jqq);
                                    subject_jqq.setAnswer(mRightAnswer);
                                    subject_jqq.setmSubjectExplan(rightAnswerExplan);

                                    //题目集合
                                    mSubjects.add(subject_jqq);

                                    break;
                                // Elements of any other type, including the question types "3" and
                                // "4", are dropped and never appear in mSubjects or the counts.
                                default:
                                    break;
                            }

                        }

                        // mOnNum is still 0 on the first load, so this renders the first question.
                        // initView itself does nothing when the list is empty.
                        initView(mOnNum);
                        if (mSubjects.isEmpty()) {//没有可显示的题型时同样显示为空
                            mLoadingLayout.showEmpty("暂无试题...");
                        } else {
                            mLoadingLayout.showContent();
                        }
                    } else {
                        // A literal "[]" reply shows the empty view and leaves mSubjects empty.
                        mLoadingLayout.showEmpty("暂无试题...");
                    }
                }

                @Override
                public void onError(String error) {
                    // After a failed request, mSubjects stays empty and no question is rendered.
                    mLoadingLayout.showState();
                }
            });
        }
        //非随机出题，获取试卷全部题目
        else {
            // This branch adds userId to the request and posts to exam/getQuesAll; the rest of the
            // flow is the same as the random branch.
            Map<String, Object> params = new HashMap<>();
            params.put("paperId", mPaperId);
            params.put("userId", mUserId);
            params.put("scqType", mScqType);
            // The callbacks below show loading, parse the questions and render them exactly as in
            // the random branch, with the same type codes, option order and answer mappings.
            new OkHttpUtil(OnlineTestSubjectActivity.this).post(APPUrl.URL + "exam/getQuesAll", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {
                    mLoadingLayout.showLoading();
                }

                @Override
                public void onSuccess(String data) throws JSONException {
                    Log.e("testsubject", "data ===== " + data);
                    if (!data.equals("[]")) {
                        // This local array also shadows the jsonArray field.
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject subObject = jsonArray.getJSONObject(i);
                            //判断题目类型： 0 - 单选题 1 - 多选题 2 - 判断题 3 - 问答题 4 - 填空题
                            String subjectType = subObject.getString("type");
                            switch (subjectType) {
                                //单选题
                                case "0":
                                    String subjectId_scq = subObject.optString("id");
                                    String subjectName_scq = subObject.optString("name");

                                    List<ChoiceItem> choiceItems_scq = new ArrayList<>();
                                    ChoiceItem choiceitem_scq_one = new ChoiceItem();
                                    choiceitem_scq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_one.setText(subObject.optString("opa"));
                                    ChoiceItem choiceitem_scq_two = new ChoiceItem();
                                    choiceitem_scq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_two.setText(subObject.optString("opb"));
                                    ChoiceItem choiceitem_scq_three = new ChoiceItem();
                                    choiceitem_scq_three.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_three.setText(subObject.optString("opc"));
                                    ChoiceItem choiceitem_scq_four = new ChoiceItem();
                                    choiceitem_scq_four.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_scq_four.setText(subObject.optString("opd"));

                                    choiceItems_scq.add(choiceitem_scq_one);
                                    choiceItems_scq.add(choiceitem_scq_two);
                                    choiceItems_scq.add(choiceitem_scq_three);
                                    choiceItems_scq.add(choiceitem_scq_four);

                                    //正确答案
                                    String answer_scq = subObject.optString("answ");
                                    switch (answer_scq) {
                                        case "A":
                                            mRightAnswer = 0;
                                            break;
                                        case "B":
                                            mRightAnswer = 1;
                                            break;
                                        case "C":
                                            mRightAnswer = 2;
                                            break;
                                        case "D":
                                            mRightAnswer = 3;
                                            break;
                                        default:
                                            break;
                                    }
                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_scq = new Subject();
                                    subject_scq.setSubjectType(subjectType);
                                    subject_scq.setSubJectName(subjectName_scq);
                                    subject_scq.setSubJectId(subjectId_scq);
                                    subject_scq.setChoiceItemList(choiceItems_scq);
                                    subject_scq.setAnswer(mRightAnswer);
                                    subject_scq.setmSubjectExplan(rightAnswerExplan);

                                    //题目集合
                                    mSubjects.add(subject_scq);

                                    break;
                                //多选题
                                case "1":
                                    String subjectId_acq = subObject.optString("id");
                                    String subjectName_acq = subObject.optString("name");

                                    List<ChoiceItem> choiceItems_acq = new ArrayList<>();
                                    ChoiceItem choiceitem_acq_one = new ChoiceItem();
                                    choiceitem_acq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_one.setText(subObject.optString("opa"));
                                    ChoiceItem choiceitem_acq_two = new ChoiceItem();
                                    choiceitem_acq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_two.setText(subObject.optString("opb"));
                                    ChoiceItem choiceitem_acq_three = new ChoiceItem();
                                    choiceitem_acq_three.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_three.setText(subObject.optString("opc"));
                                    ChoiceItem choiceitem_acq_four = new ChoiceItem();
                                    choiceitem_acq_four.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_four.setText(subObject.optString("opd"));
                                    ChoiceItem choiceitem_acq_five = new ChoiceItem();
                                    choiceitem_acq_five.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_five.setText(subObject.optString("ope"));
                                    ChoiceItem choiceitem_acq_six = new ChoiceItem();
                                    choiceitem_acq_six.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_acq_six.setText(subObject.optString("opf"));

                                    choiceItems_acq.add(choiceitem_acq_one);
                                    choiceItems_acq.add(choiceitem_acq_two);
                                    choiceItems_acq.add(choiceitem_acq_three);
                                    choiceItems_acq.add(choiceitem_acq_four);
                                    if (!StringUtil.isNull(subObject.optString("ope"))) {
                                        choiceItems_acq.add(choiceitem_acq_five);
                                    }

                                    if (!StringUtil.isNull(subObject.optString("opf"))) {
                                        choiceItems_acq.add(choiceitem_acq_six);
                                    }


                                    //正确答案
                                    String answer_acq = subObject.optString("answ");
                                    List<Integer> rightAnswers = new ArrayList<>();
                                    if (answer_acq.indexOf("A") != -1) {
                                        rightAnswers.add(0);
                                    }
                                    if (answer_acq.indexOf("B") != -1) {
                                        rightAnswers.add(1);
                                    }
                                    if (answer_acq.indexOf("C") != -1) {
                                        rightAnswers.add(2);
                                    }
                                    if (answer_acq.indexOf("D") != -1) {
                                        rightAnswers.add(3);
                                    }
                                    if (answer_acq.indexOf("E") != -1) {
                                        rightAnswers.add(4);
                                    }
                                    if (answer_acq.indexOf("F") != -1) {
                                        rightAnswers.add(5);
                                    }

                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_acq = new Subject();
                                    subject_acq.setSubjectType(subjectType);
                                    subject_acq.setSubJectName(subjectName_acq);
                                    subject_acq.setSubJectId(subjectId_acq);
                                    subject_acq.setChoiceItemList(choiceItems_acq);
                                    subject_acq.setAnswerMultiple(rightAnswers);
                                    subject_acq.setAnswerMultipleStr(answer_acq);
                                    subject_acq.setmSubjectExplan(rightAnswerExplan);

                                    mSubjects.add(subject_acq);

                                    break;
                                //判断题
                                case "2":
                                    String subjectId_jqq = subObject.optString("id");
                                    String subjectName_jqq = subObject.optString("name");

                                    List<ChoiceItem> choiceItems_jqq = new ArrayList<>();
                                    ChoiceItem choiceitem_jqq_one = new ChoiceItem();
                                    choiceitem_jqq_one.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_jqq_one.setText("对");
                                    ChoiceItem choiceitem_jqq_two = new ChoiceItem();
                                    choiceitem_jqq_two.setState(ChoiceItem.ChoiceState.NORMAL);
                                    choiceitem_jqq_two.setText("错");

                                    choiceItems_jqq.add(choiceitem_jqq_one);
                                    choiceItems_jqq.add(choiceitem_jqq_two);

                                    //正确答案
                                    String answer_jqq = subObject.optString("answ");
                                    switch (answer_jqq) {
                                        case "0":
                                            mRightAnswer = 0;
                                            break;
                                        case "1":
                                            mRightAnswer = 1;
                                            break;
                                        default:
                                            break;
                                    }
                                    rightAnswerExplan = subObject.optString("ANALYSIS");//正确答案解析

                                    Subject subject_jqq = new Subject();
                                    subject_jqq.setSubjectType(subjectType);
                                    subject_jqq.setSubJectName(subjectName_jqq);
                                    subject_jqq.setSubJectId(subjectId_jqq);
                                    subject_jqq.setChoiceItemList(choiceItems_jqq);
                                    subject_jqq.setAnswer(mRightAnswer);
                                    subject_jqq.setmSubjectExplan(rightAnswerExplan);

                                    //题目集合
                                    mSubjects.add(subject_jqq);

                                    break;
                                default:
                                    break;
                            }

                        }

                        // Renders the first question once parsing finishes, then picks the content
                        // or empty view from the parsed count.
                        initView(mOnNum);
                        if (mSubjects.isEmpty()) {//没有可显示的题型时同样显示为空
                            mLoadingLayout.showEmpty("暂无试题...");
                        } else {
                            mLoadingLayout.showContent();
                        }
                    } else {
                        mLoadingLayout.showEmpty("暂无试题...");

                    }
                }

                @Override
                public void onError(String error) {
                    // A failed request shows the state view and leaves mSubjects empty.
                    mLoadingLayout.showState();
                }
            });
        }
    }

    /**
     * One handler serves both the title-bar back area and the confirm button, dispatching on the
     * clicked view's id.
     */
    @SuppressLint("ResourceType")
    @OnClick({R.id.subject_title_back_linear, R.id.subject_sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.subject_title_back_linear:
                // Confirming exit finishes the activity without submitting anything, so the
                // counters and result lists are discarded. Random papers warn that a new set will
                // be drawn next time.
                AlertDialog.Builder builder = new AlertDialog.Builder(OnlineTestSubjectActivity.this);
                builder.setTitle("温馨提示:");
                if (mIsRandom.equals("1")) {
                    builder.setMessage("退出考试后会重新出题，是否退出考试");
                } else {
                    builder.setMessage("是否退出考试");
                }
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The dialog only dismisses itself on cancel; the exam and timer carry on.
                builder.show();
                break;
            //下一题
            case R.id.subject_sure_tv:
                //单选
                if (mSubjects.get(mOnNum).getSubjectType().equals("0")) {
                    // getCheckedItemPosition returns -1 when nothing is selected. In that case the
                    // press is ignored and the same question stays on screen.
                    Log.e("subject", "单选选择选项数量 ===" + mChoiceList.getCheckedItemPosition());
                    if (mChoiceList.getCheckedItemPosition() >= 0) {
                        // Compares the checked row with mRightAnswer, which initView set for this
                        // question. For example, checking the third row on a question whose answer
                        // is "C" (index 2) counts as right.
                        if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                            singleAdapter.notifyDataSetChanged();
                            mSingleRightNum++;
                            if (mSingleResultList != null && !mSingleResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                // Each record joins the question id and 1 for a correct answer
                                // with "-", as in "12-1".
                                mSingleResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 1);//回答正确
                            }
                        } else {
                            singleAdapter.notifyDataSetChanged();
                            mSingleFalseNum++;
                            if (mSingleResultList != null && !mSingleResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                mSingleResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 0);//回答错误
                            }
                        }
                        // nextSubject is reached only after a selection has been graded and
                        // recorded.
                        nextSubject();
                    }


                }
                //多选
                if (mSubjects.get(mOnNum).getSubjectType().equals("1")) {
                    // Collects checked indexes by scanning 0 to the option count.
                    // SparseBooleanArray.get gives false for rows never touched, so the result is
                    // ascending. For example, checking B and D gives [1, 3].
                    List<Integer> yourChoice = new ArrayList<>();
                    //记录选择选项
                    for (int i = 0; i < mSubjects.get(mOnNum).getChoiceItemList().size(); i++) {
                        if (mChoiceList.getCheckedItemPositions().get(i)) {
                            yourChoice.add(i);
                        }
                    }
                    Log.e("subject", "多选选择选项数量 ===" + yourChoice.size());
                    // With no option checked, the press is ignored.
                    if (yourChoice.size() > 0) {
                        // All-or-nothing grading: [1, 3] against a correct [1, 3] is right, while
                        // [1] or [1, 3, 4] is wrong.
                        if (yourChoice.equals(mSubjects.get(mOnNum).getAnswerMultiple())) {
                            mMultipleRightNum++;
                            if (mMultipleResultList != null && !mMultipleResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                mMultipleResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 1);//回答正确
                            }
                            for (int j = 0; j < mSubjects.get(mOnNum).getAnswerMultiple().size(); j++) {
                                singleAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mMultipleFalseNum++;
                            if (mMultipleResultList != null && !mMultipleResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                mMultipleResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 0);//回答错误
                            }
                            for (int j = 0; j < yourChoice.size(); j++) {
                                singleAdapter.notifyDataSetChanged();
                            }
                        }
                        nextSubject();
                    }


                }
                //判断
                if (mSubjects.get(mOnNum).getSubjectType().equals("2")) {
                    Log.e("subject", "判断选择选项数量 ===" + mChoiceList.getCheckedItemPosition());
                    // True/false grading works like single choice: index 0 is "对", index 1 is "错",
                    // and -1 means nothing is selected yet.
                    if (mChoiceList.getCheckedItemPosition() >= 0) {
                        if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                            singleAdapter.notifyDataSetChanged();
                            mJqRightNum++;
                            if (mJqResultList != null && !mJqResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                mJqResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 1);//回答正确
                            }
                        } else {
                            singleAdapter.notifyDataSetChanged();
                            mJqFalseNum++;
                            if (mJqResultList != null && !mJqResultList.contains(mSubjects.get(mOnNum).getSubjectId())) {
                                mJqResultList.add(mSubjects.get(mOnNum).getSubjectId() + "-" + 0);//回答错误
                            }
                        }
                        nextSubject();
                    }

                }


                break;
        }
    }

    /**
     * 下一题
     */
    private void nextSubject() {
        // Fills the answer panel with the correct answer and explanation for the question just
        // graded, records it for random papers, and then either shows the next question or
        // submits.
        Log.e("subject", "题目类型 ===" + mSubjects.get(mOnNum).getSubjectType());
        //单选题
        if (mSubjects.get(mOnNum).getSubjectType().equals("0")) {
            // Turns the stored index into its letter, for example 2 into "C". Values outside 0 to
            // 5 leave the previous text in place.
            switch (mRightAnswer) {
                case 0:
                    mRightAnswerTv.setText("正确答案：  " + "A");
                    break;
                case 1:
                    mRightAnswerTv.setText("正确答案：  " + "B");
                    break;
                case 2:
                    mRightAnswerTv.setText("正确答案：  " + "C");
                    break;
                case 3:
                    mRightAnswerTv.setText("正确答案：  " + "D");
                    break;
                case 4:
                    mRightAnswerTv.setText("正确答案：  " + "E");
                    break;
                case 5:
                    mRightAnswerTv.setText("正确答案：  " + "F");
                    break;
                default:
                    break;
            }
            rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
            // The text "null" comes from optString on a JSON null and is shown as blank.
            if (rightAnswerExplan.equals("null")) {
                rightAnswerExplan = "";
            }
            mRightAnswerExplainTv.setText(rightAnswerExplan);

        }
        //多选
        if (mSubjects.get(mOnNum).getSubjectType().equals("1")) {
            // For multiple-choice questions the Subject's stored answer string is shown as is.
            mRightAnswerTv.setText(mSubjects.get(mOnNum).getRightAnswerMultipleStr());

            rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
            if (rightAnswerExplan.equals("null")) {
                rightAnswerExplan = "";
            }
            mRightAnswerExplainTv.setText(rightAnswerExplan);
        }
        //判断
        if (mSubjects.get(mOnNum).getSubjectType().equals("2")) {
            // Maps 0 to "对" and 1 to "错", matching the option order built in the parser.
            switch (mRightAnswer) {
                case 0:
                    mRightAnswerTv.setText("正确答案：  " + "对");
                    break;
                case 1:
                    mRightAnswerTv.setText("正确答案：  " + "错");
                    break;
                default:
                    break;
            }
            rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
            if (rightAnswerExplan.equals("null")) {
                rightAnswerExplan = "";
            }
            mRightAnswerExplainTv.setText(rightAnswerExplan);
        }

        /*
        每次答题完，保存一题
         */
        if (mIsRandom.equals("1")) {
            // Runs before mOnNum changes, so saveQues records the question that was just answered,
            // not the next one.
            saveQues();
        }

        // True only when mOnNum is below the last index. With ten questions, indexes 0 to 8
        // advance and index 9 submits.
        if (mOnNum <= mSubjects.size() - 1 && mOnNum != mSubjects.size() - 1) {
            // Hides the answer panel before the next question is drawn.
            mAnswerLinear.setVisibility(View.GONE);
            mOnNum++;
            // Refreshes the outgoing adapter; initView then replaces it with a new one for the
            // next question.
            singleAdapter.notifyDataSetChanged();
            initView(mOnNum);
        } else {
            //提交考试结果
            initPaperResultInfo();
        }
    }

    /**
     * 保存当前答题题目
     */
    private void saveQues() {
        // Appends one {quesId, quesType} object for the current question to the field jsonArray;
        // http_subject later posts the whole array.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("quesId", mSubjects.get(mOnNum).getSubjectId());
            jsonObject.put("quesType", mSubjects.get(mOnNum).getSubjectType());
        } catch (JSONException e) {
            // If put fails, the exception is only printed and the object is still appended with
            // whatever keys succeeded.
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
    }

    /**
     * 保存用户做过当前试卷随机抽题的题目
     */
    private void http_subject() {
        // Posts userId, paperId, scqType and the accumulated question array to
        // exam/saveRoundQuesList. All three callbacks are empty, so the outcome is never shown and
        // nothing is retried.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("paperId", mPaperId);
        params.put("scqType", mScqType);
        params.put("quesList", jsonArray);
        new OkHttpUtil(OnlineTestSubjectActivity.this).post(APPUrl.URL + "exam/saveRoundQuesList", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) throws JSONException {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 提交考试结果
     */
    private void initPaperResultInfo() {
        //交卷后停止倒计时，确定按钮不再响应，避免重复计分和提交
        mCountDownTimer.cancel();
        // Stops further confirm presses, so onViewClicked cannot change the counters after they
        // are read below.
        mSureTv.setEnabled(false);
        endTime = TimeUtil.getStrDate(LawsContentActivity.class);//记录考试页面退出时间
        // Elapsed time is measured from the entry and exit date strings, so it also includes
        // loading time and any time spent in dialogs.
        costTimeMiao = TimeUtil.getTimeExpend(OnlineTestSubjectActivity.class, startTime, endTime);//计算用时
        mCostTimeStr = TimeUtil.getTimeExpendToString(costTimeMiao);//用时字符串

        // Totals are computed before the request, and the callback's result dialog uses these
        // values.
        int allRightNum = mSingleRightNum + mMultipleRightNum + mJqRightNum;//总答对数
        Log.e("subject", "单选答对 ===" + mSingleRightNum);
        Log.e("subject", "多选答对 ===" + mMultipleRightNum);
        Log.e("subject", "判断答对 ===" + mJqRightNum);
        int allFalseNum = mSingleFalseNum + mMultipleFalseNum + mJqFalseNum;//总答错数
        Log.e("subject", "单选答错 ===" + mSingleFalseNum);
        Log.e("subject", "多选答错 ===" + mMultipleFalseNum);
        Log.e("subject", "判断答错 ===" + mJqFalseNum);

        // Turns the list into a comma-separated string by stripping brackets and spaces, so
        // ["12-1", "15-0"] becomes "12-1,15-0" and an empty list becomes "". Any space inside an
        // id would be removed as well.
        String scqPaper = mSingleResultList.toString().replace("[", "").replace("]", "").replace(" ", "");
        Log.e("subject", "scqPaper ===" + scqPaper);
        String acqPaper = mMultipleResultList.toString().replace("[", "").replace("]", "").replace(" ", "");
        Log.e("subject", "acqPaper ===" + acqPaper);
        String jcqPaper = mJqResultList.toString().replace("[", "").replace("]", "").replace(" ", "");
        Log.e("subject", "jcqPaper ===" + jcqPaper);

        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("scqType", mScqType);
        params.put("paperId", mPaperId);
        // Only correct counts go to the server as scqNum, mcqNum and jqNum; wrong counts stay
        // local and appear only in the result dialog.
        params.put("scqNum", mSingleRightNum);
        params.put("mcqNum", mMultipleRightNum);
        params.put("jqNum", mJqRightNum);
        params.put("scqPaper", scqPaper);
        params.put("acqPaper", acqPaper);
        params.put("jcqPaper", jcqPaper);
        params.put("paperTimed", String.valueOf(costTimeMiao));
        new OkHttpUtil(OnlineTestSubjectActivity.this).post(APPUrl.URL + "exam/savePaper", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                // Both onSuccess and onError dismiss this loading dialog.
                StyledDialog.buildLoading("正在提交...").show();
            }

            @Override
            public void onSuccess(String data) throws JSONException {
                StyledDialog.dismissLoading();
                JSONObject dataObj = new JSONObject(data);
                // optInt returns 0 when a key is missing or not numeric, so the dialog would show
                // "0" for the score or points.
                mResult = String.valueOf(dataObj.optInt("paperRScores"));
                mIntegral = String.valueOf(dataObj.optInt("integralNumber"));

                Log.e("subject", "json拿到成绩 ===" + dataObj.optInt("paperRScores"));
                Log.e("subject", "json拿到积分添加 ===" + dataObj.optInt("integralNumber"));
                // The dialog receives the server's score and points together with the locally
                // counted right and wrong totals and the elapsed-time string.
                PaperResultDialog paperResultDialog = new PaperResultDialog(OnlineTestSubjectActivity.this, mResult, String.valueOf(allRightNum),
                        String.valueOf(allFalseNum), mCostTimeStr, mIntegral);
                paperResultDialog.show();
                // Touches outside the dialog do nothing; it closes only through its own back text.
                paperResultDialog.setCanceledOnTouchOutside(false);//点击边界不关闭对话框
                TextView backTv = paperResultDialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv);//返回
                backTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back from the result dialog finishes the activity and dismisses the
                        // dialog.
                        finish();
                        paperResultDialog.dismiss();
                    }
                });
                //试卷随机出题 保存
                if (mIsRandom.equals("1")) {
                    // The answered-question list is posted only after the paper itself saved
                    // successfully.
                    http_subject();
                }

            }

            @Override
            public void onError(String error) {
                // On failure the loading dialog is closed, the screen is finished and an error
                // toast is shown; the local results are not kept.
                StyledDialog.dismissLoading();
                finish();
                ToastUtils.showErrorToasty(OnlineTestSubjectActivity.this, "提交失败，请稍后重试");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a countdown still running at destruction from firing onFinish
        // later and submitting for a finished screen.
        mCountDownTimer.cancel();
        Log.e("Online", "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("Online", "onKeyDown");
        // Catches the back key's ACTION_DOWN and shows the same exit confirmation as the title-bar
        // back area. Returning true consumes the event, so the activity closes only through the
        // dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(OnlineTestSubjectActivity.this);
            builder.setTitle("温馨提示:");
            if (mIsRandom.equals("1")) {
                builder.setMessage("退出考试后会重新出题，是否退出考试");
            } else {
                builder.setMessage("是否退出考试");
            }
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            return true;
        }
        // Other keys, and back events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This override and the two below only log the lifecycle step and call the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("Online", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("Online", "onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("Online", "onRestart");
    }
}
