/*
 * Runs the user sign-up screen: it collects typed fields and picker choices, checks them, and
 * posts them as a form map to the server's user-save endpoint. Each wheel picker shows a Chinese
 * label list, keeps the scrolled label in an mSelect* field, and turns it into a numeric code
 * string only when the user confirms. The unit name and code come from ChooseComanyActivity and
 * arrive through onNewIntent, not as a result callback. The birth date from the bottom date picker
 * is stored in age as yyyy-MM-dd. A reply whose respCode is "0" sends the user to LoginActivity
 * and closes this screen.
 */
package com.project.bhpolice.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.ChooseComanyActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.StringUtil;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.view.ActionSheetDialog;
import com.project.bhpolice.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

  @BindView(R.id.register_btn)
  Button        mRegisterBtn;
  @BindView(R.id.register_name_et)
  EditText      mNameEt;
  @BindView(R.id.register_sex_tv)
  TextView      mSexTv;
  @BindView(R.id.register_type_tv)
  TextView      mTypeTv;
  @BindView(R.id.register_age_tv)
  TextView      mAgeTv;
  @BindView(R.id.register_company_tv)
  TextView      mCompanyTv;
  @BindView(R.id.register_zhiwu_tv)
  TextView      mZhiWuTv;
  @BindView(R.id.register_zhiji_tv)
  TextView      mZhiJiTv;
  @BindView(R.id.register_xueli_tv)
  TextView      mXueLiTv;
  @BindView(R.id.register_policenum_et)
  EditText      mPoliceNumEt;
  @BindView(R.id.register_password_et)
  EditText      mPasswordEt;
  @BindView(R.id.register_phone_et)
  EditText      mPhoneNumEt;

  /**
   * Built once in initTimePicker and reused each time the age row is tapped; its callback fills
   * both mAgeTv and age.
   */
  private TimePickerView pvTime;
  /**
   * Both unit fields are set only in onNewIntent; dwdmId is the one the register check requires
   * and the one sent as unitAddress.
   */
  private String                dwdmName         = "";//单位单位名称
  private String                dwdmId           = "";//单位单位代码
  /**
   * These hold exactly the values put into the request map; a picker the user never confirmed
   * leaves its field as an empty string, and only unit, name, police number, password and phone
   * are checked before sending.
   */
  private String                name             = "";//姓名
  private String                mUserId          = "";//警号
  private String                mPassword        = "";//密码
  private String                sex              = "";//性别 1男，2女
  private String                phone            = "";//手机号码
  private String                zhiwu            = "";//职务代码
  private String                zhiji            = "";//职级0,1,2,3,4
  private String                type             = "";//警种类别0,1,2,3
  private String                age              = "";//年龄
  private String                xueli            = "";//学历1,2,3,4,5,6,7,8,9
  /**
   * Last label reported by each wheel's scroll callback; it stays empty until the wheel reports a
   * change.
   */
  private String                mSelectType      = "";//要选择的类型
  private String                mSelectAge       = "";//要选择的年龄
  private String                mSelectZhiJi     = "";//要选择的职级
  private String                mSelectZhiWu     = "";//要选择的职位
  private String                mSelectXueLi     = "";//要选择的学历
  /**
   * Display order of each wheel; each label must match a case in the picker's confirm switch, or
   * confirming it sets no code.
   */
  private List<String> typeDatas     = new ArrayList<>();  //类型数据
  private List<String> ageDatas      = new ArrayList<>();  //年龄数据
  private List<String> zhijiDatas    = new ArrayList<>();  //职级数据
  private List<String> zhiwuDatas    = new ArrayList<>();  //职位数据
  private List<String> xueliDatas    = new ArrayList<>();  //学历数据

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    // Views must be bound before initTimePicker and the click handlers can use them.
    ButterKnife.bind(this);
    initTimePicker();
    initDatas();
  }

  /**
   * Status bar styling is applied again on every resume, so it returns after another screen
   * changes it.
   */
  @Override protected void onResume() {
    super.onResume();
    StatusBarUtils.setStatusBarColor(this, R.color.colorWhite);
    StatusBarUtils.StatusBarLightMode(this);
    StatusBarUtils.setStatusBarTextColor(this);
  }

  /**
   * setIntent makes getIntent return this new intent, so the extras read below come from the
   * latest company choice rather than the launching intent.
   */
  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    //选择的单位名称
    dwdmName=getIntent().getStringExtra("select_dwdm");
    Log.e("chooseCompany", "传入的select_dwdm ===="+ dwdmName);

    //单位代码
    dwdmId=getIntent().getStringExtra("select_dwdmId");
    Log.e("chooseCompany", "传入的select_dwdmId ===== "+ dwdmId);
    mCompanyTv.setText(dwdmName);
  }

  /**
   * Fills the lists once from onCreate; a second call would append a duplicate copy of every
   * label.
   */
  private void initDatas() {
    //类型数据
    typeDatas.add("民警");
    typeDatas.add("辅警");
    typeDatas.add("专职法制员");
    typeDatas.add("兼职法制员");
    //年龄数据
    for (int i = 16; i < 81; i++) {
      ageDatas.add(String.valueOf(i));
    }
    //职级数据
    zhijiDatas.add("正处级");
    zhijiDatas.add("副处级");
    zhijiDatas.add("正科级");
    zhijiDatas.add("副科级");
    zhijiDatas.add("科员");
    //职务数据
    zhiwuDatas.add("总队长");
    zhiwuDatas.add("副总队长");
    zhiwuDatas.add("支队长");
    zhiwuDatas.add("副支队长");
    zhiwuDatas.add("科长");
    zhiwuDatas.add("副科长");
    zhiwuDatas.add("大队长");
    zhiwuDatas.add("副大队长");
    zhiwuDatas.add("中队长");
    zhiwuDatas.add("副中队长");
    zhiwuDatas.add("一级高级警长");
    zhiwuDatas.add("二级高级警长");
    zhiwuDatas.add("三级高级警长");
    zhiwuDatas.add("四级高级警长");
    zhiwuDatas.add("一级警长");
    zhiwuDatas.add("二级警长");
    zhiwuDatas.add("三级警长");
    zhiwuDatas.add("四级警长");
    zhiwuDatas.add("一级警员");
    zhiwuDatas.add("二级警员");
    //学历数据
    xueliDatas.add("博士后");
    xueliDatas.add("博士");
    xueliDatas.add("硕士");
    xueliDatas.add("研究生");
    xueliDatas.add("大学本科");
    xueliDatas.add("大学专科");
    xueliDatas.add("高中");
    xueliDatas.add("初中");
    xueliDatas.add("小学");
  }

  /**
   * One handler covers the register button and every picker row; the view id picks the action.
   */
  @OnClick({ R.id.register_btn, R.id.register_type_tv, R.id.register_age_tv,
      R.id.register_company_tv, R.id.register_zhiwu_tv, R.id.register_zhiji_tv,
      R.id.register_xueli_tv, R.id.register_sex_tv }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.register_btn:
        name = mNameEt.getText().toString();
        mUserId = mPoliceNumEt.getText().toString();
        mPassword = mPasswordEt.getText().toString();
        phone = mPhoneNumEt.getText().toString();
        // Registration runs only if all these hold; for example, a police number "12345" fails the
        // length check (5 < 6), even when every other field passes.
        if (!StringUtil.isNull(dwdmId) &&
            !StringUtil.isNull(name) &&
            !StringUtil.isNull(mUserId) &&
            mUserId.length() >= 6 &&
            !StringUtil.isNull(mPassword) &&
            !StringUtil.isNull(phone) &&
            StringUtil.isMobile(phone) &&
            phone.length() <= 11) {
          http_register();
        } else {
          // Each failing check shows its own toast, so several errors can appear one after
          // another.
          if (StringUtil.isNull(dwdmId)) ToastUtils.showErrorToasty(this, "所属单位不能为空");
          if (StringUtil.isNull(name)) ToastUtils.showErrorToasty(this, "姓名不能为空");
          if (StringUtil.isNull(mUserId)) {
            ToastUtils.showErrorToasty(this, "警号不能为空");
          } else {
            // The length check runs only when the number is non-empty, so an empty field gets one
            // message, not two.
            if (mUserId.length() < 6) ToastUtils.showErrorToasty(this, "警号不能小于六位");
          }
          if (StringUtil.isNull(mPassword)) ToastUtils.showErrorToasty(this, "密码不能为空");
          if (StringUtil.isNull(phone)) {
            ToastUtils.showErrorToasty(this, "手机号不能为空");
          } else {
            // Bad format and a phone longer than 11 characters give the same message.
            if (!StringUtil.isMobile(phone)) {
              ToastUtils.showErrorToasty(this, "请输入正确的手机号格式");
            } else if (phone.length() > 11) {
              ToastUtils.showErrorToasty(this, "请输入正确的手机号格式");
            }
          }
        }
        break;
      case R.id.register_type_tv:
        selectType();
        break;
      case R.id.register_age_tv:
        // The age row opens the date picker, so age gets a birth date rather than a number from
        // ageDatas.
        pvTime.show(view);
        break;
      case R.id.register_company_tv:
        selectCompany();
        break;
      case R.id.register_zhiwu_tv:
        selectZhiWu();
        break;
      case R.id.register_zhiji_tv:
        selectZhiJi();
        break;
      case R.id.register_xueli_tv:
        selectXueLi();
        break;
      case R.id.register_sex_tv:
        selectSex();
        break;
      default:
        break;
    }
  }

  /**
   * Education picker: a wheel in an AlertDialog whose confirm button copies the scrolled label to
   * the row and maps it to a code.
   */
  private void selectXueLi() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
    WheelView wheelView = view.findViewById(R.id.dialog_wheelview);
    wheelView.setOffset(2);
    wheelView.setItems(xueliDatas);
    // Starts at the middle entry: 9 items / 2 = index 4, "大学本科".
    wheelView.setSeletion(xueliDatas.size() / 2);
    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        // Only the label is kept until the user confirms; the code is set on confirm.
        mSelectXueLi = item;
      }
    });
    AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
        .setPositiveButton("确认", (dialog1, which) -> {
          mXueLiTv.setText(mSelectXueLi);
          mXueLiTv.setTextColor(getResources().getColor(R.color.colorText));
          // Codes follow list order from "1" to "9"; with no scroll callback, mSelectXueLi is
          // still empty, no case matches, and xueli keeps its earlier value.
          switch (mSelectXueLi) {
            case "博士后":
              xueli = "1";
              break;
            case "博士":
              xueli = "2";
              break;
            case "硕士":
              xueli = "3";
              break;
            case "研究生":
              xueli = "4";
              break;
            case "大学本科":
              xueli = "5";
              break;
            case "大学专科":
              xueli = "6";
              break;
            case "高中":
              xueli = "7";
              break;
            case "初中":
              xueli = "8";
              break;
            case "小学":
              xueli = "9";
              break;
            default:
              break;
          }
        })
        .setNegativeButton("取消", null)
        .create();
    // Dialog buttons exist only after show, so the button color can be set only after this call.
    dialog.show();
    int dialogTitleColor = getResources().getColor(R.color.colorBlue);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTitleColor);
  }

  /**
   * Only launches the chooser; the chosen unit comes back later through onNewIntent.
   */
  private void selectCompany() {
    Intent intent = new Intent(RegisterActivity.this, ChooseComanyActivity.class);
    startActivity(intent);
  }

  private void selectZhiWu() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
    WheelView wheelView = view.findViewById(R.id.dialog_wheelview);
    wheelView.setOffset(2);
    wheelView.setItems(zhiwuDatas);
    // 20 items / 2 = index 10, so the wheel opens on "一级高级警长".
    wheelView.setSeletion(zhiwuDatas.size() / 2);
    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        mSelectZhiWu = item;
      }
    });
    AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
        .setPositiveButton("确认", (dialog1, which) -> {
          mZhiWuTv.setText(mSelectZhiWu);
          mZhiWuTv.setTextColor(getResources().getColor(R.color.colorText));
          // These codes do not follow list order. For example, "科长" is the fifth entry but sends
          // "18", and "支队长" sends "20". A label with no case leaves zhiwu at its previous value.
          switch (mSelectZhiWu) {
            case "总队长":
              zhiwu = "1";
              break;
            case "副总队长":
              zhiwu = "2";
              break;
            case "支队长":
              zhiwu = "20";
              break;
            case "副支队长":
              zhiwu = "3";
              break;
            case "科长":
              zhiwu = "18";
              break;
            case "副科长":
              zhiwu = "19";
              break;
            case "大队长":
              zhiwu = "4";
              break;
            case "副大队长":
              zhiwu = "5";
              break;
            case "中队长":
              zhiwu = "6";
              break;
            case "副中队长":
              zhiwu = "7";
              break;
            case "一级高级警长":
              zhiwu = "8";
              break;
            case "二级高级警长":
              zhiwu = "9";
              break;
            case "三级高级警长":
              zhiwu = "10";
              break;
            case "四级高级警长":
              zhiwu = "11";
              break;
            case "一级警长":
              zhiwu = "12";
              break;
            case "二级警长":
              zhiwu = "13";
              break;
            case "三级警长":
              zhiwu = "14";
              break;
            case "四级警长":
              zhiwu = "15";
              break;
            case "一级警员":
              zhiwu = "16";
              break;
            case "二级警员":
              zhiwu = "17";
              break;
            default:
              break;
          }
        })
        .setNegativeButton("取消", null)
        .create();
    dialog.show();
    int dialogTitleColor = getResources().getColor(R.color.colorBlue);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTitleColor);
  }

  /**
   * Rank picker; codes "0" to "4" follow list order, and the wheel opens on index 5 / 2 = 2,
   * "正科级".
   */
  private void selectZhiJi() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
    WheelView wheelView = view.findViewById(R.id.dialog_wheelview);
    wheelView.setOffset(2);
    wheelView.setItems(zhijiDatas);
    wheelView.setSeletion(zhijiDatas.size() / 2);
    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        mSelectZhiJi = item;
      }
    });
    AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
        .setPositiveButton("确认", (dialog1, which) -> {
          mZhiJiTv.setText(mSelectZhiJi);
          mZhiJiTv.setTextColor(getResources().getColor(R.color.colorText));
          switch (mSelectZhiJi) {
            case "正处级":
              zhiji = "0";
              break;
            case "副处级":
              zhiji = "1";
              break;
            case "正科级":
              zhiji = "2";
              break;
            case "副科级":
              zhiji = "3";
              break;
            case "科员":
              zhiji = "4";
              break;
            default:
              break;
          }
        })
        .setNegativeButton("取消", null)
        .create();
    dialog.show();
    int dialogTitleColor = getResources().getColor(R.color.colorBlue);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTitleColor);
  }

  /**
   * Unlike the other pickers, this listener writes age on every scroll, so a cancelled dialog
   * still leaves the last scrolled value in age; confirm only updates the row text.
   */
  private void selectAge() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
    WheelView wheelView = view.findViewById(R.id.dialog_wheelview);
    wheelView.setOffset(2);
    wheelView.setItems(ageDatas);
    // 65 entries / 2 = index 32, which is "48".
    wheelView.setSeletion(ageDatas.size() / 2);
    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        mSelectAge = item;
        age = mSelectAge;
      }
    });
    AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
        .setPositiveButton("确认", (dialog1, which) -> {
          mAgeTv.setText(mSelectAge);
          mAgeTv.setTextColor(getResources().getColor(R.color.colorText));
        })
        .setNegativeButton("取消", null)
        .create();
    dialog.show();
    int dialogTitleColor = getResources().getColor(R.color.colorBlue);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTitleColor);
  }

  /**
   * Police type picker; codes "0" to "3" follow list order, and the wheel opens on index 4 / 2 =
   * 2, "专职法制员".
   */
  private void selectType() {
    View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheelview, null);
    WheelView wheelView = view.findViewById(R.id.dialog_wheelview);
    wheelView.setOffset(2);
    wheelView.setItems(typeDatas);
    wheelView.setSeletion(typeDatas.size() / 2);
    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
      @Override public void onSelected(int selectedIndex, String item) {
        mSelectType = item;
      }
    });
    AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
        .setPositiveButton("确认", (dialog1, which) -> {
          mTypeTv.setText(mSelectType);
          mTypeTv.setTextColor(getResources().getColor(R.color.colorText));
          switch (mSelectType) {
            case "民警":
              type = "0";
              break;
            case "辅警":
              type = "1";
              break;
            case "专职法制员":
              type = "2";
              break;
            case "兼职法制员":
              type = "3";
              break;
            default:
              break;
          }
        })
        .setNegativeButton("取消", null)
        .create();
    dialog.show();
    int dialogTitleColor = getResources().getColor(R.color.colorBlue);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTitleColor);
  }

  /**
   * Choosing an item sets both the row text and sex ("1" or "2"); dismissing the sheet keeps any
   * earlier choice.
   */
  private void selectSex() {
    new ActionSheetDialog(this).builder()
        .setTitle("选择性别")
        .setCancelable(true)
        .setCanceledOnTouchOutside(true)
        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override public void onClick(int which) {
                mSexTv.setText("男");
                sex = "1";
              }
            })
        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override public void onClick(int which) {
                mSexTv.setText("女");
                sex = "2";
              }
            })
        .show();
  }

  /**
   * Sends the stored fields as form parameters; zhiwu goes under "jobLevel", zhiji under "yhdwjb"
   * and type under "jzlb".
   */
  private void http_register() {
    Map<String, String> map = new HashMap<>();
    map.put("userName", name);
    map.put("policeGender", sex);
    map.put("age", age);
    map.put("education", xueli);
    map.put("unitAddress", dwdmId);
    map.put("jobLevel", zhiwu);
    map.put("yhdwjb", zhiji);
    map.put("jzlb", type);
    map.put("policePhone", phone);
    map.put("userId", mUserId);
    map.put("pwd", mPassword);
    // The request goes to APPUrl.URL plus the save path; the start and error callbacks take no
    // action here.
    new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/saveAppUsers", map,
        new OkHttpUtil.HttpCallback() {
          @Override public void onStart() {
          }

          @Override public void onError(String error) {
          }

          // A body that is not a JSON object makes the JSONObject constructor throw JSONException,
          // which leaves this method for OkHttpUtil to handle.
          @Override public void onSuccess(String json) throws JSONException {
            JSONObject jsonObject = new JSONObject(json);
            String respCode = jsonObject.optString("respCode");
            // optString returns "" when respCode is missing, so such a reply takes the error
            // branch.
            if (respCode.equals("0")) {
              ToastUtils.showSuccessToasty(RegisterActivity.this, jsonObject.optString("respDesc"));
              Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
              startActivity(intent);
              // Finishing removes this screen from the back stack, so Back from login does not
              // return to the filled-in form.
              finish();
            } else {
              ToastUtils.showErrorToasty(RegisterActivity.this, jsonObject.optString("respDesc"));
            }
          }
        });
  }

  /**
   * Sets up a year-month-day picker shown as a dialog at the bottom; its range runs from early
   * 1900 to the moment this runs.
   */
  private void initTimePicker() {//Dialog 模式下，在底部弹出
    //控制时间范围
    Calendar startDate = Calendar.getInstance();
    //当前时间
    Calendar endDate = Calendar.getInstance();
    // Calendar months count from 0, so month 1 is February: the earliest date is 1 February 1900.
    startDate.set(1900, 1, 1);
    pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override public void onTimeSelect(Date date, View v) {//选中事件回调
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mAgeTv.setText(sdf.format(date));
        // The formatted date, for example "1990-05-20", is what gets sent under the "age" key.
        age = sdf.format(date);
      }
    })
        .setType(new boolean[] { true, true, true, false, false, false })
            .isDialog(true)
            .setRangDate(startDate, endDate)
            .setDate(endDate)
            .setTitleText("出生年月")
            .setDividerColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorBlue))
            .setTextColorCenter(ContextCompat.getColor(RegisterActivity.this, R.color.colorBlue))
            .setTitleColor(Color.BLACK)
            .setSubmitColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorBlue))
            .setCancelColor(ContextCompat.getColor(RegisterActivity.this, R.color.colorBlue))
            .setContentTextSize(16)
            .build();

    // getDialog is checked for null before its layout is changed; the builder asked for dialog
    // mode above.
    Dialog mDialog = pvTime.getDialog();
    if (mDialog != null) {

      // Full width, wrapped height, bottom gravity and zero side margins make the picker fill the
      // bottom edge of the screen.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

      params.leftMargin = 0;
      params.rightMargin = 0;
      pvTime.getDialogContainerLayout().setLayoutParams(params);

      // The window can be null, so animation and gravity are set only when it exists.
      Window dialogWindow = mDialog.getWindow();
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
      }
    }
  }
}
