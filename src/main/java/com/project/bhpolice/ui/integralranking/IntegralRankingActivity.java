/*
 * Shows the points ranking for a week, month or year, with the chosen period tab highlighted.
 * onCreate reads the user id, requests timeType "1" and builds an adapter over mIntegralsDatas.
 * Each tab restyles the three backgrounds, empties that list and requests "1", "2" or "3". The
 * request callback refills the shared list from the reply array, refreshes the adapter and
 * switches the loading layout between its loading, content and error views.
 */
package com.project.bhpolice.ui.integralranking;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.helin.loadinglayout.LoadingLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分排名栏目
 */
public class IntegralRankingActivity extends BaseActivity {

    @BindView(R.id.integral_week_rank_tv)
    TextView mWeekRankTv;
    @BindView(R.id.integral_month_rank_tv)
    TextView mMonthRankTv;
    @BindView(R.id.integral_year_rank_tv)
    TextView mYearRankTv;
    @BindView(R.id.integral_rank_list)
    ListView mRankList;
    @BindView(R.id.title_context)
    TextView tv_title;
    @BindView(R.id.integral_rank_loading)
    LoadingLayout mIntegralRankLoading;
    
    /**
     * Rows of the current period, shared by the adapter and the request callback: javabean1 name,
     * javabean2 Base64 photo, javabean3 score text, javabean4 unit name.
     */
    private List<JavaBean> mIntegralsDatas = new ArrayList<>();
    private AbsAdapter<JavaBean> adapter;
    /**
     * Overwritten for every row of a reply, so after a fetch they hold the values of the last row.
     */
    private String mIntegralNum = "",mUserPhoto = "",mUserName = "",mUserDw = "";
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_ranking);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);
        // Sent as userId with each ranking request; it is the empty string when no user id is
        // stored.
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        tv_title.setText("积分排名");

        initData("1");
        initView();
    }

    /**
     * 设置数据,显示列表
     */
    private void initView() {
        adapter = new AbsAdapter<JavaBean>(this, mIntegralsDatas, R.layout.integralrank_item_new) {
            @Override
            public void showData(ViewHolder holder, JavaBean javaBean, int position) {
                ((TextView) holder.getView(R.id.integral_rank_num)).setText((position + 1) + "");
                CircleImageView mPhotoPictrue = holder.getView(R.id.integral_rank_userphoto);

                String base64Str = javaBean.getJavabean2();
                //用户头像是否设置过，若设置过则显示，否则设置默认头像
                if (!StringUtil.isNull(base64Str)) {
                    Log.e("Integral", "base64Str ===" + base64Str);
                    mPhotoPictrue.setImageBitmap(Base64Utils.stringToBitmap(base64Str));
                } else {
                    mPhotoPictrue.setImageResource(R.mipmap.touxiang);
                }

                ((TextView) holder.getView(R.id.integral_rank_username)).setText(javaBean.getJavabean1());
                ((TextView) holder.getView(R.id.integral_rank_integral)).setText(javaBean.getJavabean3());
                ((TextView) holder.getView(R.id.integral_rank_userdw)).setText(javaBean.getJavabean4());
            }
        };

        mRankList.setAdapter(adapter);
    }

    /**
     * 获取数据
     */
    private void initData(String date) {
        // A request is only sent when the list is already empty; with rows present the call just
        // clears them and returns. That is why every tab clears the list before calling initData.
        if (!mIntegralsDatas.isEmpty()) {
            mIntegralsDatas.clear();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("timeType", date);
            params.put("userId",mUserId);
            new OkHttpUtil(this).post(APPUrl.URL + "integral/selectRanking", params, new OkHttpUtil.HttpCallback() {
                @Override
                public void onStart() {
                    // The loading view is shown as soon as the request starts.
                    mIntegralRankLoading.showLoading();
                }

                @Override
                public void onSuccess(String response) throws JSONException {
                    // The reply body must be a bare JSON array; anything else throws JSONException
                    // before the list is touched.
                    JSONArray jsonArray = new JSONArray(response);
                    // A reply replaces the rows, so when the tabs are tapped quickly the replies of
                    // earlier periods are not added to the same list.
                    mIntegralsDatas.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        mIntegralNum = jsonObject.optString("scores");
                        mUserName = jsonObject.optString("userName");
                        // optString returns "" for a missing xp, so such a row gets the default
                        // avatar.
                        mUserPhoto = jsonObject.optString("xp");
                        mUserDw = jsonObject.optString("unitName");

                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(mUserName);
                        javaBean.setJavabean2(mUserPhoto);
                        javaBean.setJavabean3(mIntegralNum);
                        javaBean.setJavabean4(mUserDw);
                        mIntegralsDatas.add(javaBean);
                    }

                    adapter.notifyDataSetChanged();
                    // The content view is shown only after the adapter has the new rows.
                    mIntegralRankLoading.showContent();
                }

                @Override
                public void onError(String error) {
                    // On failure the layout switches to its error state view instead of the list.
                    mIntegralRankLoading.showState();
                }
            });
        }
    }

    /**
     * 设置点击事件
     */
    @OnClick({R.id.integral_week_rank_tv, R.id.integral_month_rank_tv, R.id.integral_year_rank_tv})
    public void onViewClicked(View view) {
        // The tapped tab gets the pressed background and the other two the stroke background, then
        // the list is emptied so initData goes on to send the request.
        switch (view.getId()) {
            case R.id.integral_week_rank_tv:
                mWeekRankTv.setBackground(getDrawable(R.drawable.checkable_bg_press));
                mMonthRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mYearRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mIntegralsDatas.clear();
                initData("1");
                break;
            case R.id.integral_month_rank_tv:
                mWeekRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mMonthRankTv.setBackground(getDrawable(R.drawable.checkable_bg_press));
                mYearRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mIntegralsDatas.clear();
                initData("2");
                break;
            case R.id.integral_year_rank_tv:
                mWeekRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mMonthRankTv.setBackground(getDrawable(R.drawable.white_bg_stroke));
                mYearRankTv.setBackground(getDrawable(R.drawable.checkable_bg_press));
                mIntegralsDatas.clear();
                initData("3");
                break;
        }
    }
}
