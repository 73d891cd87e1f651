/*
 * Lists the current user's exam papers with score and rank, and opens a paper's ranking on tap.
 * onCreate reads the stored userId and posts it with fixed type, page and length values to
 * app/qryExamPapersInfo, then builds the adapter over mTestResultDatas. The callback reads the
 * aaData array, fills one JavaBean per paper (id, name, score and rank in fields 1 to 4) and
 * refreshes the adapter. A StyledDialog is shown from the start of the request until a response or
 * error arrives. A tap sends the tapped paper's id and name to TestResultActivity.
 */
package com.project.bhpolice.ui.testresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.adapter.AbsAdapter;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//考试成绩
public class TestResultSortActivity extends BaseActivity {

    @BindView(R.id.testresult_list)
    ListView mTestResultList;
    @BindView(R.id.title_context)
    TextView tv_title;

    private AbsAdapter<JavaBean> adapter;
    private List<JavaBean> mTestResultDatas = new ArrayList<>();

    private String mUserId = "";
    /**
     * Sent as curPage and never changed in this class, so every request asks for page 1.
     */
    private int mPage = 1;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testresult_list);
        ButterKnife.bind(this);
        // This is an empty string if no userId has been stored, and it is sent as is.
        mUserId = SharedPreUtils.getInstance().getString("userId","");
        // adapter is set by initView right after this, and the success callback calls
        // notifyDataSetChanged on it.
        initData();
        initView();
    }

    private void initData() {
        String url = APPUrl.URL + "app/qryExamPapersInfo";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("scqType", "6");
        params.put("curPage", mPage);
        params.put("length", 20);
        new OkHttpUtil(TestResultSortActivity.this).post(url, params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                StyledDialog.buildLoading("正在提交...").show();
            }

            @Override
            public void onSuccess(String result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result);

                // getJSONArray throws JSONException if aaData is missing or is not an array.
                JSONArray jsonArray = jsonObject.getJSONArray("aaData");
                // Both branches dismiss the loading dialog; an empty array also shows an error
                // toast and leaves the list empty.
                if(jsonArray.length()<=0){
                    StyledDialog.dismissLoading();
                    ToastUtils.showErrorToasty(TestResultSortActivity.this,"暂无数据");
                }else{
                    StyledDialog.dismissLoading();
                }
                for(int i = 0;i<jsonArray.length();i++){
                    JSONObject jo = jsonArray.getJSONObject(i);
                    JavaBean jb = new JavaBean();

                    // paperId and paperName go into fields 1 and 2 because the click handler sends
                    // those two fields on; optString turns missing keys into empty strings.
                    String javabean1 = jo.optString("paperId");
                    String javabean2 = jo.optString("paperName");
                    String javabean3 = jo.optString("scores");
                    String javabean4 = jo.optString("rank");

                    jb.setJavabean1(javabean1);
                    jb.setJavabean2(javabean2);
                    jb.setJavabean3(javabean3);
                    jb.setJavabean4(javabean4);
                    mTestResultDatas.add(jb);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String result) {
                // On error only the dialog is closed, and nothing is added to the list.
                StyledDialog.dismissLoading();
            }
        });

    }

    private void initView() {
        tv_title.setText("考试成绩");
        adapter = new AbsAdapter<JavaBean>(TestResultSortActivity.this, mTestResultDatas, R.layout.test_result_list_item) {
            @Override
            public void showData(ViewHolder holder, JavaBean bean, int position) {
                ((TextView) holder.getView(R.id.test_result_list_item_name)).setText(bean.getJavabean2());
                ((TextView) holder.getView(R.id.test_result_list_item_score)).setText(bean.getJavabean3());
                ((TextView) holder.getView(R.id.test_result_list_item_rank)).setText(bean.getJavabean4());
            }
        };
        mTestResultList.setAdapter(adapter);

        mTestResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTestResultDatas directly, which holds because no header rows
                // are added to the list. The extra keys match the ones TestResultActivity reads.
                mIntent = new Intent(TestResultSortActivity.this,TestResultActivity.class);
                mIntent.putExtra("paperId",mTestResultDatas.get(position).getJavabean1());
                mIntent.putExtra("paperName",mTestResultDatas.get(position).getJavabean2());
                startActivity(mIntent);
            }
        });
    }
}
