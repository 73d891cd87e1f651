/*
 * Shows one news article in a WebView, taking its URL, title and id from the intent
 * MoreNewsActivity sends. onCreate stores the extras, the saved user id and a start timestamp,
 * then initView sets up the scrolling title and the WebView settings, and only after that does
 * initData load the page, so the settings are in place before loading begins. If no URL was
 * passed, the page address is built from APPUrl.NEWSHtml and the id.
 */
package com.project.bhpolice.ui.news;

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
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.TimeUtil;

/**
 * 描述：新闻web页面
 */

public class NewsWebActivity extends BaseActivity {



    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.teachvideo_content_loading)
    LoadingLayout teachVideoLoading;
    @BindView(R.id.teachvideo_webview)
    WebView teachVideoWebView;

    private String mNewsUrl = "";

    private String mNewsTitle = "";

    private String mNewsId = "";

    /**
     * Timestamps from TimeUtil.getStrDate, taken in onCreate and onDestroy.
     */
    private String startTime = "";
    private String endTime = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_video_web);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        startTime = TimeUtil.getStrDate(NewsWebActivity.class);

        // Falls back to an empty string when no userId has been saved.
        mUserId = SharedPreUtils.getInstance().getString("userId","");

        mNewsUrl = getIntent().getStringExtra("newsUrl");
        mNewsTitle = getIntent().getStringExtra("newsTitle");
        mNewsId = getIntent().getStringExtra("newsId");

        initView();
        initData();
    }

    // 数据处理
    private void initData() {
        // When StringUtil.isNull reports the URL as absent, the id is appended to the base
        // address; an id of "12" loads APPUrl.NEWSHtml followed by "12".
        if (!StringUtil.isNull(mNewsUrl)) {
            teachVideoWebView.loadUrl(mNewsUrl);
        }else {
            teachVideoWebView.loadUrl(APPUrl.NEWSHtml+mNewsId);
        }
    }

    // 界面处理
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initView() {
        // A marquee scrolls only on a single-line view that is selected, so these calls together
        // let a long title move across the bar.
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);

        tv_title.setText(mNewsTitle);

        // 屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 设置支持JS
        teachVideoWebView.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, overview mode zooms out so the page content fits the
        // screen width.
        teachVideoWebView.getSettings().setLoadWithOverviewMode(true);
        teachVideoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        teachVideoWebView.getSettings().setJavaScriptEnabled(true);

        teachVideoWebView.setWebChromeClient(new WebChromeClient());

        teachVideoWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        teachVideoWebView.getSettings().setDomStorageEnabled(true);

        teachVideoWebView.setWebViewClient(new WebViewClient() {

            // Returning the default false keeps link navigation inside this WebView rather than
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //设置不用系统浏览器打开,直接显示在当前Webview
                return super.shouldOverrideUrlLoading(webView, url);

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources; the view must not be used after this call.
        teachVideoWebView.destroy();
        teachVideoWebView.removeAllViews();

        endTime = TimeUtil.getStrDate(NewsWebActivity.class);

    }

}
