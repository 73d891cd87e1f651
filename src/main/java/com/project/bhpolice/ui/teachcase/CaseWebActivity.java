/*
 * Shows a teaching case as a web page. onCreate takes the case name and string id from the Intent,
 * and initData sets the title and loads APPUrl.CASEHtml with the id appended. initView runs after
 * that load call; it sets up the marquee title, keeps the screen on, and configures the WebView
 * with JavaScript and an "Android" interface bound to this activity. Like CaseContentActivity,
 * onDestroy compares the start and end timestamps and posts a type 9 points award when more than
 * 30 passed.
 */
package com.project.bhpolice.ui.teachcase;

import android.annotation.SuppressLint;
import android.os.Build;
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

/*
 * 案例学习WebView，从这里获得案例id，放入loadUrl中
 * */
public class CaseWebActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.teachvideo_webview)
    WebView teachVideoWebView;
    @BindView(R.id.teachvideo_content_loading)
    LoadingLayout teachVideoLoading;

    private String name = "";
    /**
     * Read with getStringExtra and appended to the URL as-is; a missing extra is null, and string
     * concatenation appends it as the text "null".
     */
    private String mCaseId = "";
    private String startTime = "";
    private String endTime = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_video_web);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        name = getIntent().getStringExtra("caseName");
        mCaseId = getIntent().getStringExtra("cId");
        startTime = TimeUtil.getStrDate(CaseWebActivity.class);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        initData();
        initView();
    }

    private void initData() {
        tv_title.setText(name);
        teachVideoWebView.loadUrl(APPUrl.CASEHtml + mCaseId);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        // A TextView marquee only scrolls when it is single-line and selected; the focus settings
        // below support that.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.setText(name);
        //设置屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Wide viewport together with overview mode makes the page fit the screen width at its
        // initial zoom.
        teachVideoWebView.getSettings().setUseWideViewPort(true);
        teachVideoWebView.getSettings().setLoadWithOverviewMode(true);
        teachVideoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //获取webView的setting
        final WebSettings webSettings = teachVideoWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Exposes this activity to page scripts as "Android"; on API 17 and above only methods
            // annotated @JavascriptInterface are callable, and below that level nothing is
            // registered.
            teachVideoWebView.addJavascriptInterface(this, "Android");
        }
        teachVideoWebView.setWebChromeClient(new WebChromeClient());
        //允许JS自动打开窗口
        teachVideoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 DOM storage API 功能
        teachVideoWebView.getSettings().setDomStorageEnabled(true);

        teachVideoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default false lets this WebView load the link itself rather than
                // handing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed right after super.onDestroy; the timestamp and points request
        // that follow do not use it.
        teachVideoWebView.destroy();
        teachVideoWebView.removeAllViews();
        endTime = TimeUtil.getStrDate(CaseWebActivity.class);
        // Same rule as the text screen: more than 30 units between the timestamps posts the award,
        // and a failed request is silently ignored.
        if (TimeUtil.getTimeExpend(CaseWebActivity.class, startTime, endTime) > 30) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", mUserId);
            map.put("type", 9);
            new OkHttpUtil(this).post(APPUrl.URL + "integral/insertIntegral", map, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String json) throws JSONException {
                    ToastUtils.showSuccessToasty(CaseWebActivity.this, "阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String json) {

                }
            });
        }
    }


}
