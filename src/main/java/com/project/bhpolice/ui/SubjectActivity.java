/*
 * Runs a timed exam paper, one question at a time. On creation it reads the paper id, question
 * category and minute limit from the launching Intent, starts a countdown and posts to
 * exam/getQuesAll. initData turns the JSON reply into Subject objects of three kinds: single
 * choice, multiple choice and true/false. initView draws the one at index mOnNum. The confirm
 * button has two phases: it grades the current answer, adding to per-type right and wrong
 * counters, then moves to the next question. Passing the last question or running out of time
 * calls initPaperResultInfo, which posts the right counts and elapsed time to exam/savePaper and
 * shows the returned score in a dialog.
 */
package com.project.bhpolice.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
 * All exam progress lives in this activity's fields. The parsed list mSubjects, the index mOnNum,
 * the phase flag firstClickSure and mRightAnswer must stay in step, because the button handler
 * reads all four for the question on screen.
 */
public class SubjectActivity extends AppCompatActivity {

    @BindView(R.id.subject_title_back_linear)
    LinearLayout mBackLinear;
    @BindView(R.id.subject_title_relative)
    RelativeLayout mTitleRelative;
    @BindView(R.id.subject_collection_linear)
    LinearLayout mCollectionLinear;
    @BindView(R.id.subject_timer_tv)
    TextView mTimerTv;
    @BindView(R.id.subject_type_tv)
    TextView mTypeTv;
    @BindView(R.id.subject_question_tv)
    TextView mQusetionTv;
    @BindView(R.id.subject_choice_list)
    ListView mChoiceList;
    @BindView(R.id.subject_sure_tv)
    TextView mSureTv;
    @BindView(R.id.subject_onnum_tv)
    TextView mOnNumTv;
    @BindView(R.id.subject_allnum_tv)
    TextView mAllNumTv;
    @BindView(R.id.subject_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.subject_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.subject_collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.subject_answer_linear)
    LinearLayout mAnswerLinear;
    @BindView(R.id.subject_answer_right_tv)
    TextView mRightAnswerTv;
    @BindView(R.id.subject_answer_right_explain_tv)
    TextView mRightAnswerExplainTv;

    /**
     * Created and started in onCreate. It is cancelled by initPaperResultInfo when the paper is
     * handed in, and again in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining time shown in mTimerTv. It is kept separately from the timer's own
     * millisUntilFinished and lowered by 1000 on each tick, starting from mPaperTime*60*1000; for
     * example, 30 minutes gives 1,800,000.
     */
    private long onTickMillisecond; //倒计时毫秒
    /**
     * Stays 0 when the "paperTime" extra is empty or absent, so the countdown is then built with a
     * zero duration.
     */
    private int mPaperTime; //倒计时分钟

    /**
     * Question category from the Intent, sent unchanged with both the fetch request and the save
     * request.
     */
    private String mScqType = "";
    /**
     * Rebuilt for every question by initView. The button handler calls notifyDataSetChanged on it
     * after changing ChoiceItem states, so the rows are redrawn in their new colours.
     */
    private AbsAdapter<ChoiceItem> singleAdapter;
    /**
     * Index of the correct option for single-choice and true/false questions. initData uses it as
     * scratch while parsing: an answer that matches no case leaves the previous question's value
     * in place, and that value is copied into the Subject. initView then reloads it from the
     * current Subject, so grading compares against the question on screen.
     */
    private int mRightAnswer = 0;
    /**
     * True means the next press of the confirm button grades the current question; false means the
     * press advances or submits. It is reset to true each time a new question is shown.
     */
    boolean firstClickSure = true;
    /**
     * Scratch holder for the analysis text, filled while parsing and again when the answer panel
     * is shown. In the panel the literal text "null" is replaced by an empty string before
     * display.
     */
    private String rightAnswerExplan = "";
    /**
     * Filled once by initData in reply order, and never cleared. mOnNum indexes into it.
     */
    private List<Subject> mSubjects = new ArrayList<>();
    private String mPaperId = "";

