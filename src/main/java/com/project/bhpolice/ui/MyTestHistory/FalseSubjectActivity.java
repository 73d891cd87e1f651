/*
 * Loads the questions of one exam paper for the current user from the server, then shows them one
 * at a time. Each question can be single choice, multiple choice or true/false. initData parses
 * the response into Subject objects in mSubjects and calls initView for the first one. initView
 * sets the list mode, the texts and a new adapter for the question at mOnNum. onViewClicked uses
 * firstClickSure to alternate between two steps: grading the checked options, which recolors the
 * ChoiceItem states and shows the correct answer and explanation, and moving mOnNum to the next
 * question. On the last question it finishes the activity. initPaperResultInfo posts the per-type
 * right counts and the elapsed time, then shows the returned score in a PaperResultDialog.
 */
package com.project.bhpolice.ui.MyTestHistory;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One screen session walks the list of questions once, from index 0 upward. Grading writes into
 * the shared Subject and ChoiceItem objects, so state changes made while answering stay in
 * mSubjects until the activity ends.
 */
public class FalseSubjectActivity extends AppCompatActivity {

    @BindView(R.id.subject_allnum_tv)
    TextView mAllNumTv;
    @BindView(R.id.subject_onnum_tv)
    TextView mOnNumTv;
    @BindView(R.id.subject_type_tv)
    TextView mTypeTv;
    @BindView(R.id.subject_question_tv)
    TextView mQusetionTv;
    @BindView(R.id.subject_choice_list)
    ListView mChoiceList;
    @BindView(R.id.subject_title_relative)
    RelativeLayout mTitleRelative;
    @BindView(R.id.subject_collection_iv)
    ImageView mCollectionIv;
    @BindView(R.id.subject_collection_tv)
    TextView mCollectionTv;
    @BindView(R.id.subject_answer_right_tv)
    TextView mRightAnswerTv;
    @BindView(R.id.subject_answer_right_explain_tv)
    TextView mRightAnswerExplainTv;
    @BindView(R.id.subject_sure_tv)
    TextView mSureTv;
    @BindView(R.id.subject_answer_linear)
    LinearLayout mAnswerLinear;
    @BindView(R.id.subject_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.subject_timer_tv)
    TextView mTimerTv;
    @BindView(R.id.subject_collection_linear)
    LinearLayout mCollectionLinear;
    @BindView(R.id.subject_title_back_linear)
    LinearLayout mBackLinear;
    /**
     * Sent as scqType when the paper result is submitted. It is not reassigned anywhere in this
     * activity, so it is posted as the empty string.
     */
    private String mScqType = "";
    /**
     * Used as scratch while parsing each single-choice or true/false item. After initView it holds
     * the zero-based index of the current question's correct option, which the grading branches
     * compare against the checked position.
     */
    private int mRightAnswer = 0;
    /**
     * True means the next press of the confirm button grades the current question. False means it
     * advances to the next one. It flips to false only after a valid selection has been graded.
     */
    boolean firstClickSure = true;
    private String rightAnswerExplan = "";
    /**
     * Filled once by initData in the order of the server's array and indexed by mOnNum. Items
     * whose type is not "0", "1" or "2" are never added.
     */
    private List<Subject> mSubjects = new ArrayList<>();
    /**
     * Replaced with a new instance for every question in initView. The grading code calls
     * notifyDataSetChanged on it so the rows redraw from their changed ChoiceItem states.
     */
    private AbsAdapter<ChoiceItem> singleAdapter;
    private String mPaperId = "";
    /**
     * Zero-based index into mSubjects of the question on screen. It starts at 0 and only grows, by
     * one per advance.
     */
    int mOnNum = 0;
    private CountDownTimer mCountDownTimer;
    private int mPaperTime;
    private long onTickMillisecond;
    private String startTime = "";
    private String endTime = "";
    /**
     * Each counter rises at most once per question, because firstClickSure turns false right after
     * grading. initPaperResultInfo sums them into the dialog's right and wrong totals.
     */
    private int mSingleRightNum = 0;//单选题答对
    private int mSingleFalseNum = 0;//单选题答错
    private int mMultipleRightNum = 0;//多选题答对
    private int mMultipleFalseNum = 0;//多选题答错
    private int mJqRightNum = 0;//判断题答对
    private int mJqFalseNum = 0;//判断题答错
    private String mResult = "";
    private String mIntegral = "";
    private String mCostTimeStr = "";
    private String mUserId = "";//用户id
    /**
     * Elapsed time computed by TimeUtil.getTimeExpend from startTime and endTime. It is posted as
     * a string under paperTimed.
     */
    private int costTimeMiao = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, which looks up the @BindView ids in the
        // inflated layout. bind in turn must run before marginStatus reads mTitleRelative.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.colorWhite);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.marginStatus(this, mTitleRelative);
        // The user id and paper id have to be read before initData, because they are the two
        // request parameters. If the intent carries no paperId, mPaperId becomes null instead of
        // the field's initial "".
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        mPaperId = getIntent().getStringExtra("paperId");
        initData();

    }

    /**
     * Does nothing when mSubjects is empty, so calling it after a response with no usable items is
     * harmless. Otherwise position must be a valid index. Types "3" and "4" get labels here, but
     * initData never stores such items.
     */
    private void initView(final int position) {
        //根据题目类型显示类型名称及选项布局
        if (!mSubjects.isEmpty()) {//不为空
            String subjectType = mSubjects.get(position).getSubjectType();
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
                case "4":
                    mTypeTv.setText("填空题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;
                case "3":
                    mTypeTv.setText("问答题");
                    mChoiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    break;

            }
            //题目问题
            mQusetionTv.setText(mSubjects.get(position).getSubjectName());
            // Converts the zero-based index to a one-based counter. For example, position 0 in a
            // 20-question paper shows "1" and "/20".
            mOnNumTv.setText(position + 1 + "");
            mAllNumTv.setText("/" + mSubjects.size());
            //正确答案
            mRightAnswer = mSubjects.get(position).getAnswer();
            //填充单选列表
            singleAdapter = new AbsAdapter<ChoiceItem>(this, mSubjects.get(position).getChoiceItemList(), R.layout.item_lv_single_choice) {
                @SuppressLint("ResourceType")
                @Override
                public void showData(ViewHolder holder, ChoiceItem item, int i) {
                    TextView singleChoiceTv = holder.getView(R.id.tv_single_choice);
                    // Reads the row text through the captured position and row index i from
                    // mSubjects, rather than through the item argument. Both refer to the same
                    // list passed to the adapter.
                    singleChoiceTv.setText(mSubjects.get(position).getChoiceItemList().get(i).getText());
                    //判断状态显示选项不同样式
                    switch (mSubjects.get(position).getChoiceItemList().get(i).getState()) {
                        case NORMAL:
                            singleChoiceTv.setTextColor(getResources().getColorStateList(R.drawable.hideable_text_color_selector));
                            singleChoiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                            singleChoiceTv.setBackground(getDrawable(R.drawable.checkable_selector));
                            break;
                        case FALSE:
                            singleChoiceTv.setTextColor(ContextCompat.getColor(FalseSubjectActivity.this, R.color.colorRedPrimaryDark));
                            singleChoiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            singleChoiceTv.setBackground(getDrawable(R.drawable.redtint_bg_radius5));
                            break;
                        case TRUE:
                            singleChoiceTv.setTextColor(ContextCompat.getColor(FalseSubjectActivity.this, R.color.colorGreenPrimaryDark));
                            singleChoiceTv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                            singleChoiceTv.setBackground(getDrawable(R.drawable.greentint_bg_radius5));
                            break;
                    }
                }
            };
            mChoiceList.setAdapter(singleAdapter);
        }
    }


    private void initData() {
        Map<String, Object> param = new HashMap<>();
        param.put("paperId", mPaperId);
        param.put("userId", mUserId);
        // Runs asynchronously. onStart shows the loading view, and exactly one of onSuccess or
        // onError decides which LoadingLayout state replaces it.
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/qryUserExamPages", param, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLoadingLayout.showLoading();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                // A body of exactly "[]" is treated as a paper with no questions. Any other text
                // is parsed as a JSON array, and a JSONException from bad input escapes onSuccess.
                if (!result.equals("[]")) {
                    JSONArray logs_array = new JSONArray(result);
                    for (int i = 0; i < logs_array.length(); i++) {
                        JSONObject item = logs_array.getJSONObject(i);
                        // getString throws if an element has no "type" key, which aborts the parse
                        // of the whole response. optString is used for every other field, so those
                        // default instead of failing.
                        String type = item.getString("type");
                        Subject subject = new Subject();
                        // Only "0" (single choice), "1" (multiple choice) and "2" (true/false)
                        // produce a Subject. Any other type value is skipped silently, leaving no
                        // entry for it.
                        switch (type) {
                            case "0":
                                String subjectName = "";
                                subjectName = item.optString("name");
                                List<ChoiceItem> mSubjectChoiceList = new ArrayList<>();
                                // Single choice always gets exactly four options, A to D, in this
                                // order, even when some option texts come back empty.
                                ChoiceItem item1 = new ChoiceItem();
                                item1.setState(ChoiceItem.ChoiceState.NORMAL);
                                item1.setText(item.optString("opa"));
                                ChoiceItem item2 = new ChoiceItem();
                                item2.setState(ChoiceItem.ChoiceState.NORMAL);
                                item2.setText(item.optString("opb"));
                                ChoiceItem item3 = new ChoiceItem();
                                item3.setState(ChoiceItem.ChoiceState.NORMAL);
                                item3.setText(item.optString("opc"));
                                ChoiceItem item4 = new ChoiceItem();
                                item4.setState(ChoiceItem.ChoiceState.NORMAL);
                                item4.setText(item.optString("opd"));
                                mSubjectChoiceList.add(item1);
                                mSubjectChoiceList.add(item2);
                                mSubjectChoiceList.add(item3);
                                mSubjectChoiceList.add(item4);
                                String answ = item.optString("answ");
                                // Maps the answer letter to the option index in the list above.
                                // For example, "C" gives 2, which is the third row. Only A to D
                                // are recognized.
                                switch (answ) {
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
                                }
                                // The explanation is stored per Subject and read back from there
                                // when the answer is revealed.
                                rightAnswerExplan = item.optString("ANALYSIS");
                                subject.setSubjectType(type);
                                subject.setSubJectName(subjectName);
                                subject.setChoiceItemList(mSubjectChoiceList);
                                subject.setAnswer(mRightAnswer);
                                subject.setmSubjectExplan(rightAnswerExplan);
                                mSubjects.add(subject);
                                break;
                            // Multiple choice always has options A to D. E and F are appended only
                            // when the server gives text for them, so the list has four to six
                            // rows.
                            case "1":
                                String subjectName1 = "";
                                subjectName1 = item.optString("name");
                                List<ChoiceItem> mSubjectChoiceList1 = new ArrayList<>();
                                ChoiceItem item0 = new ChoiceItem();
                                item0.setState(ChoiceItem.ChoiceState.NORMAL);
                                item0.setText(item.optString("opa"));
                                ChoiceItem item10 = new ChoiceItem();
                                item10.setState(ChoiceItem.ChoiceState.NORMAL);
                                item10.setText(item.optString("opb"));
                                ChoiceItem item20 = new ChoiceItem();
                                item20.setState(ChoiceItem.ChoiceState.NORMAL);
                                item20.setText(item.optString("opc"));
                                ChoiceItem item30 = new ChoiceItem();
                                item30.setState(ChoiceItem.ChoiceState.NORMAL);
                                item30.setText(item.optString("opd"));
                                ChoiceItem item40 = new ChoiceItem();
                                item40.setState(ChoiceItem.ChoiceState.NORMAL);
                                item40.setText(item.optString("ope"));
                                mSubjectChoiceList1.add(item0);
                                mSubjectChoiceList1.add(item10);
                                mSubjectChoiceList1.add(item20);
                                mSubjectChoiceList1.add(item30);
                                // E is added only when StringUtil.isNull returns false for its
                                // text. F follows the same rule, so an F without an E would sit at
                                // index 4.
                                if (!StringUtil.isNull(item.optString("ope"))) {
                                    mSubjectChoiceList1.add(item40);
                                }
                                ChoiceItem item50 = new ChoiceItem();
                                item50.setState(ChoiceItem.ChoiceState.NORMAL);
                                item50.setText(item.optString("opf"));
                                if (!StringUtil.isNull(item.optString("opf"))) {
                                    mSubjectChoiceList1.add(item50);
                                }
                                String answ1 = item.optString("answ");
                                // Built by testing the letters A to F in order, so the list is
                                // always ascending however the server orders the letters. For
                                // example, "DA" and "AD" both give [0, 3].
                                List<Integer> answerIndexList = new ArrayList<>();
                                if (answ1.indexOf("A") != -1) {
                                    answerIndexList.add(0);
                                }
                                if (answ1.indexOf("B") != -1) {
                                    answerIndexList.add(1);
                                }
                                if (answ1.indexOf("C") != -1) {
                                    answerIndexList.add(2);
                                }
                                if (answ1.indexOf("D") != -1) {
                                    answerIndexList.add(3);
                                }
                                if (answ1.indexOf("E") != -1) {
                                    answerIndexList.add(4);
                                }
                                if (answ1.indexOf("F") != -1) {
                                    answerIndexList.add(5);
                                }
                                rightAnswerExplan = item.optString("ANALYSIS");
                                subject.setSubjectType(type);
                                subject.setSubJectName(subjectName1);
                                subject.setChoiceItemList(mSubjectChoiceList1);
                                subject.setAnswerMultiple(answerIndexList);
                                subject.setAnswerMultipleStr(answ1);
                                subject.setmSubjectExplan(rightAnswerExplan);
                                mSubjects.add(subject);
                                break;
                            // True/false gets two fixed rows, with "对" at index 0 and "错" at index
                            // 1. The server answer "0" or "1" is used directly as the index.
                            case "2":
                                String subjectName2 = "";
                                subjectName2 = item.optString("name");
                                List<ChoiceItem> mSubjectChoiceList2 = new ArrayList<>();
                                ChoiceItem item01 = new ChoiceItem();
                                item01.setState(ChoiceItem.ChoiceState.NORMAL);
                                item01.setText("对");
                                ChoiceItem item101 = new ChoiceItem();
                                item101.setState(ChoiceItem.ChoiceState.NORMAL);
                                item101.setText("错");
                                mSubjectChoiceList2.add(item01);
                                mSubjectChoiceList2.add(item101);
                                String answ2 = item.optString("answ");
                                switch (answ2) {
                                    case "0":
                                        mRightAnswer = 0;
                                        break;
                                    case "1":
                                        mRightAnswer = 1;
                                        break;
                                }
                                rightAnswerExplan = item.optString("ANALYSIS");
                                subject.setSubjectType(type);
                                subject.setSubJectName(subjectName2);
                                subject.setChoiceItemList(mSubjectChoiceList2);
                                subject.setAnswer(mRightAnswer);
                                subject.setmSubjectExplan(rightAnswerExplan);
                                mSubjects.add(subject);
                                break;

                        }
                    }
                    // mOnNum is still 0 here on the first load, so this shows the first question.
                    // initView ignores the call when no item survived parsing.
                    initView(mOnNum);
                    // A non-empty array can still produce an empty mSubjects if every element has
                    // an unhandled type.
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
            public void onError(String errorMsg) {
                // Any transport or server error switches the loading layout to its error state.
                // mSubjects stays empty, so no question is shown.
                mLoadingLayout.showState();
            }
        });

    }


    @SuppressLint("ResourceType")
    @OnClick({R.id.subject_sure_tv, R.id.subject_title_back_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subject_title_back_linear:
                finish();
                break;
            case R.id.subject_sure_tv:
                // This branch, and the rest of the confirm handling, indexes mSubjects.get(mOnNum)
                // directly. The button is therefore only usable once initData has filled at least
                // one question.
                if (firstClickSure) {
                    //点击确定，第一次显示结果，第二次切换下一题
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) {
                        // In single-choice mode, getCheckedItemPosition returns -1
                        // (ListView.INVALID_POSITION) when nothing is checked. In that case a
                        // toast is shown, nothing is graded and firstClickSure stays true.
                        if (mChoiceList.getCheckedItemPosition() < 0) {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        } else {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            // The correct row is always marked TRUE. On a miss, the checked row is
                            // also marked FALSE. For example, with correct index 1 and checked
                            // index 3, row 1 turns green and row 3 turns red.
                            if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleRightNum++;
                            } else {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mSingleFalseNum++;
                            }
                            //显示正确答案
                            mAnswerLinear.setVisibility(View.VISIBLE);


                        }
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) {
                        // Collects the checked rows in ascending index order, so the result can be
                        // compared with the equally ordered answer list by List.equals.
                        List<Integer> mMultipleList = new ArrayList<>();

                        for (int i = 0; i < mSubjects.get(mOnNum).getChoiceItemList().size(); i++) {
                            // getCheckedItemPositions returns a SparseBooleanArray whose get
                            // returns false for rows that were never touched. Because of that,
                            // unchecked rows are simply skipped.
                            if (mChoiceList.getCheckedItemPositions().get(i)) {//true选中添加到list里
                                mMultipleList.add(i);
                            }
                        }
                        if (mMultipleList.size() > 0) {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            // Credits the answer only when the checked set exactly equals the
                            // answer set. For example, with answer [0, 2, 3], checking A, C and D
                            // counts as right, while checking only A and C counts as wrong.
                            if (mMultipleList.equals(mSubjects.get(mOnNum).getAnswerMultiple())) {
                                mMultipleRightNum++;
                                for (int i = 0; i < mSubjects.get(mOnNum).getAnswerMultiple().size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(mSubjects.get(mOnNum).getAnswerMultiple().get(i)).setState(ChoiceItem.ChoiceState.TRUE);
                                    singleAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // On a wrong multiple-choice answer, every checked row is marked
                                // FALSE, including any that were correct. The correct rows are not
                                // colored, and the correct letters appear only in the answer text
                                // below.
                                mMultipleFalseNum++;
                                for (int i = 0; i < mMultipleList.size(); i++) {
                                    mSubjects.get(mOnNum).getChoiceItemList().get(mMultipleList.get(i)).setState(ChoiceItem.ChoiceState.FALSE);
                                    singleAdapter.notifyDataSetChanged();
                                }
                            }
                            //显示正确答案
                            mAnswerLinear.setVisibility(View.VISIBLE);

                        } else {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        }


                    }
                    //判断
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) {
                        if (mChoiceList.getCheckedItemPosition() < 0) {
                            ToastUtils.showErrorToasty(this, "请选择答案后提交");
                        } else {
                            firstClickSure = false;
                            mSureTv.setText("下一题");
                            if (mChoiceList.getCheckedItemPosition() == mRightAnswer) {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                singleAdapter.notifyDataSetChanged();
                                mJqRightNum++;
                            } else {
                                mSubjects.get(mOnNum).getChoiceItemList().get(mRightAnswer).setState(ChoiceItem.ChoiceState.TRUE);
                                mSubjects.get(mOnNum).getChoiceItemList().get(mChoiceList.getCheckedItemPosition()).setState(ChoiceItem.ChoiceState.FALSE);
                                singleAdapter.notifyDataSetChanged();
                                mJqFalseNum++;
                            }
                            //显示正确答案
                            mAnswerLinear.setVisibility(View.VISIBLE);


                        }
                    }

                    Log.e("subject", "题目类型 ===" + mSubjects.get(mOnNum).getSubjectType());
                    // The reveal section runs on every first press, and each type block rewrites
                    // both answer texts. When the selection was rejected, these texts are still
                    // filled in but mAnswerLinear stays hidden.
                    if (mSubjects.get(mOnNum).getSubjectType().equals("0")) {
                        //显示正确答案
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
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        // The literal text "null", which optString can return for a JSON null, is
                        // treated as having no explanation. The text view then shows nothing
                        // instead of that word.
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("1")) {
                        //显示正确答案

                        mRightAnswerTv.setText(mSubjects.get(mOnNum).getRightAnswerMultipleStr());
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);

                    }
                    if (mSubjects.get(mOnNum).getSubjectType().equals("2")) {
                        //显示正确答案
                        switch (mRightAnswer) {
                            case 0:
                                mRightAnswerTv.setText("正确答案：  对");
                                break;
                            case 1:
                                mRightAnswerTv.setText("正确答案：  错");
                                break;
                        }
                        rightAnswerExplan = mSubjects.get(mOnNum).getmSubjectExplan();
                        if (rightAnswerExplan.equals("null")) {
                            rightAnswerExplan = "";
                        }
                        mRightAnswerExplainTv.setText(rightAnswerExplan);
                    }

                } else {
                    // Equivalent to mOnNum >= mSubjects.size() - 1. After the last question has
                    // been graded, the second press closes the screen instead of advancing.
                    if (mOnNum > mSubjects.size() - 1 || mOnNum == mSubjects.size() - 1) {
                        finish();
                    } else {
                        // The flag and the hidden answer panel are reset before mOnNum moves.
                        // initView then installs a fresh adapter, so the next question starts with
                        // its own ChoiceItem states.
                        firstClickSure = true;
                        mAnswerLinear.setVisibility(View.GONE);
                        mSureTv.setText("确定");
                        mOnNum = mOnNum + 1;
                        singleAdapter.notifyDataSetChanged();
                        initView(mOnNum);
                    }

                }

                break;

        }

    }

    //提交试卷结果
    private void initPaperResultInfo() {
        // Stamps the end time and derives the elapsed time and its display string from startTime.
        // Both the request and the result dialog use these values.
        endTime = TimeUtil.getStrDate(LawsContentActivity.class);
        costTimeMiao = TimeUtil.getTimeExpend(FalseSubjectActivity.class, startTime, endTime);
        mCostTimeStr = TimeUtil.getTimeExpendToString(costTimeMiao);
        // The right and wrong totals are computed before the request and captured as finals, so
        // the dialog shows the counts as they were at submission.
        final int allRightNum = mSingleRightNum + mMultipleRightNum + mJqRightNum;
        Log.e("subject", "单选答对 ===" + mSingleRightNum);
        Log.e("subject", "多选答对 ===" + mMultipleRightNum);
        Log.e("subject", "判断答对 ===" + mJqRightNum);
        final int allFalseNum = mSingleFalseNum + mMultipleFalseNum + mJqFalseNum;
        Log.e("subject", "单选答错 ===" + mSingleFalseNum);
        Log.e("subject", "多选答错 ===" + mMultipleFalseNum);
        Log.e("subject", "判断答错 ===" + mJqFalseNum);
        Map<String, Object> param = new HashMap<>();
        param.put("userId", mUserId);
        param.put("scqType", mScqType);
        param.put("paperId", mPaperId);
        // Only the right counts per type are sent. The wrong counts appear only in the local
        // dialog.
        param.put("scqNum", mSingleRightNum);
        param.put("mcqNum", mMultipleRightNum);
        param.put("jqNum", mJqRightNum);
        param.put("paperTimed", String.valueOf(costTimeMiao));
        new OkHttpUtil(this).post(APPUrl.URL + "exam/savePaper", param, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject object = new JSONObject(result);
                // optInt falls back to 0 when a key is missing or not numeric, so the dialog then
                // shows "0" for the score or the points.
                mResult = String.valueOf(object.optInt("paperRScores"));
                mIntegral = String.valueOf(object.optInt("integralNumber"));
                Log.e("subject", "json拿到成绩 ===" + object.optInt("paperRScores"));
                Log.e("subject", "json拿到积分添加 ===" + object.optInt("integralNumber"));
                final PaperResultDialog paperResultDialog = new PaperResultDialog(FalseSubjectActivity.this,
                        mResult, String.valueOf(allRightNum),
                        String.valueOf(allFalseNum), mCostTimeStr, mIntegral);
                paperResultDialog.show();
                // Touching outside the dialog does not close it, which leaves the back text as the
                // way to dismiss it.
                paperResultDialog.setCanceledOnTouchOutside(false);
                TextView backTv = paperResultDialog.getWindow().findViewById(R.id.paper_result_dialog_back_tv);
                backTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes the activity and then dismisses the dialog, so the result
                        // screen closes together with the activity.
                        finish();
                        paperResultDialog.dismiss();
                    }
                });

            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
