/*
 * Loads one question by the id passed in the intent, shows it as a tappable option list, and
 * grades the user's pick through a two-step confirm button. initData posts the id, parses the
 * reply into a single Subject in mSubjects, and then calls initView, which sets the list's choice
 * mode and binds an adapter that colours each option from its ChoiceItem state. onViewClicked
 * relies on that order. Its first tap compares the checked positions with the stored answer,
 * repaints the options and reveals the answer panel. Its second tap finishes the activity, because
 * at most one subject is ever loaded. mOnNum, mRightAnswer, firstClickSure and singleAdapter are
 * the state these methods share, and initPaperResultInfo turns the per-type counters into a save
 * request and a result dialog.
 */
package com.project.bhpolice.ui;

import android.annotation.SuppressLint;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is registered with BHApplication in onCreate and reads its question id from the
 * "id" intent extra. The views below are injected by ButterKnife.bind, so none of them may be
 * touched before that call.
 */
public class SearchSubjectActivity extends AppCompatActivity {

    @BindView(R.id.subject_allnum_tv)
    TextView mAllNumTv;
    @BindView(R.id.subject_choice_list)
    ListView mChoiceList;
    @BindView(R.id.subject_onnum_tv)
    TextView mOnNumTv;
    @BindView(R.id.subject_question_tv)
    TextView mQusetionTv;

    @BindView(R.id.subject_sure_tv)
    TextView mSureTv;
    /**
     * Holds the correct-answer text and the explanation; it is made visible on a valid grading tap
     * and hidden again before the next question is drawn.
     */
    @BindView(R.id.subject_answer_linear)
    LinearLayout mAnswerLinear;
    @BindView(R.id.subject_answer_right_tv)
    TextView mRightAnswerTv;
    @BindView(R.id.subject_answer_right_explain_tv)
    TextView mRightAnswerExplainTv;
    @BindView(R.id.subject_collection_linear)
    LinearLayout mCollectionLinear;
    @BindView(R.id.subject_type_tv)
    TextView mTypeTv;
    /**
     * Switches among loading, empty, content and error states around the question request;
     * initData's callbacks are the only code here that changes it.
     */
    @BindView(R.id.subject_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.subject_title_back_linear)
    LinearLayout mBackLinear;

    @BindView(R.id.subject_collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.subject_title_relative)
    RelativeLayout mTitleRelative;
    @BindView(R.id.subject_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.subject_timer_tv)
    TextView mTimerTv;
    private CountDownTimer mCountDownTimer;
    private String mScqType = "";
    /**
     * Index, into the current subject's option list, of the correct option for single-choice and
     * true/false questions. It is set during parsing and again from the Subject in initView, and
     * grading compares it with ListView.getCheckedItemPosition.
     */
    private int mRightAnswer = 0;
    /**
     * Two-phase flag for the confirm button: true means the next tap grades, false means it
     * advances or closes. It turns false only after a non-empty selection has been graded.
     */
    boolean firstClickSure = true;

    /**
     * Rebuilt by every initView call around the current subject's option list, so calling
     * notifyDataSetChanged on it repaints the states that onViewClicked sets.
     */
    private AbsAdapter<ChoiceItem> singleAdapter;
    private String rightAnswerExplan = "";
    /**
     * Filled by initData's success callback with at most one Subject; mOnNum indexes into it and
     * starts at 0.
     */
    private List<Subject> mSubjects = new ArrayList<>();
    private String mPaperId = "";
    int mOnNum = 0;
    private int mPaperTime;
    private String startTime = "";
    private String endTime = "";

    /**
     * Per-type tallies, each increased once per graded tap; initPaperResultInfo sums the right and
     * wrong ones and sends the right ones per type.
     */
    private int mSingleRightNum = 0; //单选题答对
    private int mSingleFalseNum = 0; //单选题答错
    private int mMultipleRightNum = 0; //多选题答对
    private int mMultipleFalseNum = 0; //多选题答错
    private int mJqRightNum = 0;  //判断题答对
    private int mJqFalseNum = 0; //判断题答错

