package com.project.bhpolice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.ui.integralranking.IntegralRankingActivity;
import com.project.bhpolice.ui.laws.LawsActivity;
import com.project.bhpolice.ui.news.MoreNewsActivity;
import com.project.bhpolice.ui.news.NewsWebActivity;
import com.project.bhpolice.ui.onlinetest.OnlineTestActivity;
import com.project.bhpolice.ui.qualifications.SimulationActivity;
import com.project.bhpolice.ui.specialty.SpecialtyActivity;
import com.project.bhpolice.ui.teachcase.CaseListActivity;
import com.project.bhpolice.ui.teachvideo.TeachVideoListActivity;
import com.project.bhpolice.ui.testresult.TestResultSortActivity;
import com.project.bhpolice.utils.GlidLoad;
import com.project.bhpolice.utils.LazyFragment;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends LazyFragment {
    @BindView(R.id.home_teachvideo_icon_linear)
    LinearLayout mTeachVideoIcon;
    @BindView(R.id.home_specialty_icon_linear)
    LinearLayout mSpecialtyIcon;
    @BindView(R.id.home_qualifications_icon_linear)
    LinearLayout mQualificationsIcon;
    @BindView(R.id.home_laws_icon_linear)
    LinearLayout mLawsIcon;
    @BindView(R.id.home_onlinetest_icon_linear)
    LinearLayout mOnlineTestIcon;
    @BindView(R.id.home_case_icon_linear)
    LinearLayout mCaseIcon;
    @BindView(R.id.home_integral_icon_linear)
    LinearLayout mIntegralIcon;
    @BindView(R.id.home_test_result_icon_linear)
    LinearLayout mTestResultIcon;

    @BindView(R.id.home_more_news_tv)
    TextView mMoreNewsTv;//点击查看更多新闻
    @BindView(R.id.home_news_photo_iv)
    ImageView mNewsIv;//新闻图片
    @BindView(R.id.home_news_title_iv)
    TextView mNewsTitleTv;//新闻标题
    @BindView(R.id.home_news_linear)
    LinearLayout mNewsLinear;


    /**
     * These start as empty strings and keep those values until initNews succeeds, so a click on
     * the news item may send them empty.
     */
    private String mNewsUrl = "";//新闻链接
    private String mNewsName = "";//新闻名字
    private String mNewsId = "";//新闻Id

    private Intent mIntent;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        // Binding must come before initView, so the views exist before the news response tries to
        // fill them.
        ButterKnife.bind(this, getRootView());

        //设置事件
        initView();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        //初始化新闻
        initNews();
    }

    /**
     * 初始化新闻
     */
    private void initNews() {
        // The request sends no parameters.
        HashMap params = new HashMap();
        OkHttpUtil okHttpUtil = new OkHttpUtil(getContext());
        okHttpUtil.post(APPUrl.URL + "lawAppUserLogin/qryLawappNewsPages", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String results) throws JSONException {
                JSONObject object = new JSONObject(results);
                JSONArray jsonArray = object.getJSONArray("aaData");
                // Only the first news entry is used; an empty aaData array makes getJSONObject
                // throw JSONException before any field is set.
                JSONObject object1 = jsonArray.getJSONObject(0);
                mNewsId = object1.optString("newsId");
                mNewsName = object1.optString("newsName");//新闻名字
                mNewsTitleTv.setText(mNewsName);
                String imageUrl = object1.optString("imageUrl");//图片链接
                Log.e("news", "imageUrl ====  " + imageUrl);
                GlidLoad.SetImagView(Objects.requireNonNull(getActivity()), "http://" + imageUrl, mNewsIv);
                mNewsUrl = object1.optString("newsUrl");//新闻网页链接

            }

            // A failed request leaves the title and image as the layout set them and the three
            // news fields empty.
            @Override
            public void onError(String message) {

            }
        });
    }


    /**
     * Every listed id goes to onViewClicked, which opens the screen that matches that id.
     */
    @OnClick({R.id.home_teachvideo_icon_linear,
            R.id.home_specialty_icon_linear,
            R.id.home_qualifications_icon_linear,
            R.id.home_laws_icon_linear,
            R.id.home_onlinetest_icon_linear,
            R.id.home_case_icon_linear,
            R.id.home_integral_icon_linear,
            R.id.home_test_result_icon_linear,
            R.id.home_more_news_tv,
            R.id.home_news_linear})
    public void onViewClicked(View view) {
        // Each case builds a new Intent from the host activity and stores it in mIntent; only the
        // news case adds extras.
        switch (view.getId()) {
            case R.id.home_teachvideo_icon_linear:
                //跳转到教学视频页面
                mIntent = new Intent(getActivity(), TeachVideoListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_specialty_icon_linear:
                //跳转到专技型设计页面
                mIntent = new Intent(getActivity(), SpecialtyActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_qualifications_icon_linear:
                //跳转到资格考试详情页面
                mIntent = new Intent(getActivity(), SimulationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_laws_icon_linear:
                //跳转到法律法规
                mIntent = new Intent(getActivity(), LawsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_onlinetest_icon_linear:
                //跳转到在线测试
                mIntent = new Intent(getActivity(), OnlineTestActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_case_icon_linear:
                //跳转到案例教育
                mIntent = new Intent(getActivity(), CaseListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_integral_icon_linear:
                //跳转到积分排序
                mIntent = new Intent(getActivity(), IntegralRankingActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_test_result_icon_linear:
                //跳转到测试结果
                mIntent = new Intent(getActivity(), TestResultSortActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_more_news_tv:
                //跳转到查看更多新闻页面
                mIntent = new Intent(getActivity(), MoreNewsActivity.class);
                startActivity(mIntent);
                break;
            case R.id.home_news_linear:
                //跳转到新闻网页详情页面
                mIntent = new Intent(getActivity(), NewsWebActivity.class);
                // Passes the values initNews stored under newsUrl, newsTitle and newsId.
                mIntent.putExtra("newsUrl", mNewsUrl);
                mIntent.putExtra("newsTitle", mNewsName);
                mIntent.putExtra("newsId", mNewsId);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same three status-bar calls run in this order both here and in onHiddenChanged.
        StatusBarUtils.setStatusBarTranslucent(getActivity());
        StatusBarUtils.StatusBarLightMode(getActivity());
        StatusBarUtils.setStatusBarTextColor(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs for hidden both true and false, so the status-bar settings are applied again on
        // every change.
        super.onHiddenChanged(hidden);

        StatusBarUtils.setStatusBarTranslucent(getActivity());
        StatusBarUtils.StatusBarLightMode(getActivity());
        StatusBarUtils.setStatusBarTextColor(getActivity());
    }
}