    /**
     * Zero-based index into mSubjects. The screen shows it plus one, so index 0 appears as "1".
     */
    int mOnNum = 0;  //记录当前题目的序号

    /**
     * Timestamps taken from TimeUtil at the start of onCreate and at submission. Their difference,
     * from TimeUtil.getTimeExpend, becomes costTimeMiao.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Per-type tallies raised once per graded question. Only the three right counts are sent to
     * the server; right and wrong totals are summed for the result dialog.
     */
    private int mSingleRightNum = 0;
    private int mSingleFalseNum = 0;
    private int mMultipleRightNum = 0;
    private int mMultipleFalseNum = 0;
    private int mJqRightNum = 0;
    private int mJqFalseNum = 0;

    /**
     * Filled from the savePaper reply with optInt, so a missing key shows as "0".
     */
    private String mResult = "";
    private String mIntegral = "";

    private String mCostTimeStr = "";

    private String mUserId = "";

    /**
     * Elapsed-time figure from TimeUtil.getTimeExpend. It is sent as "paperTimed" and formatted
     * into mCostTimeStr for the dialog.
     */
    private int costTimeMiao = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout is set and ButterKnife binds the views before any bound
        // field is touched. The start time is recorded, the extras are read and the timer is
        // started before initData requests the questions, so loading time counts against the
        // limit.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        BHApplication.addActivity(this);
        // Must follow setContentView, because the annotated view fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.marginStatus(this, mTitleRelative);
        //获取本地用户id
        mUserId = SharedPreUtils.getInstance().getString("userId","");


        //获取开始作答时间
        startTime = TimeUtil.getStrDate(LawsContentActivity.class);

        Intent intent = getIntent();
        // Paper id and category come straight from the extras. Both are sent in the getQuesAll and
        // savePaper requests.
        mPaperId = intent.getStringExtra("paperId");
        mScqType = intent.getStringExtra("scqType");
        // Integer.parseInt throws NumberFormatException if the extra holds text that is not a
        // whole number.
        if (!StringUtil.isNull(intent.getStringExtra("paperTime"))){
            mPaperTime = Integer.parseInt(intent.getStringExtra("paperTime"));
            // The product is computed in int, then widened to long. For example, 45 minutes gives
            // 45*60*1000 = 2,700,000 ms, which formatTimeTOdhms renders for the label.
            onTickMillisecond = mPaperTime*60*1000;
            mTimerTv.setText(TimeUtil.formatTimeTOdhms(onTickMillisecond));
        }


        //答题倒计时
        mCountDownTimer = new CountDownTimer(mPaperTime * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each one-second tick lowers the field by one second and redraws the label,
                // rather than reading millisUntilFinished.
                onTickMillisecond -= 1000;
                mTimerTv.setText(TimeUtil.formatTimeTOdhms(onTickMillisecond));
            }

