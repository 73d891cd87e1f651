/*
 * Shows the weekly practice papers with the signed-in user's photo, points and answer count, and
 * opens a details dialog for a paper not yet answered. onCreate binds the views, reads the stored
 * userId and sets the paper type to "8". Every onResume posts two requests, one for the user
 * record and one for the paper list, and then builds a new adapter and click listener. The paper
 * list response refills mSpecialtyDatasList, which the adapter and the click handler both read by
 * position. Tapping an unanswered paper copies that row's values into the paper fields and hands
 * them to PaperInfoDialog.
 */
package com.project.bhpolice.ui.specialty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.project.bhpolice.view.CircleImageView;
import com.project.bhpolice.view.PaperInfoDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialtyActivity extends BaseActivity {


    @BindView(R.id.specialty_cv_photo)
    CircleImageView mUserPhotoCv;
    @BindView(R.id.specialty_user_integral_tv)
    TextView mMyIntegralTv;
    @BindView(R.id.specialty_user_answertimes_tv)
    TextView mMyAnsNumTv;
    @BindView(R.id.specialty_list)
    ListView mSpecialtyList;
    @BindView(R.id.title_context)
    TextView tv_title;
    /**
     * Only the paper list response fills this list, and the adapter and the click listener both
     * read it, so a row's position points to the same bean in each.
     */
    private List<JavaBean> mSpecialtyDatasList = new ArrayList<>();
    private AbsAdapter<JavaBean> adapter;
    private String mUserId = "";//用户ID
    /**
     * Sent as scqType in the paper list request and passed as the first paper argument to
     * PaperInfoDialog.
     */
    private String mScqType = "";//试卷类型
    private String mCreatBy = "";//创建人
    private String paperName = "";//试卷名称
    /**
     * The fields from paperId through mPaperJqScores hold only the last tapped unanswered paper,
     * because each such tap overwrites them.
     */
    private String paperId = "";//试卷ID
    private String mPaperTime = "";//考试时间
    private String mPaperTScores = "";//总分
    private String mPaperScqNum = "";//单选个数
    private String mPaperScqSScores = "";//单选分数
    private String mPaperMulNum = "";//多选个数
    private String mPaperMulScores = "";//多选分数
    private String mPaperJqNum = "";//简答个数
    private String mPaperJqScores = "";//简答分数

    private String mUserPhoto = "";//头像
    private String mMyIntegral = "";//我的积分
    private String mMyAnsNum = "";//我的答题次数
    private Intent mIntent;
    /**
     * Holds a copy of the tapped row's javabean21; the dialog opens only when it is 0.
     */
    private int mIsAnswered = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty);
        BHApplication.addActivity(this);
        ButterKnife.bind(this);
        // If no userId is stored, the value is "", and that empty string is still sent as the
        // userId parameter in both requests.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        tv_title.setText("每周必练");
        mScqType = "8";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three steps run on every resume, so each return to this screen fetches the answered
        // state and the user's points again. initView runs after the list request is sent, and the
        // list response notifies whichever adapter is current at that moment.
        initUserInfo();
        initData();
        initView();
    }

    private void initUserInfo() {
        final Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "lawAppUserLogin/selectById", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String jsonObject) throws JSONException {
                JSONObject json = new JSONObject(jsonObject);
                //设置头像
                String xp = json.optString("xp");
                mUserPhotoCv.setImageBitmap(Base64Utils.stringToBitmap(xp));

                //设置用户的积分
                int integralNumint = json.optInt("integralNum");
                mMyIntegral = String.valueOf(integralNumint);
                mMyIntegralTv.setText(mMyIntegral);
                //设置用户的总答题次数
                int answerTime = json.optInt("newExaminNum");
                mMyAnsNum = String.valueOf(answerTime);
                mMyAnsNumTv.setText(mMyAnsNum);
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    private void initView() {
        // Each resume creates a new adapter over the same list object, so beans that a later
        // response adds appear once notifyDataSetChanged runs.
        adapter = new AbsAdapter<JavaBean>(this, mSpecialtyDatasList, R.layout.mzbd_activity_list_item) {

            @Override
            public void showData(final ViewHolder holder, final JavaBean data, final int pos) {
                TextView mNameTv = holder.getView(R.id.mz_item_name_tv);
                // By initData's mapping, javabean2 holds paperName.
                mNameTv.setText(mSpecialtyDatasList.get(pos).getJavabean2());
                TextView mIsAnslTv = holder.getView(R.id.mz_item_isask_tv);
                // javabean21 is the isAnswered value from initData. A value of 0 shows 未作答, and
                // any value of 1 or more shows 已作答; for example, isAnswered 2 still reads 已作答.
                if (mSpecialtyDatasList.get(pos).getJavabean21() == 0) {
                    mIsAnslTv.setText("未作答");
                }
                if (mSpecialtyDatasList.get(pos).getJavabean21() >= 1) {
                    mIsAnslTv.setText("已作答");
                }
            }
        };
        mSpecialtyList.setAdapter(adapter);
        mSpecialtyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                mIsAnswered = mSpecialtyDatasList.get(position).getJavabean21();
                // Tapping an answered paper (value 1 or more) does nothing; only an unanswered
                // paper opens the dialog.
                if (mIsAnswered == 0) {//没有做过该试卷
                    // Fields are cleared first, so an empty value in this paper does not keep the
                    // value stored by an earlier tap.
                    paperId = paperName = mPaperTScores = mPaperScqNum = mPaperScqSScores = "";
                    mPaperMulNum = mPaperMulScores = mPaperJqNum = mPaperJqScores = mCreatBy = "";
                    // Each value is copied only when StringUtil.isNull says it is not empty, so a
                    // missing field keeps the "" set just above.
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean1())) {
                        paperId = mSpecialtyDatasList.get(position).getJavabean1();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean2())) {
                        paperName = mSpecialtyDatasList.get(position).getJavabean2();
                    }
                    // The time is always "60"; this handler does not read the paperTime stored in
                    // javabean3.
                    mPaperTime = "60";
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean4())) {
                        mPaperTScores = mSpecialtyDatasList.get(position).getJavabean4();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean5())) {
                        mPaperScqNum = mSpecialtyDatasList.get(position).getJavabean5();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean6())) {
                        mPaperScqSScores = mSpecialtyDatasList.get(position).getJavabean6();
                    }
                    // javabean9 and javabean10 hold aqNum and aqSScores, so the multiple choice
                    // fields come from the aq keys. javabean7 and javabean8 (jqNum, jqSScores)
                    // fill the short answer fields below.
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean9())) {
                        mPaperMulNum = mSpecialtyDatasList.get(position).getJavabean9();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean10())) {
                        mPaperMulScores = mSpecialtyDatasList.get(position).getJavabean10();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean7())) {
                        mPaperJqNum = mSpecialtyDatasList.get(position).getJavabean7();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean8())) {
                        mPaperJqScores = mSpecialtyDatasList.get(position).getJavabean8();
                    }
                    if (!StringUtil.isNull(mSpecialtyDatasList.get(position).getJavabean13())) {
                        mCreatBy = mSpecialtyDatasList.get(position).getJavabean13();
                    }
                    // The arguments are positional: the second slot and the last two slots receive
                    // empty strings.
                    final PaperInfoDialog dialog = new PaperInfoDialog(SpecialtyActivity.this, mScqType, "", paperId, paperName,
                            mPaperTime, mPaperTScores, mPaperScqNum, mPaperScqSScores, mPaperMulNum, mPaperMulScores, mPaperJqNum, mPaperJqScores, mCreatBy, "", "");
                    dialog.show();
                }
            }
        });
    }

    private void initData() {
        final Map<String, String> params = new HashMap<>();
        params.put("scqType", mScqType);
        params.put("userId", mUserId);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "exam/selectPapersInfo", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                Log.e("specilty", "onStart");
            }

            @Override
            public void onSuccess(String jsonObject) throws JSONException {
                // The body must be a JSON array; an object or malformed text makes this
                // constructor throw JSONException, which onSuccess declares.
                JSONArray jsonArray = new JSONArray(jsonObject);
                // Clearing as each response arrives keeps repeated resumes, even with a request
                // still pending, from adding the same papers twice.
                clearData();
                // For example, [{"paperId":"p1","paperName":"A","isAnswered":0}] yields one bean
                // with javabean1 "p1", javabean2 "A" and javabean21 0, and every other string is
                // "" from optString. That row shows A and 未作答, and tapping it opens the dialog. A
                // missing isAnswered also becomes 0.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(jsonObject1.optString("paperId"));
                    javaBean.setJavabean2(jsonObject1.optString("paperName"));
                    javaBean.setJavabean3(jsonObject1.optString("paperTime"));
                    javaBean.setJavabean4(jsonObject1.optString("paperTScores"));
                    javaBean.setJavabean5(jsonObject1.optString("scqNum"));
                    javaBean.setJavabean6(jsonObject1.optString("scqSScores"));
                    javaBean.setJavabean7(jsonObject1.optString("jqNum"));
                    javaBean.setJavabean8(jsonObject1.optString("jqSScores"));
                    javaBean.setJavabean9(jsonObject1.optString("aqNum"));
                    javaBean.setJavabean10(jsonObject1.optString("aqSScores"));
                    javaBean.setJavabean11(jsonObject1.optString("fbNum"));
                    javaBean.setJavabean12(jsonObject1.optString("fbSScores"));
                    javaBean.setJavabean13(jsonObject1.optString("createdBy"));
                    javaBean.setJavabean21(jsonObject1.optInt("isAnswered"));
                    mSpecialtyDatasList.add(javaBean);

                }
                // Covers a response that arrives before initView has assigned an adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("specilty", "onError" + msg);
            }
        });
    }

    /**
     * Empties the shared list in place, so every adapter built over it keeps referring to the same
     * object.
     */
    private void clearData() {
        if (!mSpecialtyDatasList.isEmpty()) {
            mSpecialtyDatasList.clear();
        }
    }
}
