/*
 * Lets the user pick a unit by drilling down up to four levels (sheng, shi, qu, xian), each level
 * loaded from the exam/usersMenu endpoint with the previous level's UNIT_ID as parentId. Each load
 * refills the shared mDatas/infoDatas lists and shows a WheelView dialog. The wheel listener
 * stages the highlighted entry in mSelectInfo/mSelectParentId, and the dialog's confirm button
 * commits it to that level's fields. Every commit rebuilds mResultId as a dash-joined id path and
 * mResultName as the joined names. The confirm button then either opens RegisterActivity with the
 * result or, when started with comefrom "changeCompany", posts the new unit to updatePoliceInfo
 * and finishes on success.
 */
package com.project.bhpolice.commonality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.bean.JavaBean;
import com.project.bhpolice.ui.RegisterActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseComanyActivity extends AppCompatActivity {

    @BindView(R.id.choose_company_sheng)
    TextView mChooseShengTv;
    @BindView(R.id.choose_company_shi)
    TextView mChooseShiTv;
    @BindView(R.id.choose_company_qu)
    TextView mChooseQuTv;
    @BindView(R.id.choose_company_xian)
    TextView mChooseXianTv;
    @BindView(R.id.choose_company_sure_btn)
    Button mChooseComanySureBtn;
    /**
     * Parallel lists rebuilt by every load and search: mDatas holds name and UNIT_ID pairs, and
     * infoDatas holds the display strings fed to the wheel. The wheel listeners index mDatas by
     * the wheel position, so both lists must stay in the order of the server's JSON array.
     */
    private List<JavaBean> mDatas = new ArrayList<>();
    private List<String> infoDatas = new ArrayList<>();
    /**
     * Fixed root parentId for the first query. It also forms the first segment of every mResultId
     * built below.
     */
    private String mParentIdSheng = "610000000000";
    private String mParentIdShi = "";
    private String mParentIdQu = "";
    private String mParentIdXian = "";
    /**
     * Dash-prefixed path of confirmed ids, for example "-610000000000-" followed by the shi id.
     * Empty until a level is confirmed, which is how the confirm button tells that nothing has
     * been chosen.
     */
    private String mResultId = "";
    private String mShengName = "陕西省公安厅";
    private String mShiName = "";
    private String mQuName = "";
    private String mXianName = "";
    /**
     * Concatenation of the confirmed names from mShengName down to the deepest confirmed level,
     * sent as the unit's display name.
     */
    private String mResultName = "";

    /**
     * Staging values written by whichever wheel listener is active. A dialog's confirm button
     * copies whatever was last stored here into the level fields.
     */
    private String mSelectInfo = "";
    private String mSelectParentId = "";

    private String mComefrom = "";//进入选择单位界面的来源，修改信息过来的为"changeCompany"
    private String mUserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_comany);
        ButterKnife.bind(this);
        // May be null when the caller sets no extra. The confirm branch checks it with
        // StringUtil.isNull before calling equals.
        mComefrom = getIntent().getStringExtra("comefrom");
        // Read once here and used only as the userId of the update request in the changeCompany
        // branch.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar styling also holds after returning from
        // another screen.
        StatusBarUtils.setStatusBarTranslucent(this);
        StatusBarUtils.StatusBarLightMode(this);
        StatusBarUtils.setStatusBarTextColor(this);
    }

    /**
     * Single dispatcher for the four level fields and the confirm button. The sheng and shi fields
     * both open the shi-level list, because the sheng level stays at its fixed starting id.
     */
    @OnClick({R.id.choose_company_sheng, R.id.choose_company_shi, R.id.choose_company_qu, R.id.choose_company_xian, R.id.choose_company_sure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_company_sheng:
                initDatasShi(mChooseShiTv);//在sheng选项的时候还是选择shi
                break;
            case R.id.choose_company_shi:
                initDatasShi(mChooseShiTv);
                break;
            case R.id.choose_company_qu:
                // The qu query needs mParentIdShi as its parentId, so it is only started after a
                // shi unit has been confirmed. Otherwise a toast asks for the upper level first.
                if (!StringUtil.isNull(mParentIdShi)) {
                    initDatasQu(mChooseQuTv);
                } else {
                    ToastUtils.showErrorToasty(this, "请先选择上一级");
                }

                break;
            case R.id.choose_company_xian:
                // Same guard one level down: the xian query uses mParentIdQu, which is empty until
                // a qu unit is confirmed.
                if (!StringUtil.isNull(mParentIdQu)) {
                    initDatasXian(mChooseXianTv);
                } else {
                    ToastUtils.showErrorToasty(this, "请先选择上一级");
                }
                break;
            case R.id.choose_company_sure_btn:
                Log.e("mComefrom", "mComefrom: " + mComefrom);
                // Any source other than "changeCompany", including none at all, is treated as the
                // registration flow.
                if (StringUtil.isNull(mComefrom) || !mComefrom.equals("changeCompany")) {

                    // A non-empty mResultId means at least the shi level has been confirmed, so
                    // any depth from shi down is accepted.
                    if (!StringUtil.isNull(mResultId)) {
                        //已选择到了单位，传回注册页面去
                        Intent intent = new Intent(this, RegisterActivity.class);
                        intent.putExtra("select_dwdm", mResultName);
                        Log.e("chooseCompany", "传出的select_dwdm ====   " + mResultName);
                        // substring(1) drops only the leading dash, so "-610000000000-X" is sent
                        // as "610000000000-X", with the inner dashes kept as separators.
                        intent.putExtra("select_dwdmId", mResultId.substring(1));
                        Log.e("chooseCompany", "传出的select_dwdmId ====   " + mResultId.substring(1));
                        startActivity(intent);
                    } else {
                        ToastUtils.showErrorToasty(this, "请选择单位");
                    }

                } else {
                    if (!StringUtil.isNull(mResultId)) {
                        //修改单位页面发过来的请求，修改成功后直接finish
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", mUserId);
                        map.put("userName", "");
                        map.put("policePosition", "");
                        map.put("dwdm", mResultId.substring(1));
                        map.put("policePhone", "");
                        map.put("policeGender", "");
                        map.put("xp", "");
                        // The activity is finished only inside the success callback, so it stays
                        // open while the request is pending.
                        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/updatePoliceInfo", map,
                                new OkHttpUtil.HttpCallback() {
                                    @Override
                                    public void onSuccess(String data) throws JSONException {
                                        JSONObject jsonObject = new JSONObject(data);
                                        String respCode = jsonObject.optString("respCode");
                                        // respCode "0" marks success, and the server's respDesc is
                                        // shown as the toast text. Any other code shows a generic
                                        // failure toast and keeps the screen open.
                                        if (respCode.equals("0")) {
                                            String respDesc = jsonObject.optString("respDesc");
                                            ToastUtils.showSuccessToasty(ChooseComanyActivity.this, respDesc);
                                            ChooseComanyActivity.this.finish();
                                        } else {
                                            ToastUtils.showErrorToasty(ChooseComanyActivity.this, "修改失败，请稍后重试");
                                        }

                                    }

                                    @Override
                                    public void onError(String data) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                    } else {
                        ToastUtils.showErrorToasty(this, "请选择单位");
                    }
                }

                break;
        }
    }

    private void initDatasSheng(TextView mChooseShengTv) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mParentIdSheng);
        new OkHttpUtil(this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) throws JSONException {
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                if (!infoDatas.isEmpty()) {
                    infoDatas.clear();
                }
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(item.optString("UNIT_NAME"));
                    javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                    mDatas.add(javaBean);
                    infoDatas.add(javaBean.getJavabean1());
                }

                View choiceView = LayoutInflater.from(ChooseComanyActivity.this).inflate(R.layout.dialog_wheelview, null);
                LinearLayout mSearchLinear = choiceView.findViewById(R.id.dialog_wheelview_search_linear);
                mSearchLinear.setVisibility(View.GONE);
                WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                wheelView.setOffset(2);
                wheelView.setItems(infoDatas);
                wheelView.setSeletion(infoDatas.size() / 2);
                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        mSelectInfo = item;
                        Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                        mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();
                        Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                    }
                });

                AlertDialog unitDialog = new AlertDialog.Builder(ChooseComanyActivity.this)
                        .setView(choiceView)
                        .setPositiveButton("确认",
                                (dialog, which) -> {

                                    mChooseShengTv.setText(mSelectInfo);
                                    mChooseShengTv.setTextColor(getResources().getColor(R.color.colorText));

                                    mParentIdSheng = mSelectParentId;
                                    mResultId = "-" + mParentIdSheng;
                                    Log.e("chooseCompany", "mResultId ====   " + mResultId);
                                    mShengName = mSelectInfo;
                                    mResultName = mShengName;
                                    Log.e("chooseCompany", "mResultName ====   " + mResultName);

                                })
                        .setNegativeButton("取消",
                                null).create();
                unitDialog.show();
                final int buttonColor = ChooseComanyActivity.this.getResources().getColor(R.color.colorBlue);
                unitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Queries the units under mParentIdSheng and lets the user pick one for the shi level. Despite
     * the parameter's name, the text of whatever view is passed in is updated, and onViewClicked
     * always passes mChooseShiTv.
     */
    private void initDatasShi(TextView mChooseShengTv) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mParentIdSheng);
        new OkHttpUtil(this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) throws JSONException {
                // The lists are shared with the other levels, so they are emptied before being
                // refilled from this response.
                if (!mDatas.isEmpty()) {
                    mDatas.clear();
                }
                if (!infoDatas.isEmpty()) {
                    infoDatas.clear();
                }
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    JavaBean javaBean = new JavaBean();
                    javaBean.setJavabean1(item.optString("UNIT_NAME"));
                    javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                    mDatas.add(javaBean);
                    infoDatas.add(javaBean.getJavabean1());
                }

                View choiceView = LayoutInflater.from(ChooseComanyActivity.this).inflate(R.layout.dialog_wheelview, null);
                LinearLayout mSearchLinear = choiceView.findViewById(R.id.dialog_wheelview_search_linear);
                mSearchLinear.setVisibility(View.GONE);
                WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                // The wheel position is counted with this offset of 2, which is why every listener
                // subtracts 2 before reading mDatas.
                wheelView.setOffset(2);
                wheelView.setItems(infoDatas);
                wheelView.setSeletion(9);
                wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        mSelectInfo = item;
                        Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                        // Converts the wheel position back to an mDatas index: with an offset of
                        // 2, position 2 is the first server entry, mDatas.get(0).
                        mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();
                        Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                    }
                });

                AlertDialog unitDialog = new AlertDialog.Builder(ChooseComanyActivity.this)
                        .setView(choiceView)
                        .setPositiveButton("确认",
                                (dialog, which) -> {

                                    // Commits the staged pick to the shi level. mSelectInfo and
                                    // mSelectParentId hold whatever the wheel listener stored
                                    // last.
                                    mChooseShengTv.setText(mSelectInfo);
                                    mChooseShengTv.setTextColor(getResources().getColor(R.color.colorText));

                                    mParentIdShi = mSelectParentId;
                                    // The result id covers only the levels up to the one just
                                    // confirmed. Units chosen earlier at deeper levels belong to
                                    // the old city, so they are cleared and must be picked again.
                                    mParentIdQu = "";
                                    mQuName = "";
                                    mChooseQuTv.setText("");
                                    mChooseXianTv.setText("");
                                    // The id path is rebuilt from scratch, so any previously
                                    // confirmed deeper segments are dropped. For example, sheng
                                    // "610000000000" and shi "X" give "-610000000000-X".
                                    mResultId = "-" + mParentIdSheng + "-" + mParentIdShi;
                                    Log.e("chooseCompany", "mResultId ====   " + mResultId);
                                    mShiName = mSelectInfo;
                                    mResultName = mShengName + mShiName;
                                    Log.e("chooseCompany", "mResultName ====   " + mResultName);

                                })
                        .setNegativeButton("取消",
                                null).create();
                unitDialog.show();
                // The positive button is looked up after show(), because the dialog creates its
                // buttons only when it is shown.
                final int buttonColor = ChooseComanyActivity.this.getResources().getColor(R.color.colorBlue);
                unitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * Loads the qu-level units under the confirmed shi id. Unlike the shi level, this dialog
     * offers a name search and skips the dialog when there are no entries.
     */
    private void initDatasQu(TextView mChooseQuTv) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mParentIdShi);
        new OkHttpUtil(this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) throws JSONException {
                // An empty body or the literal "[]" means there are no children. Only a toast is
                // shown, and the earlier lists and selection are left unchanged.
                if (!StringUtil.isNull(data) && !data.equals("[]")) {//有选项，才进入选择
                    if (!mDatas.isEmpty()) {
                        mDatas.clear();
                    }
                    if (!infoDatas.isEmpty()) {
                        infoDatas.clear();
                    }
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(item.optString("UNIT_NAME"));
                        javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                        mDatas.add(javaBean);
                        // Only the display string is shortened, while mDatas keeps the full
                        // UNIT_NAME. For example, with mShiName "AB", a unit named "ABC" is shown
                        // as "C".
                        infoDatas.add(javaBean.getJavabean1().replace(mShiName, ""));//单位名称中带有市级名称，显示时去掉
                    }

                    View choiceView = LayoutInflater.from(ChooseComanyActivity.this).inflate(R.layout.dialog_wheelview, null);
                    LinearLayout mSearchLinear = choiceView.findViewById(R.id.dialog_wheelview_search_linear);
                    // The search row is hidden for the shi list but shown from this level down.
                    mSearchLinear.setVisibility(View.VISIBLE);
                    EditText mSearchEt = choiceView.findViewById(R.id.dialog_wheelview_search_edittext);
                    TextView mSearchTv = choiceView.findViewById(R.id.dialog_wheelview_tv_search);
                    mSearchTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //搜索
                            if (!StringUtil.isNull(mSearchEt.getText().toString())) {
                                Map<String, String> map = new HashMap<>();
                                map.put("parentId", mParentIdShi);
                                // The same endpoint and parentId as the initial load, with
                                // unitName added as a name filter.
                                map.put("unitName", mSearchEt.getText().toString());
                                new OkHttpUtil(ChooseComanyActivity.this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
                                    @Override
                                    public void onSuccess(String data) throws JSONException {
                                        if (!mDatas.isEmpty()) {
                                            mDatas.clear();
                                        }
                                        if (!infoDatas.isEmpty()) {
                                            infoDatas.clear();
                                        }
                                        JSONArray jsonArray = new JSONArray(data);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject item = jsonArray.getJSONObject(i);
                                            JavaBean javaBean = new JavaBean();
                                            javaBean.setJavabean1(item.optString("UNIT_NAME"));
                                            javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                                            mDatas.add(javaBean);
                                            infoDatas.add(javaBean.getJavabean1().replace(mShiName, ""));//单位名称中带有市级名称，显示时去掉
                                        }
                                        // Rebinds the wheel inside the dialog that is already
                                        // open, with the filtered lists, so confirming picks from
                                        // the search results.
                                        WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                                        wheelView.setOffset(2);
                                        wheelView.setItems(infoDatas);
                                        wheelView.setSeletion(infoDatas.size() / 2);
                                        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                                            @Override
                                            public void onSelected(int selectedIndex, String item) {
                                                mSelectInfo = item;
                                                Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                                                // When a search returns no entries, mDatas is empty
                                                // and this check skips the lookup. mSelectParentId
                                                // then keeps its previous value.
                                                if (!mDatas.isEmpty()) {
                                                    mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();//选项有两个空值
                                                }
                                                Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String data) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            }

                        }
                    });
                    // First binding of the wheel with the unfiltered list, done before the dialog
                    // is built. A later search replaces its items and listener.
                    WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                    wheelView.setOffset(2);
                    wheelView.setItems(infoDatas);
                    wheelView.setSeletion(infoDatas.size() / 2);
                    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            mSelectInfo = item;
                            Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                            mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();
                            Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                        }
                    });

                    AlertDialog unitDialog = new AlertDialog.Builder(ChooseComanyActivity.this)
                            .setView(choiceView)
                            .setPositiveButton("确认",
                                    (dialog, which) -> {

                                        mChooseQuTv.setText(mSelectInfo);
                                        mChooseQuTv.setTextColor(getResources().getColor(R.color.colorText));

                                        // mSelectInfo here is the shortened display name, so
                                        // mQuName and mResultName hold the name without the shi
                                        // prefix.
                                        mParentIdQu = mSelectParentId;
                                        // Extends the path to three segments, for example
                                        // "-610000000000-X-Y".
                                        mResultId = "-" + mParentIdSheng + "-" + mParentIdShi + "-" + mParentIdQu;
                                        Log.e("chooseCompany", "mResultId ====   " + mResultId);
                                        mQuName = mSelectInfo;
                                        mResultName = mShengName + mShiName + mQuName;
                                        Log.e("chooseCompany", "mResultName ====   " + mResultName);

                                    })
                            .setNegativeButton("取消",
                                    null).create();
                    unitDialog.show();
                    final int buttonColor = ChooseComanyActivity.this.getResources().getColor(R.color.colorBlue);
                    unitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
                } else {
                    ToastUtils.showSuccessToasty(ChooseComanyActivity.this, "暂无选项");
                }


            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onStart() {

            }
        });

    }

    /**
     * Loads the xian-level units under the confirmed qu id. The flow matches the qu level: an
     * empty check, an optional name search, then confirm.
     */
    private void initDatasXian(TextView mChooseXianTv) {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", mParentIdQu);
        new OkHttpUtil(this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
            @Override
            public void onSuccess(String data) throws JSONException {
                // An empty body or "[]" means the qu unit has no children. The user can still
                // confirm the three-level result already stored.
                if (StringUtil.isNull(data) || data.equals("[]")) {//没有选项，不进入选择
                    ToastUtils.showSuccessToasty(ChooseComanyActivity.this, "暂无选项");
                } else {
                    if (!mDatas.isEmpty()) {
                        mDatas.clear();
                    }
                    if (!infoDatas.isEmpty()) {
                        infoDatas.clear();
                    }
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        JavaBean javaBean = new JavaBean();
                        javaBean.setJavabean1(item.optString("UNIT_NAME"));
                        javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                        mDatas.add(javaBean);
                        // Strips the combined shi and qu names first, then any remaining qu name.
                        // With mShiName "S" and mQuName "Q", "SQX" becomes "X" in the first step,
                        // and "QX" becomes "X" in the second.
                        infoDatas.add(javaBean.getJavabean1().replace(mShiName + mQuName, "").replace(mQuName, ""));
                    }

                    View choiceView = LayoutInflater.from(ChooseComanyActivity.this).inflate(R.layout.dialog_wheelview, null);
                    LinearLayout mSearchLinear = choiceView.findViewById(R.id.dialog_wheelview_search_linear);
                    mSearchLinear.setVisibility(View.VISIBLE);
                    EditText mSearchEt = choiceView.findViewById(R.id.dialog_wheelview_search_edittext);
                    TextView mSearchTv = choiceView.findViewById(R.id.dialog_wheelview_tv_search);
                    mSearchTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //搜索
                            if (!StringUtil.isNull(mSearchEt.getText().toString())) {
                                Map<String, String> map = new HashMap<>();
                                // Searches among the children of the confirmed qu unit, not the
                                // whole tree.
                                map.put("parentId", mParentIdQu);
                                map.put("unitName", mSearchEt.getText().toString());
                                new OkHttpUtil(ChooseComanyActivity.this).post(APPUrl.URL + "exam/usersMenu", map, new OkHttpUtil.HttpCallback() {
                                    @Override
                                    public void onSuccess(String data) throws JSONException {
                                        if (!mDatas.isEmpty()) {
                                            mDatas.clear();
                                        }
                                        if (!infoDatas.isEmpty()) {
                                            infoDatas.clear();
                                        }
                                        JSONArray jsonArray = new JSONArray(data);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject item = jsonArray.getJSONObject(i);
                                            JavaBean javaBean = new JavaBean();
                                            javaBean.setJavabean1(item.optString("UNIT_NAME"));
                                            javaBean.setJavabean2(item.optString("UNIT_ID"));//下一级查询用的父id
                                            mDatas.add(javaBean);
                                            infoDatas.add(javaBean.getJavabean1().replace(mShiName + mQuName, "").replace(mQuName, ""));//单位名称中带有上级名称，显示时去掉
                                        }
                                        // Replaces the wheel contents in the open dialog with the
                                        // search results, using the same offset of 2 as the
                                        // initial binding.
                                        WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                                        wheelView.setOffset(2);
                                        wheelView.setItems(infoDatas);
                                        wheelView.setSeletion(infoDatas.size() / 2);
                                        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                                            @Override
                                            public void onSelected(int selectedIndex, String item) {
                                                mSelectInfo = item;
                                                Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                                                if (!mDatas.isEmpty()) {
                                                    mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();//选项有两个空值
                                                }
                                                Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String data) {

                                    }

                                    @Override
                                    public void onStart() {

                                    }
                                });
                            }

                        }
                    });
                    WheelView wheelView = choiceView.findViewById(R.id.dialog_wheelview);
                    wheelView.setOffset(2);
                    wheelView.setItems(infoDatas);
                    wheelView.setSeletion(infoDatas.size() / 2);
                    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            mSelectInfo = item;
                            Log.e("chooseCompany", "mSelectInfo ====   " + mSelectInfo);
                            mSelectParentId = mDatas.get(selectedIndex - 2).getJavabean2();
                            Log.e("chooseCompany", "mSelectParentId ====   " + mSelectParentId);
                        }
                    });

                    AlertDialog unitDialog = new AlertDialog.Builder(ChooseComanyActivity.this)
                            .setView(choiceView)
                            .setPositiveButton("确认",
                                    (dialog, which) -> {

                                        mChooseXianTv.setText(mSelectInfo);
                                        mChooseXianTv.setTextColor(getResources().getColor(R.color.colorText));

                                        // Deepest level: its id is stored only for building the
                                        // path and is not used as a parentId for any further
                                        // query.
                                        mParentIdXian = mSelectParentId;
                                        // Full four-segment path, for example
                                        // "-610000000000-X-Y-Z". The confirm button then sends
                                        // "610000000000-X-Y-Z".
                                        mResultId = "-" + mParentIdSheng + "-" + mParentIdShi + "-" + mParentIdQu + "-" + mParentIdXian;
                                        Log.e("chooseCompany", "mResultId ====   " + mResultId);
                                        mXianName = mSelectInfo;
                                        mResultName = mShengName + mShiName + mQuName + mXianName;
                                        Log.e("chooseCompany", "mResultName ====   " + mResultName);

                                    })
                            .setNegativeButton("取消",
                                    null).create();
                    unitDialog.show();
                    final int buttonColor = ChooseComanyActivity.this.getResources().getColor(R.color.colorBlue);
                    unitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor);
                }
            }

            @Override
            public void onError(String data) {

            }

            @Override
            public void onStart() {

            }
        });
    }
}
