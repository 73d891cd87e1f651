/*
 * Shows the ranking for one exam paper. onCreate reads the paper id and name from the launching
 * Intent, shows the name as the title, posts the id to the exam/testRanking endpoint and sets up a
 * list adapter over mTestResultDatas. The response callback turns each ranking entry into a
 * JavaBean (name in field 1, photo string in field 2, score in field 3), appends it to that shared
 * list and tells the adapter to refresh. Meanwhile the LoadingLayout switches between its loading,
 * content and error states.
 */
package com.project.bhpolice.ui.testresult;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultActivity extends BaseActivity {

    @BindView(R.id.textresult_rank_list)
    ListView mTestResultList;
    @BindView(R.id.testresult_loading)
    LoadingLayout mTestResultLoading;
    @BindView(R.id.title_context)
    TextView tv_title;

    /**
     * This is the same list object handed to the adapter, so adding to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private AbsAdapter<JavaBean> adapter;
    private List<JavaBean> mTestResultDatas = new ArrayList<>();

    private String mPaperId = "";
    private String mPaperName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        ButterKnife.bind(this);
        BHApplication.addActivity(this);

        // These keys must match the extras put by TestResultSortActivity; a missing extra yields
        // null.
        mPaperId = getIntent().getStringExtra("paperId");
        mPaperName = getIntent().getStringExtra("paperName");
        tv_title.setText(mPaperName);
        // initData only starts the request, but its success callback calls
        // adapter.notifyDataSetChanged, so adapter must be set by initView before that callback
        // runs.
        initData();
        initView();


    }

    private void initView() {
        adapter = new AbsAdapter<JavaBean>(TestResultActivity.this, mTestResultDatas, R.layout.integralrank_item) {
            // The rank shown is the row position plus one, so the first row reads "1"; rows keep
            // the order the server returned, with no sorting here. The + "" turns the int into
            // text, since setText(int) would be read as a resource id.
            @Override
            public void showData(ViewHolder holder, JavaBean bean, int position) {
                ((TextView)holder.getView(R.id.integral_rank_num)).setText(position+1+"");
                CircleImageView circleImageView = holder.getView(R.id.integral_rank_userphoto);
                // Only a non-empty photo string is decoded; otherwise the default photo is shown,
                // so a recycled row does not keep another user's photo.
                if(!StringUtil.isNull(bean.getJavabean2())){
                    // stringToBitmap returns null when the string cannot be decoded, and that
                    // leaves the image empty rather than showing the default photo.
                    circleImageView.setImageBitmap(Base64Utils.stringToBitmap(bean.getJavabean2()));
                }else{
                    circleImageView.setImageResource(R.mipmap.touxiang);
                }
                ((TextView)holder.getView(R.id.integral_rank_username)).setText(bean.getJavabean1());
                ((TextView)holder.getView(R.id.integral_rank_integral)).setText(bean.getJavabean3());
            }
        };
        mTestResultList.setAdapter(adapter);
    }

    private void initData() {
        String url = APPUrl.URL + "exam/testRanking";
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", mPaperId);
        new OkHttpUtil(TestResultActivity.this).post(url, params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                mTestResultLoading.showLoading();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                // The body must be a JSON array at the top level; otherwise the constructor throws
                // JSONException, which onSuccess declares and passes up to OkHttpUtil.
                JSONArray jsonArray = new JSONArray(result);

                for(int i = 0;i<jsonArray.length();i++){
                    JavaBean jb = new JavaBean();
                    JSONObject js1 = jsonArray.getJSONObject(i);

                    // optString gives an empty string when paperRScores is missing, so such a row
                    // shows no score.
                    String javabean3 = js1.optString("paperRScores");

                    // Name and photo come only from the first element of lawAppPoliceInfos; an
                    // entry without one gets an empty name and photo.
                    JSONArray jsonArray2 = js1.optJSONArray("lawAppPoliceInfos");
                    JSONObject js2 = jsonArray2 != null && jsonArray2.length() > 0 ? jsonArray2.getJSONObject(0) : new JSONObject();
                    String  javabean1 = js2.optString("userName");
                    String javabean2 = js2.optString("xp");

                    jb.setJavabean1(javabean1);
                    jb.setJavabean2(javabean2);
                    jb.setJavabean3(javabean3);

                    // Rows are appended and never cleared; the list holds one request's results
                    // only because initData runs once per onCreate.
                    mTestResultDatas.add(jb);

                }
                adapter.notifyDataSetChanged();
                // Content is shown only after the adapter refresh, so the list is already filled
                // when it becomes visible.
                mTestResultLoading.showContent();
            }

            @Override
            public void onError(String result) {
                // Any request failure replaces the list with the layout's state view, and
                // mTestResultDatas stays as it was.
                mTestResultLoading.showState();
            }
        });
    }

}