    private long onTickMillisecond;
    private String mResult = ""; //成绩
    private String mIntegral = "";//积分
    private String mCostTimeStr = "";
    private String mUserId = "";

    /**
     * Elapsed answer time in seconds from TimeUtil.getTimeExpend; it is sent as paperTimed and
     * formatted into mCostTimeStr.
     */
    private int costTimeMiao = 0; //秒
    private String mSubjectId = "";  //传来的题目id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        BHApplication.addActivity(this);
        // Binding must come before the status-bar calls and initData, since marginStatus receives
        // mTitleRelative and the request callbacks drive mLoadingLayout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(SearchSubjectActivity.this, R.color.colorWhite);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.marginStatus(SearchSubjectActivity.this, mTitleRelative);
        // An absent userId falls back to an empty string; it is used only as a parameter of the
        // save request in initPaperResultInfo.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        mPaperId = getIntent().getStringExtra("paperId");
        // Sent as the id parameter of the question request; getStringExtra yields null when the
        // extra is absent.
        mSubjectId = getIntent().getStringExtra("id");
        // initView is not called here; the screen stays on the loading state until the
        // asynchronous reply is parsed.
        initData();
    }


    @SuppressLint("ResourceType")
    private void initView(final int mOnNum) {
        if (!mSubjects.isEmpty()) {
            // Choice mode decides how the ListView records taps. Only type "1" allows several
            // checked rows, read later through getCheckedItemPositions. Every other type keeps one
            // row, read through getCheckedItemPosition, which is negative when nothing is checked.
            // Parsing only creates types "0" to "2", so "3" and "4" just set a label here.
            switch (mSubjects.get(mOnNum).getSubjectType()) {
                case "0":
                    //单选
                    mTypeTv.setText("单选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "1":
                    //多选
                    mTypeTv.setText("多选题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    break;
                case "2":
                    //判断
                    mTypeTv.setText("判断题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "3":
                    //问答题
                    mTypeTv.setText("问答题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "4":
                    //填空
                    mTypeTv.setText("填空题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
            }
            mQusetionTv.setText(mSubjects.get(mOnNum).getSubjectName());
            // Shown one-based: index 0 displays "1", followed by "/1" for a one-question list.
            mOnNumTv.setText((mOnNum + 1) + "");
            mAllNumTv.setText("/" + mSubjects.size());
            // Re-reads the answer index from the subject, so grading uses the question on screen
            // rather than whatever parsing last wrote.
            mRightAnswer = mSubjects.get(mOnNum).getAnswer();

            singleAdapter = new AbsAdapter<ChoiceItem>(SearchSubjectActivity.this,
                    mSubjects.get(mOnNum).getChoiceItemList(), R.layout.item_lv_single_choice) {
                @SuppressLint("ResourceType")
                @Override
                public void showData(ViewHolder viewHolder, ChoiceItem data, int position) {
                    final TextView choiceTv = viewHolder.getView(R.id.tv_single_choice);
                    choiceTv.setText(mSubjects.get(mOnNum).getChoiceItemList().get(position).getText());
                    switch (mSubjects.get(mOnNum).getChoiceItemList().get(position).getState()) {
                        case NORMAL:
                            choiceTv.setTextColor(getResources().getColorStateList(R.drawable.hideable_text_color_selector));
                            choiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                            choiceTv.setBackground(getDrawable(R.drawable.checkable_selector));
                            break;
                        case TRUE:
                            choiceTv.setTextColor(ContextCompat.getColor(SearchSubjectActivity.this, R.color.colorGreenPrimaryDark));
                            choiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            choiceTv.setBackground(getDrawable(R.drawable.greentint_bg_radius5));
                            break;
                        case FALSE:
                            choiceTv.setTextColor(ContextCompat.getColor(SearchSubjectActivity.this, R.color.colorRedPrimaryDark));
                            choiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            choiceTv.setBackground(getDrawable(R.drawable.redtint_bg_radius5));
                            break;
                    }
                }
            };
            mChoiceList.setAdapter(singleAdapter);
        }
    }


    private void initData() {
        // The request carries only the question id. The reply is read as one JSON object with
        // type, name, options opa to opf, answ and ANALYSIS.
        Map<String, String> params = new HashMap<>();

        params.put("id", mSubjectId);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/qryQuesById", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLoadingLayout.showLoading();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                //解析题目 json
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when "type" is missing. Any type other than 0, 1
                // or 2 adds no subject, so initView below draws nothing and the empty state shows.
                String type = jsonObject.getString("type"); //试题类型  0单选   1 多选  2 判断
                Subject subject = new Subject();
                switch (type) {
                    case "0":
                        // optString returns an empty string for a missing key, so absent fields
                        // show as blank text instead of throwing.
                        String subjectName = jsonObject.optString("name"); //题目
                        int answer = -1;

                        List<ChoiceItem> choiceItems = new ArrayList<>();
                        // Single choice always gets exactly four options, even when some of opa to
                        // opd are empty.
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
                        choiceItems.add(choiceItem);
                        choiceItems.add(choiceItem1);
                        choiceItems.add(choiceItem2);
                        choiceItems.add(choiceItem3);
                        // Maps the letter to a zero-based index, for example "C" gives 2. Any
                        // other value, including lower case or several letters, leaves answer at
                        // -1, and the second switch then keeps mRightAnswer at its current value.
                        switch (jsonObject.optString("answ")) {
                            case "A":
                                answer = 0;
                                break;
                            case "B":
                                answer = 1;
                                break;
                            case "C":
                                answer = 2;
                                break;
                            case "D":
                                answer = 3;
                                break;
                        }
                        switch (answer) {
                            case 0:
                                mRightAnswer = 0;//正确答案
                                break;
                            case 1:
                                mRightAnswer = 1;//正确答案
                                break;
                            case 2:
                                mRightAnswer = 2;//正确答案
                                break;
                            case 3:
                                mRightAnswer = 3;//正确答案
                                break;
                        }
                        // A JSON null comes back from optString as the four-letter text null,
                        // which onViewClicked blanks out before display.
                        rightAnswerExplan = jsonObject.optString("ANALYSIS");
                        subject.setSubjectType(type);//题型--单选
                        subject.setSubJectName(subjectName);//题目描述
                        subject.setChoiceItemList(choiceItems);//选项
                        subject.setAnswer(mRightAnswer);//正确答案
                        subject.setmSubjectExplan(rightAnswerExplan);//解析
                        mSubjects.add(subject);
                        break;
                    case "1":
                        String mcqSubjectName = jsonObject.optString("name");//题目

                        // Options A to D are always added, while E and F are appended only when
                        // StringUtil.isNull rejects their text. The list therefore holds four to
                        // six items, and index i matches letter i.
                        List<ChoiceItem> choiceItemsMcq = new ArrayList<>();
                        ChoiceItem choiceItemMcq = new ChoiceItem();
                        choiceItemMcq.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq.setText(jsonObject.optString("opa"));
                        ChoiceItem choiceItemMcq1 = new ChoiceItem();
                        choiceItemMcq1.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq1.setText(jsonObject.optString("opb"));
                        ChoiceItem choiceItemMcq2 = new ChoiceItem();
                        choiceItemMcq2.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq2.setText(jsonObject.optString("opc"));
                        ChoiceItem choiceItemMcq3 = new ChoiceItem();
                        choiceItemMcq3.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq3.setText(jsonObject.optString("opd"));
                        ChoiceItem choiceItemMcq4 = new ChoiceItem();
                        choiceItemMcq4.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq4.setText(jsonObject.optString("ope"));
                        choiceItemsMcq.add(choiceItemMcq);
                        choiceItemsMcq.add(choiceItemMcq1);
                        choiceItemsMcq.add(choiceItemMcq2);
                        choiceItemsMcq.add(choiceItemMcq3);
                        if (!StringUtil.isNull(jsonObject.optString("ope"))) {
                            choiceItemsMcq.add(choiceItemMcq4);
                        }
                        ChoiceItem choiceItemMcq5 = new ChoiceItem();
                        choiceItemMcq5.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemMcq5.setText(jsonObject.optString("opf"));
                        if (!StringUtil.isNull(jsonObject.optString("opf"))) {
                            choiceItemsMcq.add(choiceItemMcq5);
                        }

                        // Each letter found anywhere in answ adds its index, tested in A-to-F
                        // order, so "DA" and "AD" both give [0, 3]. The ascending order matters
                        // because grading compares this list with List.equals against checked
                        // positions that are also collected in ascending order.
                        String answer1 = jsonObject.optString("answ");
                        List<Integer> integers = new ArrayList<>();
                        if (answer1.indexOf("A") != -1) {
                            integers.add(0); //正确答案
                        }
                        if (answer1.indexOf("B") != -1) {
                            integers.add(1);
                        }
                        if (answer1.indexOf("C") != -1) {
                            integers.add(2);
                        }
                        if (answer1.indexOf("D") != -1) {
                            integers.add(3);
                        }

                        if (answer1.indexOf("E") != -1) {
                            integers.add(4);//正确答案
                        }
                        if (answer1.indexOf("F") != -1) {
                            integers.add(5);
                        }

                        rightAnswerExplan = jsonObject.optString("ANALYSIS");
                        subject.setSubjectType(type);//题型--多选
                        subject.setSubJectName(mcqSubjectName);//题目描述
                        subject.setChoiceItemList(choiceItemsMcq);//选项
                        subject.setAnswerMultiple(integers);//正确答案 选中位置 + 字符串
                        // The raw answ text is kept so the answer panel can show it as it came.
                        subject.setAnswerMultipleStr(answer1);
                        subject.setmSubjectExplan(rightAnswerExplan);//解析
                        mSubjects.add(subject);
                        break;
                    case "2":
                        String jqName = jsonObject.optString("name"); //题目描述
                        int jqRight = -1;

                        List<ChoiceItem> choiceItemsJq = new ArrayList<>();
                        // True/false options are fixed rather than read from the reply: index 0 is
                        // 对 and index 1 is 错.
                        ChoiceItem choiceItemJq = new ChoiceItem();
                        choiceItemJq.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemJq.setText("对");
                        ChoiceItem choiceItemJq1 = new ChoiceItem();
                        choiceItemJq1.setState(ChoiceItem.ChoiceState.NORMAL);
                        choiceItemJq1.setText("错");
                        choiceItemsJq.add(choiceItemJq);
                        choiceItemsJq.add(choiceItemJq1);
                        String rightAnswerJq = jsonObject.optString("answ");
                        // "0" and "1" select the option index; any other value keeps mRightAnswer
                        // unchanged, as in the single-choice case.
                        switch (rightAnswerJq) {
                            case "0":
                                jqRight = 0;
                                break;
                            case "1":
                                jqRight = 1;
                                break;
                        }
                        switch (jqRight) {
                            case 0:
                                mRightAnswer = 0;
                                break;
                            case 1:
                                mRightAnswer = 1;
                                break;
                        }
                        rightAnswerExplan = jsonObject.optString("ANALYSIS");
                        subject.setSubjectType(type);//题型--判断
                        subject.setSubJectName(jqName);//题目描述
                        subject.setChoiceItemList(choiceItemsJq);//选项
                        subject.setAnswer(mRightAnswer);//正确答案
                        subject.setmSubjectExplan(rightAnswerExplan);//解析
                        mSubjects.add(subject);
                        break;
                }
                // Runs before the state switch so the list is bound by the time content is shown;
                // with no subject, initView does nothing and the empty text appears.
                initView(mOnNum);
                if (mSubjects.isEmpty()) {//没有可显示的题型时同样显示为空
                    mLoadingLayout.showEmpty("暂无试题...");
                } else {
                    mLoadingLayout.showContent();
                }
            }

            @Override
            public void onError(String message) {
                // A failed request shows the layout's error state, and mSubjects stays empty.
                mLoadingLayout.showState();
            }
        });


    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.subject_sure_tv, R.id.subject_title_back_linear})
    public void onViewClicked(View view) {
        // One button does both steps: with firstClickSure set it grades, otherwise it advances or
        // closes.
        switch (view.getId()) {
            case R.id.subject_sure_tv:
                if (firstClickSure) {
                    //单选
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) {
                        if (mChoiceList.getCheckedItemPosition() < 0) {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        } else {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            // On a right answer, only the correct option turns green. On a wrong
                            // one, the correct option turns green and the chosen one red: with
                            // answer B (1) and C picked, index 1 gets TRUE and index 2 gets FALSE.
                            if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleRightNum++; //单选提交答对++
                            } else {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleFalseNum++; //单选提交答错++
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }
                    }
                    //多选
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) {
                        List<Integer> integers = new ArrayList<>();
                        // SparseBooleanArray.get returns false for rows never touched, so only
                        // rows currently checked are collected, in ascending index order.
                        for (int i = 0; i < mSubjects.get(mOnNum).getChoiceItemList().size(); i++) {
                            boolean yes = mChoiceList.getCheckedItemPositions().get(i); //获取List控件里每个位置的item的选中状况(true/false)
                            if (yes) {
                                integers.add(i);
                            }
                        }
                        if (integers.size() > 0) {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            // Scoring is all-or-nothing: the checked set must equal the answer set
                            // exactly. With answer [0, 2], checking [0] or [0, 1, 2] counts as
                            // wrong.
                            if (integers.equals(mSubjects.get(mOnNum).getAnswerMultiple())) {
                                mMultipleRightNum++; //多选提交答对++
                                for (int i = 0; i < mSubjects.get(mOnNum).getAnswerMultiple().size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(mSubjects.get(mOnNum).getAnswerMultiple().get(i)).setState(ChoiceItem.ChoiceState.TRUE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // On a wrong answer every checked row turns red, including rows
                                // that are in the answer, and correct rows are not marked green;
                                // the answer string on the panel shows them instead.
                                mMultipleFalseNum++; //多选提交答错++
                                for (int i = 0; i < integers.size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(integers.get(i)).setState(ChoiceItem.ChoiceState.FALSE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        }
                    }
                    //判断
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) {
                        // Same flow as single choice, graded against the two fixed options.
                        if (mChoiceList.getCheckedItemPosition() < 0) {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        } else {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mJqRightNum++; //判断提交答对++

                            } else {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mJqFalseNum++; //判断提交答错++
                            }
                            mAnswerLinear.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.e("subject", "题目类型 ===" + mSubjects.get(mOnNum).getSubjectType());
                    //每次提交显示界面上展示
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) { //单选
                        // Turns the index into a letter, for example 3 gives D.
                        switch (mRightAnswer) {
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
                        }
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan(); //题目解析
                        // Replaces the literal text null that optString yields for a JSON null
                        // explanation.
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) { //多选
                        // Shows the raw answ text, for example ACD, with no label prefix.
                        mRightAnswerTv.setText(mSubjects.get(mOnNum).getRightAnswerMultipleStr());
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan(); //题目解析
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) { //判断
                        switch (mRightAnswer) {
                            case 0:
                                mRightAnswerTv.setText("正确答案：  对");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  错");
                                break;
                        }
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan(); //题目解析
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                } else {
                    // The condition amounts to mOnNum >= size - 1, so tapping on the last question
                    // closes the activity. With a single loaded subject, that is the first
                    // question.
                    if (mOnNum > mSubjects.size() - 1 || mOnNum == mSubjects.size() - 1) {
                        finish();
                    } else {
                        firstClickSure = true;
                        //设置正确答案不可见
                        mAnswerLinear.setVisibility(View.GONE);
                        // Resets the button to grading mode after the panel is hidden, before the
                        // next question is drawn.
                        mSureTv.setText("确定");
                        //显示下一题布局
                        mOnNum++;
                        singleAdapter.notifyDataSetChanged(); //刷新 使TextView不操作时显示黑色 ,不然字体保持绿或红色
                        initView(mOnNum);
                    }

                }
                break;
            case R.id.subject_title_back_linear:
                finish();
                break;
        }
    }

    /**
     * Builds the result from the counters gathered by onViewClicked, posts it, and shows a dialog
     * from the reply. The duration runs from startTime to the end time taken here. For example, 3
     * single, 1 multiple and 2 true/false right answers give allRightNum 6.
     */
    private void initPaperResultInfo() {
        endTime = TimeUtil.getStrDate(LawsContentActivity.class);  //答题结束时间
        costTimeMiao = TimeUtil.getTimeExpend(SearchSubjectActivity.class, startTime, endTime);  //拿到秒
        mCostTimeStr = TimeUtil.getTimeExpendToString(costTimeMiao);  //答题所用时间 以时分秒为单位
        int allRightNum = mSingleRightNum + mMultipleRightNum + mJqRightNum;  //总共答对题目
        Log.e("subject", "单选答对 ===" + mSingleRightNum);
        Log.e("subject", "多选答对 ===" + mMultipleRightNum);
        Log.e("subject", "判断答对 ===" + mJqRightNum);

        int allFalseNum = mSingleFalseNum + mMultipleFalseNum + mJqFalseNum; //总共答错题目
        Log.e("subject", "单选答错 ===" + mSingleFalseNum);
        Log.e("subject", "多选答错 ===" + mMultipleFalseNum);
        Log.e("subject", "判断答错 ===" + mJqFalseNum);
        // Only the per-type right counts are sent; the wrong counts are used just for the dialog.
        Map params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("scqType", mScqType);
        params.put("paperId", mPaperId);
        params.put("scqNum", mSingleRightNum);
        params.put("mcqNum", mMultipleRightNum);
        params.put("jqNum", mJqRightNum);
        // Sent as text, unlike the per-type counts, which go into the raw Map as Integer values.
        params.put("paperTimed", String.valueOf(costTimeMiao)); //答题用时  秒

        new OkHttpUtil(this).post(APPUrl.URL + "exam/savePaper", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 for a missing or non-numeric field, so the dialog shows 0 rather
                // than failing.
                mResult = jsonObject.optInt("paperRScores") + "";
                mIntegral = jsonObject.optInt("integralNumber") + "";
                Log.e("subject", "json拿到成绩 ===" + jsonObject.optInt("paperRScores"));
                Log.e("subject", "json拿到积分添加 ===" + jsonObject.optInt("integralNumber"));
                // allRightNum and allFalseNum come from the enclosing method and are never
                // reassigned, so the anonymous callback can capture them.
                final PaperResultDialog paperResultDialog = new PaperResultDialog(
                        SearchSubjectActivity.this,
                        mResult,  //成绩
                        allRightNum + "", //正确
                        allFalseNum + "", //错误
                        mCostTimeStr, //时间
                        mIntegral); //积分
                paperResultDialog.show();
                paperResultDialog.setCanceledOnTouchOutside(false);//点击外部不消失
                TextView tvBack = paperResultDialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv);
                // The dialog ignores outside touches, so this back view is the way out; it closes
                // the activity and then the dialog.
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        paperResultDialog.dismiss();
                    }
                });
            }

            // A failed save leaves the screen as it is and no dialog appears.
            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
