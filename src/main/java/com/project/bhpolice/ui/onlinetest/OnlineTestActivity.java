/*
 * Shows the online exam papers of type "6" and a header with the signed-in user's photo, points
 * and answer count, and opens a PaperInfoDialog for a tapped paper. onCreate reads the user id
 * from SharedPreUtils, requests the paper list once and wires the ListView, while onResume
 * refetches the user's profile each time the screen comes back to the foreground. Each paper's
 * JSON is copied into a JavaBean's numbered slots, which initPaperInfoData later copies into the
 * activity's paper fields, and those fields are what the dialog receives. A paper whose authCode
 * StringUtil.isNull does not flag first asks the user to type that code in a separate dialog.
 */
package com.project.bhpolice.ui.onlinetest;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.CircleImageView;
import com.project.bhpolice.view.PaperInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTestActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.specialty_list)
    ListView mSpecialtyList;
    @BindView(R.id.specialty_cv_photo)
    CircleImageView userPhotoCv;
    @BindView(R.id.specialty_user_integral_tv)
    TextView userIntegralTv;//积分
    @BindView(R.id.specialty_user_answertimes_tv)
    TextView userAnswerTimesTv;//答题次数
    /**
     * Rebuilt on every tap of a paper that has an auth code; only the last builder is kept.
     */
    private AlertDialog.Builder builder;

    private Intent mIntent;
    /**
     * Sent as scqType to exam/selectPapersInfo and passed to PaperInfoDialog as the paper type.
     */
    private String mScqType = "";

    private AbsAdapter<JavaBean> adapter;

    /**
     * Shared by the adapter, the click handler and initData; ListView positions index straight
     * into it, and in this file items are only appended, never reordered or removed.
     */
    private List<JavaBean> mSpecialtyDatasList = new ArrayList<>();

    /**
     * Read from SharedPreUtils in onCreate, defaulting to an empty string, and posted as userId by
     * initUserInfo.
     */
    private String mUserId = "";
    private String mCreatBy = "";
    /**
     * Paper fields are filled by initPaperInfoData for the tapped row and read right after as
     * PaperInfoDialog arguments, so they only ever describe the last tapped paper.
     */
    private String paperName = "";
    private String paperId = "";
    private String mPaperTime = "";
    private String mPaperTScores = "";
    private String mPaperScqNum = "";
    private String mPaperScqSScores = "";
    private String mPaperMulNum = "";
    private String mPaperMulScores = "";
    private String mPaperJqNum = "";
    private String mPaperJqScores = "";
    private String mUserPhoto = "";
    /**
     * Stored as strings of optInt results, so a missing or non-numeric value shows as "0".
     */
    private String mMyIntegral = "";//我的积分
    private String mMyAnsNum = "";//答题次数
    private String mStartTime = "";//开始时间
    private String mEndTime = "";//结束时间
    private String mIsRandom = "";//是否随机

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        // Must be set before initData below, which sends it as the scqType parameter.
        mScqType = "6";//在线答题的条目的type
        tv_title.setText("在线考试");
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        // Request the paper list, then create the adapter and click handling over the same list.
        initData();
        initView();
    }

    /**
     * 刷新界面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so points and answer count
        // are refetched whenever the user comes back to this screen.
        initUserInfo();
    }

    /**
     * 用户信息
     */
    private void initUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        OkHttpUtil mOkHttpUtil = new OkHttpUtil(this);
        // The response is parsed as a single JSON object; onError does nothing, so a failed
        // request leaves the header as it was.
        mOkHttpUtil.post(APPUrl.URL + "lawAppUserLogin/selectById", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                // The photo is decoded from the Base64 string in xp.
                JSONObject jsonObject = new JSONObject(response);
                //用户头像
                userPhotoCv.setImageBitmap(Base64Utils.stringToBitmap(jsonObject.optString("xp")));
                //用户积分
                mMyIntegral = String.valueOf(jsonObject.optInt("integralNum"));
                // optInt returns 0 when integralNum is missing or not a number, so the text then
                // reads "0".
                userIntegralTv.setText(mMyIntegral);
                //答题次数
                mMyAnsNum = String.valueOf(jsonObject.optInt("newExaminNum"));
                // Same 0 fallback applies to newExaminNum.
                userAnswerTimesTv.setText(mMyAnsNum);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Each row shows only the paper name from Javabean2 and hides the row's image view.
        adapter = new AbsAdapter<JavaBean>(OnlineTestActivity.this, mSpecialtyDatasList, R.layout.specialty_activity_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean adjuncts, final int position) {
                holder.getView(R.id.specialty_item_iv).setVisibility(View.GONE);
                ((TextView) holder.getView(R.id.specialty_item_tv)).setText(mSpecialtyDatasList.get(position).getJavabean2());
            }
        };
        mSpecialtyList.setAdapter(adapter);
        // Tapping a row either opens the paper dialog directly or, if the paper has an auth code,
        // asks for the code first.
        mSpecialtyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Javabean16 holds the server's authCode string; it is captured as final so the
                // confirm button's listener can compare against it.
                final String authCode = mSpecialtyDatasList.get(position).getJavabean16();
                if (!StringUtil.isNull(authCode)) {//试卷有验证码时
                    // A fresh builder and dialog are created on every tap.
                    builder = new AlertDialog.Builder(OnlineTestActivity.this).setView(R.layout.dialog_yanzhengma);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // View lookups come after show(), once the dialog's layout is in its window.
                    TextView textViewSure = dialog.getWindow().findViewById(R.id.dialog_yanzhengma_tv_bottom);
                    textViewSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Looked up on each click so the current text is read.
                            final EditText editText = dialog.getWindow().findViewById(R.id.dialog_yanzhengma_et);
                            // Empty input is rejected with a prompt before any comparison is made.
                            if (editText.getText() != null && !editText.getText().toString().equals("")) {
                                String inputCode = editText.getText().toString();
                                // The match is exact and case-sensitive: code "A12" rejects "a12"
                                // and "A12 " with a trailing space; on a mismatch the dialog stays
                                // open so the user can retry.
                                if (authCode.equals(inputCode)) {
                                    dialog.dismiss();
                                    // Must run before the PaperInfoDialog constructor, whose
                                    // arguments are read from the fields it fills.
                                    initPaperInfoData(position);
                                    new PaperInfoDialog(
                                            OnlineTestActivity.this,
                                            mScqType,//试卷类型
                                            mIsRandom,//是否随机
                                            paperId,//试卷编号
                                            paperName,//试卷名称
                                            mPaperTime,//考试时间
                                            mPaperTScores,//卷面分数
                                            mPaperScqNum,//判断题数量
                                            mPaperScqSScores,//判断题分数
                                            mPaperMulNum,//多选题数量
                                            mPaperMulScores,//多选题分数
                                            mPaperJqNum,//简答题数量
                                            mPaperJqScores,//简答题分数
                                            mCreatBy,
                                            mStartTime,//发送开始时间
                                            mEndTime//发送结束时间
                                    ).show();
                                } else {
                                    ToastUtils.showErrorToasty(OnlineTestActivity.this, "考试码错误");
                                }
                            } else {
                                ToastUtils.showErrorToasty(OnlineTestActivity.this, "请输入考试码");
                            }
                        }
                    });
                } else {
                    // No auth code: fill the paper fields and open the dialog at once, with the
                    // same arguments as the code-checked path.
                    initPaperInfoData(position);
                    new PaperInfoDialog(
                            OnlineTestActivity.this,
                            mScqType,//试卷类型
                            mIsRandom,//是否随机
                            paperId,//试卷编号
                            paperName,//试卷名称
                            mPaperTime,//考试时间
                            mPaperTScores,//卷面分数
                            mPaperScqNum,//判断题数量
                            mPaperScqSScores,//判断题分数
                            mPaperMulNum,//多选题数量
                            mPaperMulScores,//多选题分数
                            mPaperJqNum,//简答题数量
                            mPaperJqScores,//简答题分数
                            mCreatBy,
                            mStartTime,//发送开始时间
                            mEndTime//发送结束时间
                    ).show();
                }
            }

            // Copies the tapped bean's slots into the paper fields: 1 id, 2 name, 3 time, 4 total
            // score, 5 and 6 judgement count and score, 9 and 10 multiple-choice, 7 and 8 short
            // answer, 13 creator, 14 and 15 start and end, 17 random flag. Each slot is copied
            // only when StringUtil.isNull is false for it; otherwise the field keeps the empty
            // string set at the start.
            private void initPaperInfoData(int position) {
                //先清空上一份试卷的信息，空字段不沿用上一份的值
                paperId = paperName = mPaperTime = mPaperTScores = mPaperScqNum = mPaperScqSScores = "";
                mPaperMulNum = mPaperMulScores = mPaperJqNum = mPaperJqScores = mCreatBy = mStartTime = mEndTime = mIsRandom = "";
                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean1())) {//试卷编号
                    paperId = mSpecialtyDatasList.get(position).getJavabean1();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean2())) {//试卷名称
                    paperName = mSpecialtyDatasList.get(position).getJavabean2();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean3())) {//考试时间
                    mPaperTime = mSpecialtyDatasList.get(position).getJavabean3();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean4())) {//卷面分数
                    mPaperTScores = mSpecialtyDatasList.get(position).getJavabean4();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean5())) {//判断题数量
                    mPaperScqNum = mSpecialtyDatasList.get(position).getJavabean5();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean6())) {//判断题分数
                    mPaperScqSScores = mSpecialtyDatasList.get(position).getJavabean6();
                }

                // Javabean9 and Javabean10 hold the server's aqNum and aqSScores, as stored in
                // initData.
                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean9())) {//多选题数量
                    mPaperMulNum = mSpecialtyDatasList.get(position).getJavabean9();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean10())) {//多选题分数
                    mPaperMulScores = mSpecialtyDatasList.get(position).getJavabean10();
                }

                // Javabean7 and Javabean8 hold jqNum and jqSScores.
                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean7())) {//简答题数量
                    mPaperJqNum = mSpecialtyDatasList.get(position).getJavabean7();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean8())) {//简答题分数
                    mPaperJqScores = mSpecialtyDatasList.get(position).getJavabean8();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean13())) {//创建人
                    mCreatBy = mSpecialtyDatasList.get(position).getJavabean13();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean14())) {//开始时间
                    mStartTime = mSpecialtyDatasList.get(position).getJavabean14();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean15())) {//结束时间
                    mEndTime = mSpecialtyDatasList.get(position).getJavabean15();
                }

                if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean17())) {//是否随机
                    mIsRandom = mSpecialtyDatasList.get(position).getJavabean17();
                }

            }

        });
    }

    /**
     * 获取试卷列表
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("scqType", mScqType);
        OkHttpUtil okHttpUtil = new OkHttpUtil(OnlineTestActivity.this);
        // The response is expected to be a JSON array of paper objects; onError does nothing,
        // leaving the list empty.
        okHttpUtil.post(APPUrl.URL + "exam/selectPapersInfo", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) throws JSONException {
                // A response that is not a JSON array makes this constructor throw JSONException,
                // which onSuccess declares.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each server key lands in a fixed numbered slot, and initPaperInfoData and
                    // the click handler read these slot numbers, so moving a key here means
                    // changing its reader too.
                    JavaBean paperInfo = new JavaBean();
                    paperInfo.setJavabean1(jsonObject.optString("paperId"));
                    paperInfo.setJavabean2(jsonObject.optString("paperName"));
                    paperInfo.setJavabean3(jsonObject.optString("paperTime"));
                    paperInfo.setJavabean4(jsonObject.optString("paperTScores"));
                    paperInfo.setJavabean5(jsonObject.optString("scqNum"));
                    paperInfo.setJavabean6(jsonObject.optString("scqSScores"));
                    // jq fields go to slots 7 and 8 and aq fields to 9 and 10, matching how
                    // initPaperInfoData reads them.
                    paperInfo.setJavabean7(jsonObject.optString("jqNum"));
                    paperInfo.setJavabean8(jsonObject.optString("jqSScores"));
                    paperInfo.setJavabean9(jsonObject.optString("aqNum"));
                    paperInfo.setJavabean10(jsonObject.optString("aqSScores"));
                    paperInfo.setJavabean11(jsonObject.optString("fbNum"));
                    paperInfo.setJavabean12(jsonObject.optString("fbSScores"));
                    paperInfo.setJavabean13(jsonObject.optString("createdBy"));
                    paperInfo.setJavabean14(jsonObject.optString("startTime"));
                    paperInfo.setJavabean15(jsonObject.optString("endTime"));
                    // optString gives an empty string when authCode is absent, and that value
                    // decides whether the click handler asks for a code.
                    paperInfo.setJavabean16(jsonObject.optString("authCode"));
                    paperInfo.setJavabean17(jsonObject.optString("isRandom"));
                    // Rows are appended to the existing list, which is not cleared first.
                    mSpecialtyDatasList.add(paperInfo);
                }
                // Makes the ListView redraw from the updated list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
