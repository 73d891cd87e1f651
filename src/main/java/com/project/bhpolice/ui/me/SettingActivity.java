/*
 * Shows the signed-in user's profile and lets each row change one field, then saves the change to
 * the server. Each onResume fetches the profile by the user id that onCreate reads from
 * SharedPreUtils, and every later request reuses that id. Phone, job and company edits open other
 * screens, and onResume's refetch shows the result on return. Birth date, avatar and sign-out are
 * handled here. A new avatar passes through a permission request, a camera-or-gallery sheet and a
 * crop request, all meeting in onActivityResult, and is then uploaded as a file. Most saves post
 * to updatePoliceInfo with only the changed field filled, and all other fields are sent as empty
 * strings.
 */
package com.project.bhpolice.ui.me;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hss01248.dialog.StyledDialog;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.commonality.ChooseComanyActivity;
import com.project.bhpolice.ui.LoginActivity;
import com.project.bhpolice.utils.Base64Utils;
import com.project.bhpolice.utils.GlidLoad;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.utils.UpdateManager;
import com.project.bhpolice.utils.permissions.PermissionsManager;
import com.project.bhpolice.utils.permissions.PermissionsResultAction;
import com.project.bhpolice.view.ActionSheetDialog;
import com.project.bhpolice.view.CircleImageView;
import com.project.bhpolice.view.WheelView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function: 个人信息设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_context)
    TextView tv_title;                                          //标题
    @BindView(R.id.setting_cv_photo)
    CircleImageView photoCv;                                   //头像
    @BindView(R.id.setting_name_tv)
    TextView nameTv;                                          //姓名
    @BindView(R.id.setting_sex_tv)
    TextView sexTv;                                             //性别
    @BindView(R.id.setting_phone_tv)
    TextView phoneTv;                                           //手机号
    @BindView(R.id.setting_age_tv)
    TextView ageTv;                                          //年龄
    @BindView(R.id.setting_company_tv)
    TextView companyTv;                                        //单位
    @BindView(R.id.setting_job_tv)
    TextView jobTv;                                            //职务

    @BindView(R.id.setting_photo_relative)
    RelativeLayout photoRelative;                                //头像布局
    @BindView(R.id.setting_name_linear)
    LinearLayout nameLinear;                                    //姓名布局
    @BindView(R.id.setting_sex_linear)
    LinearLayout sexLinear;                                     //性别布局
    @BindView(R.id.setting_phone_linear)
    LinearLayout phoneLinear;                                   //手机号布局
    @BindView(R.id.setting_age_linear)
    LinearLayout ageLinear;                                  //年龄布局
    @BindView(R.id.setting_company_linear)
    LinearLayout companyLinear;                                 //单位布局
    @BindView(R.id.setting_job_linear)
    LinearLayout jobLinear;                                     //职务布局
    @BindView(R.id.setting_change_password_linear)
    LinearLayout changePasswordLinear;                          //修改密码布局
    @BindView(R.id.setting_signout_linear)
    LinearLayout signOutLinear;                                 //退出登录布局
    /**
     * Receives the installed version name, prefixed with V, on every onResume.
     */
    @BindView(R.id.banbenhao_tv)
    TextView mBanBenHaoTv;

    /**
     * Built once in initTimePicker from onCreate and reused each time the age row is tapped.
     */
    private TimePickerView pvTime;

    /**
     * Reused for every screen this activity opens; each use creates a new Intent just before
     * starting it.
     */
    private Intent mIntent;
    /**
     * Request codes that let onActivityResult tell apart camera, gallery and crop results.
     */
    private static final int PHOTO_REQUEST_CAREMA = 1;          // 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;         // 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;             // 结果
    /**
     * The camera writes here, under the external storage root, and onActivityResult rebuilds the
     * same path from this constant, so writer and reader agree.
     */
    private static final String PHOTO_FILE_NAME = "bhpolice_photo.jpg";
    /**
     * Camera output file; deleted once the crop step returns.
     */
    private File tempFile;
    /**
     * Where the crop activity writes its 150x150 result. crop sets it before starting that
     * activity, and it stays null until crop has run once.
     */
    private Uri uritempFile = null;

    /**
     * Values cached from the last profile fetch. mUserId keeps whatever SharedPreUtils held, an
     * empty string if nothing was stored.
     */
    private String mUserId = "", mUserPhoto = "", mUserName = "", mUserSex = "", mUserPhone = "",
            mUserCompany = "", mUserPosition = "";
    /**
     * Last item reported by the company wheel's listener, read when the wheel dialog's confirm
     * button is pressed.
     */
    private String selectText = "";
    /**
     * Holds the server's age field as text, which this screen also writes as a yyyy-MM-dd date.
     */
    private String mUserAge = "";

    /**
     * Order matters: the layout must be set before ButterKnife binds views from it, and the picker
     * is built before any click can show it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        ButterKnife.bind(this);

        // Registers this screen with BHApplication, so the clearActivity call made at sign-out
        // covers it as well.
        BHApplication.addActivity(this);

        initTimePicker();

        tv_title.setText("个人设置");

        // Read once per activity instance, and every request below sends this same value.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
    }


    /**
     * Refetches the profile on every resume, so a change saved in EditInfoActivity or
     * ChooseComanyActivity shows up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initUserInfo();
        Log.e("SettingActivity", "onResume");
        mBanBenHaoTv.setText("V" + UpdateManager.getVersionName(this));
    }

    /**
     * Only logs, and all refreshing is left to onResume.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("SettingActivity", "onRestart");
    }

    //获取个人信息
    private void initUserInfo() {
        // Posts only the user id and expects one flat JSON object back. optString yields an empty
        // string for a missing key, so a missing field shows as blank text rather than throwing.
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "lawAppUserLogin/selectById", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                // The photo arrives as a Base64 string under xp and is decoded by Base64Utils into
                // the avatar bitmap.
                String photo = jsonObject.optString("xp");
                photoCv.setImageBitmap(Base64Utils.stringToBitmap(photo));
                mUserName = jsonObject.optString("userName");
                nameTv.setText(mUserName);
                mUserSex = jsonObject.optString("policeGender");
                sexTv.setText(mUserSex);

                mUserPhone = jsonObject.optString("policePhone");
                phoneTv.setText(mUserPhone);

                // The unit is shown exactly as the server returns it under dwdm.
                mUserCompany = jsonObject.optString("dwdm");
                companyTv.setText(mUserCompany);

                mUserPosition = jsonObject.optString("policePosition");
                jobTv.setText(mUserPosition);

                // Whatever the server returns under age is shown as is, while http_age sends a
                // yyyy-MM-dd date under the same key.
                mUserAge=jsonObject.optString("age");
                ageTv.setText(mUserAge);
            }

            @Override
            public void onError(String msg) {
                // A failed fetch leaves the views showing their previous text and only shows a
                // toast.
                ToastUtils.showErrorToasty(SettingActivity.this, "获取信息失败，请稍后重试");
            }
        });
    }

    /**
     * One handler serves every row bound here. The name and sex cases have no statements, so taps
     * on those rows do nothing.
     */
    @OnClick({R.id.setting_photo_relative,
            R.id.setting_name_linear, R.id.setting_sex_linear, R.id.setting_phone_linear,
            R.id.setting_company_linear, R.id.setting_job_linear,
            R.id.setting_change_password_linear, R.id.setting_signout_linear, R.id.setting_age_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_photo_relative:
                // Asks for storage and camera permissions in one call. selectPhoto runs from
                // onGranted, while onDenied only logs, so a refusal leaves the screen as it was.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                selectPhoto();
                            }

                            @Override
                            public void onDenied(String permission) {
                                Log.e("", "=======" + permission);
                            }
                        });
                break;
            case R.id.setting_name_linear:

                break;
            case R.id.setting_sex_linear:
                break;
            case R.id.setting_phone_linear:
                // Phone and job both use EditInfoActivity. whichSetting carries the server field
                // name the editor should change, matching the keys used by updatePoliceInfo.
                editInfo("手机号", "policePhone");
                break;
            case R.id.setting_job_linear:
                editInfo("职务", "policePosition");
                break;
            case R.id.setting_company_linear:
                // The comefrom extra tells ChooseComanyActivity that it was opened to change this
                // user's unit.
                mIntent = new Intent(this, ChooseComanyActivity.class);
                mIntent.putExtra("comefrom", "changeCompany");
                startActivity(mIntent);
                break;
            case R.id.setting_age_linear:
                // Shows the date picker built in initTimePicker, passing the tapped row as the
                // view.
                pvTime.show(view);
                break;
            case R.id.setting_change_password_linear:
                mIntent = new Intent(this, EditPasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.setting_signout_linear:
                // Sign-out asks for confirmation first, and only the positive button changes any
                // state.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示:");
                builder.setMessage("是否确定退出当前账户");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing preferences first removes the stored userId. LoginActivity is
                        // then started, and afterwards clearActivity is called on the screens
                        // registered through addActivity.
                        SharedPreUtils.getInstance().sharedPreClear();
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        BHApplication.clearActivity();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                break;
        }
    }

    /**
     * 修改单项信息
     */
    private void editInfo(String title, String whichSetting) {
        // Fires and forgets: no result is expected, and onResume's refetch shows whatever the
        // editor saved.
        mIntent = new Intent(this, EditInfoActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("whichSetting", whichSetting);
        startActivity(mIntent);
    }

    /**
     * Delegates to initCompanyDatas, which also builds and shows the dialog once the unit list
     * arrives.
     */
    private void showCompanyChoiceDialog() {
        initCompanyDatas();
    }

    /**
     * The returned list is the same instance that onSuccess fills, so it has no entries until the
     * response has been parsed. The wheel dialog is built inside onSuccess, after every name has
     * been added.
     */
    private List<String> initCompanyDatas() {
        final List<String> companyDatas = new ArrayList<>();

        // The unit list request carries no parameters.
        Map params = new HashMap();
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "exam/usersMenu", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                // Expects a top-level array of objects. getString throws on a missing UNIT_NAME,
                // and onSuccess declares JSONException, so one malformed element stops the dialog
                // from being built.
                JSONArray jsonArray = new JSONArray(msg);

                for (int x = 0; x < jsonArray.length(); x++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(x);
                    String unitName = jsonObject.getString("UNIT_NAME");
                    companyDatas.add(unitName);
                }
                View outerView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.dialog_wheelview, null);
                WheelView wv = (WheelView) outerView.findViewById(R.id.dialog_wheelview);
                wv.setOffset(2);
                wv.setItems(companyDatas);
                // Starts the wheel at the middle entry by integer division. For example, 7 units
                // give index 3, and 1 unit gives index 0.
                wv.setSeletion(companyDatas.size() / 2);
                wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        selectText = item;
                    }
                });
                AlertDialog dialog = new AlertDialog.Builder(SettingActivity.this)
                        .setView(outerView)
                        .setPositiveButton("确认", (dialogInterface, i) -> {
                            // The label changes before the request is sent and stays changed even
                            // if the server rejects the update.
                            companyTv.setText(selectText);
                            companyTv.setTextColor(getResources().getColor(R.color.colorText));
                            http_changeCompany(selectText);
                        })
                        .setNegativeButton("取消", null)
                        .create();
                dialog.show();

                // The button is recoloured after show, because AlertDialog.getButton returns null
                // until the dialog has been shown.
                int color = getResources().getColor(R.color.colorBlue);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            }

            @Override
            public void onError(String msg) {

            }
        });
        return companyDatas;
    }

    //更改单位
    private void http_changeCompany(String selectText) {
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("userName", "");
        params.put("policePosition", "");
        params.put("dwdm", selectText);
        params.put("policePhone", "");
        params.put("policeGender", "");
        params.put("xp", "");
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "lawAppUserLogin/updatePoliceInfo", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                // optString returns an empty string when respCode is absent, so the comparison
                // never meets null and a missing code counts as failure. Only 0 counts as success,
                // and then the server's respDesc is shown.
                if (jsonObject.optString("respCode").equals("0")) {
                    String string = jsonObject.optString("respDesc");
                    ToastUtils.showSuccessToasty(SettingActivity.this, string);
                } else {
                    ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
                }
            }

            // Transport errors are ignored here, and the label keeps the newly chosen unit.
            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 选择性别
     */
    private void selectSex() {
        // Each sheet item updates the label at once and then posts the same value through
        // http_sex.
        new ActionSheetDialog(this).builder().setTitle("选择性别")
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        sexTv.setText("男");
                        http_sex("男");
                    }
                }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                sexTv.setText("女");
                http_sex("女");
            }
        }).show();

    }

    //修改性别
    private void http_sex(String sex) {
        // Same partial-update shape as http_changeCompany, with only policeGender carrying a
        // value.
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("userName", "");
        params.put("policePosition", "");
        params.put("dwdm", "");
        params.put("policePhone", "");
        params.put("policeGender", sex);
        params.put("xp", "");
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "lawAppUserLogin/updatePoliceInfo", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.optString("respCode").equals("0")) {
                    String string = jsonObject.optString("respDesc");
                    ToastUtils.showSuccessToasty(SettingActivity.this, string);
                } else {
                    ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {

        // Today is both the end of the allowed range and the date the picker opens on.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 1 is February and the range starts on 1 February
        // 1900.
        startDate.set(1900, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // The same formatted string is both shown and sent. For example, a pick of
                        // 3 July 1985 becomes 1985-07-03.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        ageTv.setText(simpleDateFormat.format(date));
                        http_age(simpleDateFormat.format(date));
                    }

                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setDate(selectedDate)
                .setTitleText("出生年月")
                .setDividerColor(ContextCompat.getColor(this, R.color.colorBlue))//设置分割线的颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.colorBlue))
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorBlue))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.colorBlue))//取消按钮文字颜色
                .setContentTextSize(16)
                .build();

        // isDialog(true) makes the picker run inside its own Dialog. When one exists, its content
        // is stretched to full width and its window is pinned to the bottom with a slide
        // animation.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    //修改年龄
    private void http_age(String age) {
        // Unlike the profile edits, this goes to exam/modifyUsers and sends the user id under both
        // userId and id.
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("id", mUserId);
        params.put("age", age);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "exam/modifyUsers", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {
                // The loading dialog opened here is dismissed on both the success and error paths.
                StyledDialog.buildLoading("").show();
            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.optString("respCode").equals("0")) {
                    String string = jsonObject.optString("respDesc");
                    ToastUtils.showSuccessToasty(SettingActivity.this, string);
                } else {
                    ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
                }
                StyledDialog.dismissLoading();
            }

            @Override
            public void onError(String msg) {
                StyledDialog.dismissLoading();
                ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
            }
        });
    }


    /**
     * 照片
     */
    private void selectPhoto() {
        // Both choices end in onActivityResult, which runs crop on the image before any upload
        // happens.
        new ActionSheetDialog(this).builder().setTitle("选择头像")
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // If external storage is not mounted, tapping the camera item does
                        // nothing.
                        if (hasSdcard()) {
                            //创建Intent，用于打开相机拍照
                            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 判断存储卡是否可用，存储照片文件
                            if (hasSdcard()) {
                                tempFile = new File(Environment
                                        .getExternalStorageDirectory(),
                                        PHOTO_FILE_NAME);
                                // With EXTRA_OUTPUT set, the camera writes to tempFile rather than
                                // returning image data. onActivityResult therefore reads the file
                                // and ignores the intent.
                                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(tempFile));
                            }

                            startActivityForResult(intentFromCapture,
                                    PHOTO_REQUEST_CAREMA);
                        }
                    }
                }).addSheetItem("从相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The gallery returns the chosen image's Uri as the data of the result intent.
                Intent intentFromGallery = new Intent(Intent.ACTION_PICK);
                intentFromGallery.setType("image/*");
                startActivityForResult(intentFromGallery, PHOTO_REQUEST_GALLERY);

            }
        }).show();
    }

    /**
     * 检查 SD 卡是否存在
     */
    private boolean hasSdcard() {
        // Counts storage as available only in the MEDIA_MOUNTED state, so any other state,
        // including read-only, returns false.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 裁剪图片功能
     */
    private void crop(Uri uri) {
        // Asks the system crop activity for a 1:1 square scaled to 150x150 and written as JPEG to
        // a fixed file. With return-data false, the bitmap is not sent back in the intent and has
        // to be read from uritempFile.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");// 可裁剪
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // uritempFile is assigned before startActivityForResult, so the PHOTO_REQUEST_CUT branch
        // can find the output.
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/bhpolice.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", false);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }



    public static Uri getImageContentUri(Context context, File imageFile) {

        String filePath = imageFile.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",

                new String[]{filePath}, null);

        // The cursor is closed on both branches before returning.
        if (cursor != null && cursor.moveToFirst()) {

            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            Uri baseUri = Uri.parse("content://media/external/images/media");

            return Uri.withAppendedPath(baseUri, "" + id);

        } else {
            if (cursor != null) {
                cursor.close();
            }

            // If no row matches but the file exists, a new MediaStore row is inserted for that
            // path and its Uri is returned. A missing file gives null.
            if (imageFile.exists()) {

                ContentValues values = new ContentValues();

                values.put(MediaStore.Images.Media.DATA, filePath);

                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            } else {

                return null;

            }

        }

    }

    /**
     * 统一回调方法处理各种请求返回的图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {

        // resultCode is consulted only for the camera, whose result carries no intent; the other
        // cases decide by the intent or the storage state.
        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                // 从相册返回的数据
                if (intent != null) {
                    // 得到图片的Uri
                    Uri uri = intent.getData();
                    // A gallery pick goes straight to crop. When the pick is cancelled, the intent
                    // is null and nothing happens.
                    crop(uri);
                }

                break;

            case PHOTO_REQUEST_CAREMA:
                // 从相机返回的数据，取消拍照时不裁剪
                if (resultCode != RESULT_OK) {
                    break;
                }
                if (hasSdcard()) {
                    // The file the camera was told to write; named again because a screen
                    // recreated while the camera was in front has lost tempFile.
                    tempFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
                    // The camera file is handed to crop as a file Uri.
                    Uri uri = Uri.fromFile(tempFile);
                    crop(uri);
                } else {

                    ToastUtils.showErrorToasty(this, "未找到存储卡，无法存储照片！");
                }

                break;

            case PHOTO_REQUEST_CUT:
                // 从剪切图片返回的数据

                Log.e("uritempFile", "==========" + uritempFile);
                // The crop result is used only when a result intent came back and an output
                // location was recorded.
                if (intent != null && uritempFile != null) {
                    // 拿到图片
                    Bitmap bitmap = getBitmapFromUri(uritempFile, this);
                    // getBitmapFromUri returns null on any read failure, and in that case the
                    // avatar view is given null.
                    photoCv.setImageBitmap(bitmap);
                    if (uritempFile != null) {
                        // Uploads the path part of the crop output Uri, which is the file FileSend
                        // reads.
                        changePhoto(uritempFile.getPath());
                    }
                }
                // The camera file is deleted after every crop result, whether or not the crop
                // succeeded. For a gallery pick, tempFile is still null unless an earlier camera
                // run set it.
                if (tempFile != null) {
                    tempFile.delete();
                }
                break;
        }
        // Calls super after handling, so base classes still receive every result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    //更换头像
    private void changePhoto(String path) {
        // Every text field, xp included, is sent empty, and the cropped image travels as the file
        // part of FileSend.
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("userName", "");
        params.put("policePosition", "");
        params.put("dwdm", "");
        params.put("policePhone", "");
        params.put("policeGender", "");
        params.put("xp", "");
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.FileSend(path, params, APPUrl.URL + "lawAppUserLogin/updatePoliceInfo", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.optString("respCode").equals("0")) {
                    String string = jsonObject.optString("respDesc");
                    ToastUtils.showSuccessToasty(SettingActivity.this, string);
                } else {
                    ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
            }
        });
    }

    /**
     * Two-step upload. The image is sent first, and the response's result.path array gives a
     * relative path whose first entry is appended to APPUrl.URL for display.
     */
    private void update_photo(String path) {
        List<String> uri = new ArrayList<>();
        Map params = new HashMap();
        uri.add(path);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.FileSend(uri, params, APPUrl.URL + "", new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                JSONArray jsonArray = jsonObject1.getJSONArray("path");
                Log.e("上传头像返回", "========" + APPUrl.URL + jsonArray.get(0));
                GlidLoad.CircleImage(SettingActivity.this, APPUrl.URL + jsonArray.get(0), photoCv);
                // The same relative path is then saved as the profile photo through http_photo.
                http_photo(jsonArray.get(0).toString());

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    //更改头像
    private void http_photo(String path) {
        // Same partial-update shape as the other profile saves, with xp set to the uploaded path.
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("userName", "");
        params.put("policePosition", "");
        params.put("dwdm", "");
        params.put("policePhone", "");
        params.put("policeGender", "");
        params.put("xp", path);
        OkHttpUtil httpUtil = new OkHttpUtil(this);
        httpUtil.post(APPUrl.URL + "lawAppUserLogin/updatePoliceInfo", params, new OkHttpUtil.HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) throws JSONException {
                JSONObject jsonObject = new JSONObject(msg);
                if (jsonObject.optString("respCode").equals("0")) {
                    String string = jsonObject.optString("respDesc");
                    ToastUtils.showSuccessToasty(SettingActivity.this, string);
                } else {
                    ToastUtils.showErrorToasty(SettingActivity.this, "修改失败，请稍后重试");
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    /**
     * 根据URI获取bitmap
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        // Any exception while decoding, such as a missing file or unreadable Uri, is printed and
        // turned into a null return.
        try {

            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system's permission result to PermissionsManager, the same manager that
        // received the PermissionsResultAction at the photo row.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
