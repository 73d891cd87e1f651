/*
 * Shows the text of one teaching case. onCreate reads the stored user id and a start timestamp.
 * initData then takes the case name and numeric id from the launching Intent and posts the id to
 * the case-text endpoint. The returned "caseText" goes into a scrollable TextView while the
 * LoadingLayout switches between its loading, content and error states. onDestroy takes an end
 * timestamp, and when TimeUtil reports more than 30 between the two timestamps it posts a type 9
 * points award for the user id.
 */
package com.project.bhpolice.ui.teachcase;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.TimeUtil;
import com.project.bhpolice.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaseContentActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.case_content_tv)
    TextView mContentTv;
    @BindView(R.id.case_content_loading)
    LoadingLayout mCaseContentLoading;
    private String mUserId = "";
    private String caseName = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Stays 1 when the Intent carries no int "cId" extra, because getIntExtra also defaults to 1.
     */
    private int cId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_content);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        // Is an empty string when no user id is stored; that value is still sent with the points
        // request.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        // Recorded before the network request starts, so the reading time counts from screen
        // creation, including loading.
        startTime = TimeUtil.getStrDate(CaseContentActivity.class);
        initData();
        initView();
    }

    private void initView() {
        //设置内容超出本身大小则自动滚动
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initData() {
        caseName = getIntent().getStringExtra("caseName");
        // getIntExtra only returns a value stored as an int; an extra stored under this key as a
        // String yields the default 1.
        cId = getIntent().getIntExtra("cId",1);
        tv_title.setText(caseName);
        //根据id获取案例内容
        Map<String, Object> map = new HashMap<>();
        map.put("cId",cId);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/selectCaseText", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mCaseContentLoading.showLoading();
            }

            @Override
            public void onSuccess(String json) throws JSONException {
                // optString gives an empty string when "caseText" is missing, so the screen still
                // switches to content with an empty body; a body that is not a JSON object throws
                // JSONException out of onSuccess.
                JSONObject json_content = new JSONObject(json);
                String caseContent = json_content.optString("caseText");
                mContentTv.setText(caseContent);
                mCaseContentLoading.showContent();
            }

            @Override
            public void onError(String json) {
                mCaseContentLoading.showState();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = TimeUtil.getStrDate(CaseContentActivity.class);
        // The test is strictly greater than 30 in the unit getTimeExpend returns (the toast speaks
        // of seconds). For example, timestamps 30 apart give no award, and 31 apart post one.
        if (TimeUtil.getTimeExpend(CaseContentActivity.class,startTime,endTime) > 30){
            Map<String,Object> map = new HashMap<>();
            map.put("userId",mUserId);
            map.put("type",9);
            new OkHttpUtil(this).post(APPUrl.URL + "integral/insertIntegral", map, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String json) throws JSONException {
                    // Only a success response shows the reward toast; onStart and onError do
                    // nothing.
                    ToastUtils.showSuccessToasty(CaseContentActivity.this,"阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String json) {

                }
            });
        }
    }
}