            // Time running out hands in the paper with whatever has been graded so far. Questions
            // never graded count as neither right nor wrong.
            @Override
            public void onFinish() {
                //时间到时提交试卷，保存成功后显示成绩对话框
                initPaperResultInfo();
            }
        };
        // Started before the questions arrive, so the countdown runs while the loading view is
        // shown.
        mCountDownTimer.start();

        initData();

    }


    /**
     * 初始化试题类型等信息
     * @param i
     */
    private void initView(final int i) {
        // Does nothing on an empty list. Otherwise it sets the type label and choice mode from the
        // subject's type code, shows the question text and the "n/total" counter, loads
        // mRightAnswer and installs a fresh adapter over that subject's ChoiceItem list.
        if (!mSubjects.isEmpty()){
            // Codes 0 and 2 use single choice and 1 uses multiple choice. Codes 3 and 4 only set a
            // label, and an unknown code leaves the previous label and mode unchanged.
            String subjectType = mSubjects.get(i).getSubjectType();
            //0单选题，1多选题，2判断题，3问答题，4填空题
            switch (subjectType) {
                case "0":
                    mTypeTv.setText("单选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "1":
                    mTypeTv.setText("多选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    break;
                case "2":
                    mTypeTv.setText("判断题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "3":
                    mTypeTv.setText("问答题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "4":
                    mTypeTv.setText("填空题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                default:
                    break;
            }

            mQusetionTv.setText(mSubjects.get(i).getSubjectName());
            // For example, i = 2 with ten subjects shows "3" here and "/10" below.
            mOnNumTv.setText(i+1+"");

            mAllNumTv.setText("/"+mSubjects.size());



            // Reloaded for each question, so the button handler compares the selected position
            // with this question's answer index.
            mRightAnswer = mSubjects.get(i).getAnswer();
            // showData reads each row from mSubjects.get(i) by position, and styles it by
            // ChoiceItem state. NORMAL uses selector drawables, so the ListView's checked state
            // drives the look. FALSE is bold red and TRUE is bold green; these are set by the
            // button handler after grading.
            singleAdapter = new AbsAdapter<ChoiceItem>(SubjectActivity.this,mSubjects.get(i).getChoiceItemList(),R.layout.item_lv_single_choice) {
                @Override
                @SuppressLint("ResourceType")
                public void showData(ViewHolder holder, ChoiceItem t, int position) {

                    TextView mChoiceTv = holder.getView(R.id.tv_single_choice);
                    mChoiceTv.setText(mSubjects.get(i).getChoiceItemList().get(position).getText());
                    switch (mSubjects.get(i).getChoiceItemList().get(position).getState()){
                        case NORMAL:
                            mChoiceTv.setTextColor(getResources().getColorStateList(R.drawable.hideable_text_color_selector));
                            mChoiceTv.setTypeface(Typeface.SANS_SERIF,Typeface.NORMAL);
                            mChoiceTv.setBackground(getDrawable(R.drawable.checkable_selector));
                            break;
                        case FALSE:
                            mChoiceTv.setTextColor(ContextCompat.getColor(SubjectActivity.this,R.color.colorRedPrimaryDark));
                            mChoiceTv.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                            mChoiceTv.setBackground(getDrawable(R.drawable.redtint_bg_radius5));
                            break;
                        case TRUE:
                            mChoiceTv.setTextColor(ContextCompat.getColor(SubjectActivity.this,R.color.colorGreenPrimaryDark));
                            mChoiceTv.setTypeface(Typeface.SANS_SERIF,Typeface.BOLD);
                            mChoiceTv.setBackground(getDrawable(R.drawable.greentint_bg_radius5));
                            break;
                    }
                }
            };
            mChoiceList.setAdapter(singleAdapter);


        }

    }

    private void initData() {
        // Posts paperId, userId and scqType. onStart shows the loading view, onSuccess parses the
        // array into mSubjects and shows the first question, and onError switches LoadingLayout to
        // its state view.
        Map<String,Object> maps = new HashMap<>();
        maps.put("paperId",mPaperId);
        maps.put("userId", mUserId);
        maps.put("scqType",mScqType);
        new OkHttpUtil(SubjectActivity.this).post(APPUrl.URL + "exam/getQuesAll", maps, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLoadingLayout.showLoading();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                // Only the exact text "[]" takes the empty branch. Any other array is parsed, and
                // if it yields no usable subjects the check after initView still shows the empty
                // view.
                if(!result.equals("[]")){
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i <jsonArray.length() ; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getString throws JSONException when "type" is missing. Types other than
                        // "0", "1" and "2" match no case and are dropped without being added.
                        String type = jsonObject.getString("type");
                        Subject mSubject = new Subject();
                        switch (type){
                            // Single choice always gets four options from opa to opd, even when
                            // some are blank. The answer letter is mapped to an index before it is
                            // stored with the subject.
                            case "0":
                                String name = jsonObject.optString("name");
                                List<ChoiceItem> choiceItemList = new ArrayList<>();
                                //跟新试题内容
                                ChoiceItem choiceItem = new ChoiceItem();
                                choiceItem.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItem.setText(jsonObject.optString("opa"));
                                ChoiceItem choiceItem1 = new ChoiceItem();
                                choiceItem1.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItem1.setText(jsonObject.optString("opb"));
                                ChoiceItem choiceItem2 = new ChoiceItem();
                                choiceItem2.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItem2.setText(jsonObject.optString("opc"));
                                ChoiceItem choiceItem3 = new ChoiceItem();
                                choiceItem3.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItem3.setText(jsonObject.optString("opd"));
                                choiceItemList.add(choiceItem);
                                choiceItemList.add(choiceItem1);
                                choiceItemList.add(choiceItem2);
                                choiceItemList.add(choiceItem3);
                                String rightAnswer = jsonObject.optString("answ");

                                // For example, "C" becomes 2. Any other text, such as a lower-case
                                // letter, matches no case and leaves mRightAnswer as it was.
                                switch (rightAnswer){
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
                                rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                mSubject.setSubjectType(type);
                                mSubject.setSubJectName(name);
                                mSubject.setChoiceItemList(choiceItemList);
                                mSubject.setAnswer(mRightAnswer);
                                mSubject.setmSubjectExplan(rightAnswerExplan);

                                mSubjects.add(mSubject);
                                break;
                            // Multiple choice builds six items, but ope and opf are added only
                            // when StringUtil.isNull does not report them empty, giving four to
                            // six rows.
                            case "1":
                                String name1 = jsonObject.optString("name");
                                List<ChoiceItem> choiceItemList1 = new ArrayList<>();
                                //跟新试题内容
                                ChoiceItem choiceItems = new ChoiceItem();
                                choiceItems.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems.setText(jsonObject.optString("opa"));
                                ChoiceItem choiceItems1 = new ChoiceItem();
                                choiceItems1.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems1.setText(jsonObject.optString("opb"));
                                ChoiceItem choiceItems2 = new ChoiceItem();
                                choiceItems2.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems2.setText(jsonObject.optString("opc"));
                                ChoiceItem choiceItems3 = new ChoiceItem();
                                choiceItems3.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems3.setText(jsonObject.optString("opd"));
                                ChoiceItem choiceItems4 = new ChoiceItem();
                                choiceItems4.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems4.setText(jsonObject.optString("ope"));
                                ChoiceItem choiceItems5 = new ChoiceItem();
                                choiceItems5.setState(ChoiceItem.ChoiceState.NORMAL);
                                choiceItems5.setText(jsonObject.optString("opf"));
                                choiceItemList1.add(choiceItems);
                                choiceItemList1.add(choiceItems1);
                                choiceItemList1.add(choiceItems2);
                                choiceItemList1.add(choiceItems3);
                                if (!StringUtil.isNull(jsonObject.optString("ope"))){
                                    choiceItemList1.add(choiceItems4);
                                }
                                if (!StringUtil.isNull(jsonObject.optString("opf"))){
                                    choiceItemList1.add(choiceItems5);
                                }

                                String rightAnswer1 = jsonObject.optString("answ");
                                List<Integer> rightAnswerMultiple = new ArrayList<>();
                                //按答案中包含的字母记录正确选项序号
                                if (rightAnswer1.indexOf("A") != -1){
                                    rightAnswerMultiple.add(0);
                                }
                                if (rightAnswer1.indexOf("B") != -1){
                                    rightAnswerMultiple.add(1);
                                }
                                if (rightAnswer1.indexOf("C") != -1){
                                    rightAnswerMultiple.add(2);
                                }
                                if (rightAnswer1.indexOf("D") != -1){
                                    rightAnswerMultiple.add(3);
                                }
                                if (rightAnswer1.indexOf("E") != -1){
                                    rightAnswerMultiple.add(4);
                                }
                                if (rightAnswer1.indexOf("F") != -1){
                                    rightAnswerMultiple.add(5);
                                }

                                rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                mSubject.setSubjectType(type);
                                mSubject.setSubJectName(name1);
                                mSubject.setChoiceItemList(choiceItemList1);
                                mSubject.setAnswerMultiple(rightAnswerMultiple);
                                mSubject.setAnswerMultipleStr(rightAnswer1);
                                mSubject.setmSubjectExplan(rightAnswerExplan);

                                mSubjects.add(mSubject);
                                break;
                            // True/false uses two fixed options: "对" at index 0 and "错" at index
                            // 1. The answer "0" or "1" maps straight to that index.
                            case "2":
                                String name2 = jsonObject.optString("name");

                                //跟新试题内容
                                ChoiceItem chooseItems = new ChoiceItem();
                                chooseItems.setState(ChoiceItem.ChoiceState.NORMAL);
                                chooseItems.setText("对");
                                ChoiceItem chooseItems1 = new ChoiceItem();
                                chooseItems1.setState(ChoiceItem.ChoiceState.NORMAL);
                                chooseItems1.setText("错");

                                List<ChoiceItem> choiceItemList2 = new ArrayList<>();
                                choiceItemList2.add(chooseItems);
                                choiceItemList2.add(chooseItems1);

                                String rightAnswer2 = jsonObject.optString("answ");

                                switch (rightAnswer2){
                                    case "0":
                                        mRightAnswer = 0;
                                        break;
                                    case "1":
                                        mRightAnswer = 1;
                                        break;
                                    default:
                                        break;
                                }

                                rightAnswerExplan = jsonObject.optString("ANALYSIS");

                                mSubject.setSubjectType(type);
                                mSubject.setSubJectName(name2);
                                mSubject.setChoiceItemList(choiceItemList2);
                                mSubject.setAnswer(mRightAnswer);
                                mSubject.setmSubjectExplan(rightAnswerExplan);

                                mSubjects.add(mSubject);
                                break;
                        }
                    }
                    // Called with mOnNum still 0. initView returns at once when nothing was
                    // parsed, and the empty view is chosen just below.
                    initView(mOnNum);
                    if (mSubjects.isEmpty()) {//没有可显示的题型时同样显示为空
                        mLoadingLayout.showEmpty("暂无试题...");
                    } else {
                        mLoadingLayout.showContent();
                    }
                }else{
                    mLoadingLayout.showEmpty("暂无试题...");
                }

            }

            @Override
            public void onError(String error) {
                // Network or server failure leaves mSubjects empty and shows LoadingLayout's state
                // view instead of a question.
                mLoadingLayout.showState();
            }
        });
    }


    @SuppressLint("ResourceType")
    @OnClick({R.id.subject_title_back_linear, R.id.subject_sure_tv})
    public void onViewClicked(View view) {
        // The back link just finishes; onDestroy then cancels the timer. The confirm button runs
        // one of two phases, chosen by firstClickSure.
        switch (view.getId()) {
            case R.id.subject_title_back_linear:
                finish();
                break;
            case R.id.subject_sure_tv:
                //只有确定按钮是第一次点击时，直行提交方法
                if(firstClickSure){
                    // A checked position below 0 means no option is selected. In that case only a
                    // toast appears and firstClickSure stays true, so the next press grades again.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")){
                        if (mChoiceList.getCheckedItemPosition() < 0){   //单选未点击时，提示选择
                            ToastUtils.showErrorToasty(SubjectActivity.this,"请选择答案后提交");
                        }else{
                            //如果是第一次点击“确定”按钮，设置不能点击+ 更新题目正确信息
                            firstClickSure = false;

                            mSureTv.setText("下一题");
                            // A right answer turns only the correct row green. A wrong one turns
                            // the correct row green and the chosen row red. Either way exactly one
                            // counter is raised, and the panel with the answer and analysis is
                            // shown.
                            if(mChoiceList.getCheckedItemPosition()== mRightAnswer){
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleRightNum ++;//记录单选正确题目数量
                            }else{
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleFalseNum ++;//记录单选错误题目数量
                            }

                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")){

                        // The checked positions are gathered in ascending index order to match the
                        // ascending order of getAnswerMultiple. List.equals then needs the same
                        // size and elements, so only the exact set counts as right. For example,
                        // with answer [0, 2], checking 0, 1 and 2 gives [0, 1, 2], which is wrong.
                        List<Integer> chooseList = new ArrayList<>();
                        for (int i=0;i<mSubjects.get(mOnNum).getChoiceItemList().size();i++){
                            // The SparseBooleanArray returns false for positions never checked, so
                            // untouched rows are skipped.
                            if (mChoiceList.getCheckedItemPositions().get(i)){
                                chooseList.add(i);
                            }
                        }
                        if (chooseList.size() > 0){
                            //如果是第一次点击“确定”按钮，设置不能点击 判断是否正确
                            firstClickSure = false;

                            mSureTv.setText("下一题");
                            if (chooseList.equals(mSubjects.get(mOnNum).getAnswerMultiple())){
                                mMultipleRightNum ++;//记录多选正确题目数量
                                for (int i = 0;i<mSubjects.get(mOnNum).getAnswerMultiple().size();i++){
                                    mSubjects.get(mOnNum).getChoiceItemList().get(mSubjects.get(mOnNum).getAnswerMultiple().get(i)).setState(ChoiceItem.ChoiceState.TRUE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            }else{
                                // On a wrong multiple-choice answer, every chosen row is marked
                                // FALSE, including any that were correct. Unchosen correct options
                                // stay NORMAL.
                                mMultipleFalseNum ++;//记录多选错误题目数量
                                for (int i = 0;i <chooseList.size();i++){
                                    mSubjects.get(mOnNum).getChoiceItemList().get(chooseList.get(i)).setState(ChoiceItem.ChoiceState.FALSE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            }

                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }else{
                            ToastUtils.showErrorToasty(SubjectActivity.this,"请选择答案后提交");
                        }
                    }
                    // True/false follows the same steps as single choice, but adds to the mJq
                    // counters.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")){
                        if (mChoiceList.getCheckedItemPosition() < 0){   //单选未点击时，提示选择
                            ToastUtils.showErrorToasty(SubjectActivity.this,"请选择答案后提交");
                        }else{
                            //如果是第一次点击“确定”按钮，设置不能点击 判断是否正确
                            firstClickSure = false;

                            mSureTv.setText("下一题");
                            if(mChoiceList.getCheckedItemPosition()== mRightAnswer){
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mJqRightNum ++;//记录判断正确题目数量
                            }else{
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mJqFalseNum ++;//记录判断错误题目数量
                            }

                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }
                    }
                    // The answer panel text below is filled on every grading press, even when no
                    // option was chosen. It stays hidden in that case, because mAnswerLinear is
                    // made visible only after a successful grade.
                    Log.e("subject","题目类型 ==="+mSubjects.get(mOnNum).getSubjectType());
                    //更新试题解析内容
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")){
                        // Turns the stored index back into a letter for display; for example, 2
                        // shows as "C".
                        switch (mRightAnswer){
                            case 0:
                                mRightAnswerTv.setText("正确答案：  A");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  B");
                                break;
                            case 2:
                                mRightAnswerTv.setText("正确答案：  C");
                                break;
                            case 3:
                                mRightAnswerTv.setText("正确答案：  D");
                                break;
                            case 4:
                                mRightAnswerTv.setText("正确答案：  E");
                                break;
                            case 5:
                                mRightAnswerTv.setText("正确答案：  F");
                                break;
                            default:
                                break;
                        }
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        // The analysis text can hold the literal "null", which is blanked so the
                        // panel shows nothing.
                        if (rightAnswerExplan.equals("null")){
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")){

                        // Multiple choice shows the raw answer text, for example "ACD", with no
                        // label in front.
                        mRightAnswerTv.setText(mSubjects.get(mOnNum).getRightAnswerMultipleStr());

                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")){
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")){
                        // Index 0 shows "对" and index 1 shows "错", matching the order of the two
                        // options built in initData.
                        switch (mRightAnswer){
                            case 0:
                                mRightAnswerTv.setText("正确答案：  对");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  错");
                                break;
                            default:
                                break;
                        }

                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")){
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                }else{  //不是最后一题时进入下一题，否则提交并显示答题结果
                    //当前题目序号未超出且不是最后一题
                    if (!(mOnNum > mSubjects.size() - 1)){
                        // For any index short of the last, the phase flag is reset, the panel is
                        // hidden, the button text goes back to "确定" and the next question is
                        // drawn. On the last index the paper is submitted; for example, with ten
                        // subjects, mOnNum 9 submits.
                        if (!(mOnNum == mSubjects.size() - 1)){
                            //将第一次点击状态更改为true
                            firstClickSure = true;
                            mAnswerLinear.setVisibility(View.GONE);
                            //将确定按钮更改为确定
                            mSureTv.setText("确定");
                            mOnNum++;
                            singleAdapter.notifyDataSetChanged();

                            initView(mOnNum);
                        }else{

                            initPaperResultInfo();

                        }
                    }else{
                        // An index already past the end also submits, rather than drawing a
                        // question.
                        initPaperResultInfo();
                    }

                }
                break;
            default:
                break;
        }
    }


    private void initPaperResultInfo() {
        //交卷后停止倒计时，确定按钮不再响应，避免重复提交
        mCountDownTimer.cancel();
        // Disabled until savePaper answers, so extra presses cannot start a second request;
        // onError turns it back on.
        mSureTv.setEnabled(false);
        //计算用时，答对题数，答错题数
        endTime = TimeUtil.getStrDate(LawsContentActivity.class);
        // The start and end strings are turned into one elapsed-time figure by TimeUtil. It is
        // sent as "paperTimed" and formatted for the dialog.
        costTimeMiao = TimeUtil.getTimeExpend(SubjectActivity.class,startTime,endTime);
        mCostTimeStr = TimeUtil.getTimeExpendToString(costTimeMiao);
        // For example, 3 single-choice, 2 multiple-choice and 1 true/false right gives 6. Only the
        // per-type right counts are sent below; the wrong total is used just in the dialog.
        final int allRightNum = mSingleRightNum + mMultipleRightNum + mJqRightNum;

        Log.e("subject","单选答对 ==="+ mSingleRightNum);
        Log.e("subject","多选答对 ==="+ mMultipleRightNum);
        Log.e("subject","判断答对 ==="+ mJqRightNum);

        final int allFalseNum = mSingleFalseNum + mMultipleFalseNum + mJqFalseNum;

        Log.e("subject","单选答错 ==="+ mSingleFalseNum);
        Log.e("subject","多选答错 ==="+ mMultipleFalseNum);
        Log.e("subject","判断答错 ==="+ mJqFalseNum);

        //保存考试信息，获得成绩
        Map<String,Object> map = new HashMap<>();
        map.put("userId",mUserId);
        map.put("scqType",mScqType);
        map.put("paperId",mPaperId);
        map.put("scqNum",mSingleRightNum);
        map.put("mcqNum",mMultipleRightNum);
        map.put("jqNum",mJqRightNum);
        map.put("paperTimed",String.valueOf(costTimeMiao));

        new OkHttpUtil(SubjectActivity.this).post(APPUrl.URL + "exam/savePaper", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                mResult = String.valueOf(jsonObject.optInt("paperRScores"));  //本次测试成绩
                mIntegral = String.valueOf(jsonObject.optInt("integralNumber"));
                Log.e("subject","json拿到成绩 ==="+jsonObject.optInt("paperRScores"));
                Log.e("subject","json拿到积分添加 ==="+jsonObject.optInt("integralNumber"));
                // The arguments are, in order: score, right total, wrong total, formatted time and
                // points.
                final PaperResultDialog paperResultDialog = new PaperResultDialog(SubjectActivity.this,mResult,String.valueOf(allRightNum),String.valueOf(allFalseNum),mCostTimeStr,mIntegral);
                paperResultDialog.show();
                // Touching outside cannot close the dialog; only its back text does.
                paperResultDialog.setCanceledOnTouchOutside(false);
                TextView mBackTv = paperResultDialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv);

                mBackTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the exam screen along with the dialog, returning to the previous
                        // screen.
                        finish();
                        paperResultDialog.dismiss();
                    }
                });

            }

            @Override
            public void onError(String error) {
                // The button is re-enabled so the user can keep using it after a failed
                // submission. The countdown stays cancelled.
                ToastUtils.showErrorToasty(SubjectActivity.this, "提交失败，请稍后重试");
                mSureTv.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks update the timer label once the activity is gone.
        // Cancelling a timer that is already stopped is harmless.
        mCountDownTimer.cancel();
    }
}
