/*
 * Opens a teaching video in a WebView, using the address the server returns for the videoId in the
 * intent, and shows a loading state while waiting. onCreate reads the extras, records the start
 * time and user id, starts the request in initData and configures the title and WebView in
 * initView. On success the URL is loaded and the content is revealed three seconds later; on error
 * the loading layout switches to its state view. onDestroy tears down the WebView and, past 30
 * between start and end, posts the point request.
 */
package com.project.bhpolice.ui.teachvideo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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
import org.json.JSONObject;

/**
 * 从Web端获取视频地址，根据视频id。
 */

public class TeachVideoWebActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.teachvideo_content_loading)
    LoadingLayout teachVideoLoading;

    @BindView(R.id.teachvideo_webview)
    WebView teachVideoWebView;
    private String name = "";
    private String videoUrl = "";
    private int mVideoId = 1;

    private String startTime = "";
    private String endTime = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_video_web);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        name = getIntent().getStringExtra("videoName");
        // Missing extras give videoId 1 and a null name; the id is what initData sends.
        mVideoId = getIntent().getIntExtra("videoId", 1);
        startTime = TimeUtil.getStrDate(TeachVideoWebActivity.class);
        mUserId = SharedPreUtils.getInstance().getString("userId", "");

        initData();
        initView();
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", mVideoId);
        OkHttpUtil okHttpUtil = new OkHttpUtil(TeachVideoWebActivity.this);
        okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/selectVideoUrl", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                // The loading view appears when the request starts and stays until the delayed
                // showContent or an error.
                teachVideoLoading.showLoading();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject json = new JSONObject(result);
                // optString returns an empty string when videoUrl is absent, and that empty value
                // is still passed to loadUrl.
                videoUrl = json.optString("videoUrl");
                Log.e("TeachVideoWebActivity", "videoUrl ===" + videoUrl);
                teachVideoWebView.loadUrl(videoUrl);

                // The content view appears a fixed 3000 ms after loadUrl is called, not when the
                // page finishes loading; new Handler() uses the looper of the thread running
                // onSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        teachVideoLoading.showContent();
                    }
                }, 3000);

            }

            @Override
            public void onError(String error) {
                // Any request error switches to the layout's state view, leaving the WebView with
                // nothing loaded.
                teachVideoLoading.showState();
            }
        });

    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        // Marquee scrolling needs single line, selected and focusable together; without
        // setSelected a long title would only be cut off.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        tv_title.setText(name);
        // 播放时，保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //设置自适应屏幕，两者合用
        teachVideoWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webView的大小
        teachVideoWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        teachVideoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        teachVideoWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            teachVideoWebView.addJavascriptInterface(this, "Android");
        }
        teachVideoWebView.setWebChromeClient(new WebChromeClient());
        teachVideoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        teachVideoWebView.getSettings().setDomStorageEnabled(true);
        // 设置 客户端 ，处理跳转，避免跳转别的应用
        teachVideoWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("intent") || url.startsWith("youku")
                        || url.startsWith("bilibili")
                ) {
                    // 拦截自定义scheme
                    return true;
                }
                // 其他url交给默认处理
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        teachVideoWebView.destroy();
        teachVideoWebView.removeAllViews();

        endTime = TimeUtil.getStrDate(TeachVideoWebActivity.class);
        // The same threshold of 30 as the other video screens; the request sends the stored
        // userId, which may be empty, with type 5, and only a successful reply shows a toast.
        if (TimeUtil.getTimeExpend(TeachVideoWebActivity.class, startTime, endTime) > 30) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", mUserId);
            params.put("type", 5);

            OkHttpUtil okHttpUtil = new OkHttpUtil(this);
            okHttpUtil.post(APPUrl.URL + "integral/insertIntegral", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastUtils.showSuccessToasty(TeachVideoWebActivity.this, "阅读超过30秒获得了积分奖励");
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

}
