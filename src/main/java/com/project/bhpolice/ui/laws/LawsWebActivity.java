/*
 * Shows one law as a web page and may award points when it closes. onCreate reads lawName and
 * lawId from the intent and stamps the start time and stored user id. initData then sets the title
 * and loads APPUrl.LAWSHtml with the id appended. initView sets up the title marquee, keeps the
 * screen on and configures the WebView. onDestroy tears down the WebView and, like
 * LawsContentActivity, posts the user id with type 1 to the integral endpoint when TimeUtil
 * reports a gap above 30.
 */
package com.project.bhpolice.ui.laws;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

public class LawsWebActivity extends BaseActivity {

    @BindView(R.id.teachvideo_webview)
    WebView teachVideoWebView;
    @BindView(R.id.title_context)
    TextView tv_title;
    private String name = "";
    private String mLawId = "";
    @BindView(R.id.teachvideo_content_loading)
    LoadingLayout teachVideoLoading;
    private String startTime = "";
    private String endTime = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_video_web);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        name = getIntent().getStringExtra("lawName");
        mLawId = getIntent().getStringExtra("lawId");
        startTime = TimeUtil.getStrDate(LawsWebActivity.class);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
    }

    private void initData() {
        tv_title.setText(name);
        teachVideoWebView.loadUrl(APPUrl.LAWSHtml + mLawId);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        // With MARQUEE ellipsize a single-line TextView scrolls only while selected, which is why
        // these calls come together.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.setText(name);
        // Keep the screen on while the page is shown
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Wide viewport together with overview mode fits the page to the WebView's width, and
        // SINGLE_COLUMN lays the content out in one column.
        teachVideoWebView.getSettings().setUseWideViewPort(true);
        teachVideoWebView.getSettings().setLoadWithOverviewMode(true);
        teachVideoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript and DOM storage are enabled for the page's scripts.
        teachVideoWebView.getSettings().setJavaScriptEnabled(true);
        teachVideoWebView.setWebChromeClient(new WebChromeClient());
        teachVideoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        teachVideoWebView.getSettings().setDomStorageEnabled(true);
        // Returning the default, false, keeps followed links loading inside this WebView instead
        // of handing them to another app.
        teachVideoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        teachVideoWebView.destroy();
        teachVideoWebView.removeAllViews();
        // Both stamps come from TimeUtil.getStrDate with this class, and only a gap strictly above
        // 30 sends the post; a gap of exactly 30 sends nothing.
        endTime = TimeUtil.getStrDate(LawsWebActivity.class);
        long diff = TimeUtil.getTimeExpend(LawsWebActivity.class, startTime, endTime);
        if (diff > 30) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", mUserId);
            params.put("type", 1);
            OkHttpUtil okHttpUtil = new OkHttpUtil(this);
            okHttpUtil.post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) throws JSONException {
                    // Success only shows the toast, and the body is not read; onError does
                    // nothing.
                    ToastUtils.showSuccessToasty(LawsWebActivity.this, "阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }
}
