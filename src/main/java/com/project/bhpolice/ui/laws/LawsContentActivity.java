/*
 * Shows the text of one law and may award points when the screen closes. initData reads lawName
 * and lawId from the launching intent, shows the name as the title and posts the id to the context
 * endpoint. The success callback puts the response's lawTexts into a scrolling TextView. startTime
 * is stamped at the end of onCreate and compared with a stamp taken in onDestroy. A difference
 * above 30 posts the stored user id with type 1 to the integral endpoint.
 */
package com.project.bhpolice.ui.laws;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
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

public class LawsContentActivity extends BaseActivity {

    @BindView(R.id.laws_content_tv)
    TextView mContentTv;
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.laws_content_loading)
    LoadingLayout mLawsContentLoading;
    private String mUserId = "";
    private String name = "";
    private String lawId = "";
    private String startTime = "";
    private String endTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws_content);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
        startTime = TimeUtil.getStrDate(LawsContentActivity.class);
    }

    private void initView() {
        // The movement method lets the plain TextView scroll its own text when it is longer than
        // the view.
        mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initData() {
        name = getIntent().getStringExtra("lawName");
        tv_title.setText(name);
        lawId = getIntent().getStringExtra("lawId");
        Map<String, Object> params = new HashMap<>();
        params.put("lawId", lawId);
        OkHttpUtil okHttpUtil = new OkHttpUtil(this);
        okHttpUtil.post(APPUrl.URL + "lawContext/selectContext", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mLawsContentLoading.showLoading();
            }

            @Override
            public void onSuccess(String response) throws JSONException {
                Log.e("laws", "onSuccess: " + response);
                JSONObject jsonObject = new JSONObject(response);
                // optString gives an empty string when lawTexts is absent, so an empty text is
                // shown as content rather than an error state.
                String lawTexts = jsonObject.optString("lawTexts");
                mContentTv.setText(lawTexts);
                mLawsContentLoading.showContent();
            }

            @Override
            public void onError(String error) {
                mLawsContentLoading.showState();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endTime = TimeUtil.getStrDate(LawsContentActivity.class);
        long diff = TimeUtil.getTimeExpend(LawsContentActivity.class, startTime, endTime);
        // The comparison is strict: a difference of exactly 30 sends nothing.
        if (diff > 30) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", mUserId);
            // Type 1 is also the value LawsWebActivity sends for its reading reward.
            params.put("type", 1);
            OkHttpUtil okHttpUtil = new OkHttpUtil(this);
            okHttpUtil.post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) throws JSONException {
                    // Only the toast reacts to success, and the body is not read; onError is
                    // empty, so a failed post shows nothing.
                    ToastUtils.showSuccessToasty(LawsContentActivity.this, "阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }
}
