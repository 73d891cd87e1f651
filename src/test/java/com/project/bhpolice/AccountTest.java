/*
 * Robolectric tests of registration, the unit chooser, profile settings, password change, sign-in
 * points and sign-out, run against the LawAppServer that AppTest starts with fresh data before
 * each test. The AppTest helpers click, type and open settle the main looper and in-flight HTTP
 * calls, so each step sees the server's answer before the next check. Results are checked on
 * screen, in the toasts and in the user rows the server stored, read through user. loginAs only
 * plants a userId in shared preferences, so tests needing a real login go through loginWith.
 */
package com.project.bhpolice;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.project.bhpolice.commonality.ChooseComanyActivity;
import com.project.bhpolice.commonality.IntegralRulesActivity;
import com.project.bhpolice.fragment.MeFragment;
import com.project.bhpolice.ui.LoginActivity;
import com.project.bhpolice.ui.MainActivity;
import com.project.bhpolice.ui.RegisterActivity;
import com.project.bhpolice.ui.me.EditInfoActivity;
import com.project.bhpolice.ui.me.EditPasswordActivity;
import com.project.bhpolice.ui.me.SettingActivity;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.view.WheelView;

import lawapp.LawAppServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    private static JSONObject user(String userId) throws Exception {
        // get(0) throws when no row has that userId, so a missing user fails the test here.
        return stored("users", "userId", userId).get(0);
    }

    /** Picks the wheel item at index in the newest wheel dialog and confirms it. */
    private static void pickWheel(int index) {
        pickWheel(index, DialogInterface.BUTTON_POSITIVE);
    }

    /** Turns the newest wheel dialog to index and taps button (confirm or cancel). */
    private static void pickWheel(int index, int button) {
        // The newest dialog must be an AlertDialog holding dialog_wheelview, or the cast or the
        // lookup fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.dialog_wheelview)).setSeletion(index);
        // setSeletion scrolls and reports in a posted runnable, so the looper must run before the
        // button is tapped, or the listener has not yet delivered the item.
        settle();
        dialog.getButton(button).performClick();
        // Lets the button's handler and any request it starts finish.
        settle();
    }

    /** Chooses 西安市公安局 → 新城分局 → 西一路派出所 and confirms; returns what the chooser started. */
    private static Intent chooseUnit(Intent start) {
        // The start intent matters: from registration the chooser starts RegisterActivity with the
        // result, from settings it starts nothing, as the tests below check.
        ChooseComanyActivity chooser = open(ChooseComanyActivity.class, start);
        click(chooser, R.id.choose_company_sheng);
        // Index 0 at each of the three levels leads to the unit asserted below.
        pickWheel(0);
        click(chooser, R.id.choose_company_qu);
        pickWheel(0);
        click(chooser, R.id.choose_company_xian);
        pickWheel(0);
        assertEquals("西一路派出所", text(chooser, R.id.choose_company_xian));
        click(chooser, R.id.choose_company_sure_btn);
        // Null when the chooser started no activity.
        return nextStarted();
    }

    @Test
    public void registerWithThePickersAndTheUnitChooserThenLogIn() throws Exception {
        // Built directly rather than through open so the controller stays available for newIntent.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity register = controller.get();
        click(register, R.id.register_sex_tv);
        // Sex comes from a dialog whose choices are clicked by text; type and education use
        // wheels.
        clickText(dialogView(), "男");
        click(register, R.id.register_type_tv);
        pickWheel(0);
        click(register, R.id.register_xueli_tv);
        pickWheel(4);
        click(register, R.id.register_age_tv);
        // Confirms the age dialog as opened; no age value is checked.
        clickText(dialogView(), "确定");
        assertEquals("男", text(register, R.id.register_sex_tv));
        assertEquals("民警", text(register, R.id.register_type_tv));
        assertEquals("大学本科", text(register, R.id.register_xueli_tv));
        click(register, R.id.register_type_tv);
        // Turns two wheels to other rows and cancels. The codes asserted after registration are
        // expected to be unaffected by these cancelled picks.
        pickWheel(1, DialogInterface.BUTTON_NEGATIVE);
        click(register, R.id.register_xueli_tv);
        pickWheel(0, DialogInterface.BUTTON_NEGATIVE);
        click(register, R.id.register_zhiwu_tv);
        pickWheel(2);
        assertEquals("支队长", text(register, R.id.register_zhiwu_tv));

        click(register, R.id.register_company_tv);
        // The intent registration started opens the chooser, and the intent it returns targets
        // RegisterActivity.
        Intent back = chooseUnit(nextStarted());
        assertEquals(RegisterActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the chooser's answer to the same register screen; settle lets the company text
        // update.
        controller.newIntent(back);
        settle();
        // The screen shows the level names joined together, while the stored dwdm has four
        // hyphen-joined parts.
        assertEquals("陕西省公安厅西安市公安局新城分局西一路派出所", text(register, R.id.register_company_tv));

        type(register, R.id.register_name_et, "王警官");
        type(register, R.id.register_policenum_et, "345678");
        type(register, R.id.register_password_et, "pass345678");
        type(register, R.id.register_phone_et, "13700001111");
        click(register, R.id.register_btn);
        assertEquals("注册成功", toast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Looked up by the police number typed above, so the server uses it as the userId.
        JSONObject stored = user("345678");
        assertEquals("610000000000-610100000000-610102000000-610102001000", stored.getString("dwdm"));
        assertEquals("1", stored.getString("policeGender"));
        assertEquals("0", stored.getString("jzlb"));
        assertEquals("5", stored.getString("education"));
        assertEquals("20", stored.getString("jobLevel"));

        // Logging in with the new number and password proves the account works.
        loginWith("345678", "pass345678");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unitChooserSearchesUnderTheDistrictAndACityChangeClearsTheLevelsBelow() {
        ChooseComanyActivity chooser = open(ChooseComanyActivity.class);
        click(chooser, R.id.choose_company_sheng);
        pickWheel(0);
        click(chooser, R.id.choose_company_qu);
        // Second district, so the search below runs under it.
        pickWheel(1);
        click(chooser, R.id.choose_company_xian);
        ((EditText) dialogView().findViewById(R.id.dialog_wheelview_search_edittext)).setText("派出所");
        // The search box filters the third-level wheel to names matching 派出所; the first match is
        // then picked.
        dialogView().findViewById(R.id.dialog_wheelview_tv_search).performClick();
        settle();
        pickWheel(0);
        assertEquals("南院门派出所", text(chooser, R.id.choose_company_xian));

        // Changing the first level clears the district, and the third level then refuses to open
        // with a toast.
        click(chooser, R.id.choose_company_sheng);
        pickWheel(1);
        assertEquals("", text(chooser, R.id.choose_company_qu));
        click(chooser, R.id.choose_company_xian);
        assertEquals("请先选择上一级", toast());
    }

    @Test
    public void registerChecksEachFieldAndTheServerRefusesATakenNumber() {
        RegisterActivity register = open(RegisterActivity.class);
        // With nothing filled in, one toast per required field comes out, in this order.
        click(register, R.id.register_btn);
        assertEquals(Arrays.asList("所属单位不能为空", "姓名不能为空", "警号不能为空", "密码不能为空", "手机号不能为空"), toasts());

        // Extras in the form the chooser returns: the display text and the hyphen-joined codes.
        Intent unit = new Intent().putExtra("select_dwdm", "陕西省公安厅西安市公安局").putExtra("select_dwdmId", "610000000000-610100000000");
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        // Supplies the unit, so only the typed fields can fail.
        controller.newIntent(unit);
        register = controller.get();
        type(register, R.id.register_name_et, "赵警官");
        type(register, R.id.register_policenum_et, "123");
        type(register, R.id.register_password_et, "pw");
        type(register, R.id.register_phone_et, "12345678901");
        // Toasts pile up over the test, so only those after this count are compared.
        int before = toasts().size();
        click(register, R.id.register_btn);
        // The three-digit number and this phone each get their own toast, number first.
        assertEquals(Arrays.asList("警号不能小于六位", "请输入正确的手机号格式"), toasts().subList(before, toasts().size()));

        type(register, R.id.register_policenum_et, "123456");
        type(register, R.id.register_phone_et, "13800002222");
        click(register, R.id.register_btn);
        // 123456 already exists in the server data, so registration is refused and the screen
        // stays open.
        assertEquals("该警号已注册", toast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void settingsShowTheStoredProfile() {
        // Only writes the userId preference; no login request is made.
        loginAs("123456");
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("张警官", text(setting, R.id.setting_name_tv));
        assertEquals("男", text(setting, R.id.setting_sex_tv));
        assertEquals("13812345678", text(setting, R.id.setting_phone_tv));
        assertEquals("1988-06-15", text(setting, R.id.setting_age_tv));
        assertEquals("西安市公安局新城分局", text(setting, R.id.setting_company_tv));
        assertEquals("中队长", text(setting, R.id.setting_job_tv));
        assertEquals("V1.0", text(setting, R.id.banbenhao_tv));
    }

    @Test
    public void changeThePhotoThroughGalleryAndCrop() throws Exception {
        loginAs("123456");
        // Grants storage and camera up front so the gallery path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_photo_relative);
        clickText(dialogView(), "从相册选择");
        // Choosing the gallery starts a pick for a result.
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning a picked image makes the screen start a crop next.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Writes a real 4 × 4 JPEG where the screen reads the crop result; the returned crop
        // intent carries no data.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "bhpolice.jpg"))) {
            out.write(jpeg.toByteArray());
        }
        shadowOf(setting).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settle();
        assertEquals("修改成功", toast());
        // The server stores exactly the file's bytes as a base64 JPEG data URI.
        assertEquals("data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(jpeg.toByteArray()), user("123456").getString("xp"));
        // A fresh settings screen must decode the stored photo into a bitmap.
        android.widget.ImageView photo = open(SettingActivity.class).findViewById(R.id.setting_cv_photo);
        assertNotNull(((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap());
    }

    @Test
    public void cameraPhotoIsCroppedOnlyWhenTakenAlsoOnAScreenRecreatedMeanwhile() {
        loginAs("123456");
        // External storage is marked mounted before the screen starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh screen, as after recreation while the camera (request code 1) was in front.
        SettingActivity setting = open(SettingActivity.class);
        // A cancelled camera result (request code 1) must start no crop.
        shadowOf(setting).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals(null, shadowOf(setting).getNextStartedActivityForResult());
        // A successful result with null data still crops bhpolice_photo.jpg on a screen that never
        // launched the camera, so the crop source is not taken from state held since the launch.
        shadowOf(setting).callOnActivityResult(1, Activity.RESULT_OK, null);
        Intent crop = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertTrue(crop.getData().getPath().endsWith("bhpolice_photo.jpg"));
    }

    @Test
    public void changeTheBirthDateThroughThePicker() throws Exception {
        loginAs("123456");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_age_linear);
        android.view.ViewGroup root = (android.view.ViewGroup) dialogView();
        java.util.List<NumberPicker> pickers = new java.util.ArrayList<>();
        // Pickers are gathered depth-first; the values set show their order as year, month, day.
        collect(root, pickers);
        pickers.get(0).setValue(1990);
        pickers.get(1).setValue(5);
        pickers.get(2).setValue(12);
        clickText(root, "确定");
        assertEquals("修改成功", toast());
        // 1990, 5, 12 is stored zero-padded as 1990-05-12.
        assertEquals("1990-05-12", user("123456").getString("age"));
    }

    /**
     * Does not descend into a NumberPicker, so its inner views are never searched.
     */
    private static void collect(android.view.View v, java.util.List<NumberPicker> into) {
        if (v instanceof NumberPicker) {
            into.add((NumberPicker) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), into);
            }
        }
    }

    @Test
    public void changeTheUnitThroughTheChooser() throws Exception {
        loginAs("234567");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_company_linear);
        Intent start = nextStarted();
        assertEquals("changeCompany", start.getStringExtra("comefrom"));
        // From settings the chooser saves the unit itself and starts nothing, hence null.
        assertEquals(null, chooseUnit(start));
        assertEquals("修改成功", toast());
        assertEquals("610000000000-610100000000-610102000000-610102001000", user("234567").getString("dwdm"));
        // The phone is unchanged, so changing the unit leaves the rest of the user row intact.
        assertEquals("13912345678", user("234567").getString("policePhone"));
    }

    @Test
    public void changeThePasswordThenLogInWithIt() {
        loginAs("123456");
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_change_password_linear);
        EditPasswordActivity edit = open(EditPasswordActivity.class, nextStarted());
        type(edit, R.id.edit_info_et, "newpass1");
        click(edit, R.id.edit_info_btn);
        assertEquals("修改成功", toast());
        // The password screen closes on success.
        assertTrue(edit.isFinishing());

        loginWith("123456", "newpass1");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phoneAndPostRowsEditTheirFieldInEditInfo() throws Exception {
        loginAs("123456");
        SettingActivity setting = open(SettingActivity.class);
        // Each pair is the field name expected in whichSetting and the value typed for it.
        String[][] rows = {{"policePhone", "13900001111"}, {"policePosition", "科员"}};
        int[] ids = {R.id.setting_phone_linear, R.id.setting_job_linear};
        for (int i = 0; i < ids.length; i++) {
            click(setting, ids[i]);
            Intent start = nextStarted();
            assertEquals(EditInfoActivity.class.getName(), start.getComponent().getClassName());
            assertEquals(rows[i][0], start.getStringExtra("whichSetting"));
            EditInfoActivity edit = open(EditInfoActivity.class, start);
            type(edit, R.id.edit_info_et, rows[i][1]);
            click(edit, R.id.edit_info_btn);
            assertEquals(rows[i][1], user("123456").getString(rows[i][0]));
        }
        // The name is untouched after both edits, so each edit changes only its own field.
        assertEquals("张警官", user("123456").getString("userName"));
    }

    @Test
    public void signInOncePerDayAndOpenTheRules() {
        loginAs("123456");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.main_tab_me_linear);
        MeFragment me = (MeFragment) MainWindowTest.shown(main);
        // The first sign-in of the day shows a dialog and raises the points shown to 1.
        me.getView().findViewById(R.id.me_signin_relative).performClick();
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", ((TextView) me.getView().findViewById(R.id.fragment_me_myintegral_tv)).getText().toString());
        clickText(dialogView(), "查看积分规则");
        assertEquals(IntegralRulesActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A second tap the same day is refused with a toast.
        me.getView().findViewById(R.id.me_signin_relative).performClick();
        settle();
        assertEquals("今日已签到", toast());
        // The rules row opens the same rules screen as the dialog's link.
        me.getView().findViewById(R.id.me_jfgz_relative).performClick();
        assertEquals(IntegralRulesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signOutClearsTheUserAndReturnsToAnEmptyLogin() {
        // The remembered police number for the login field; after sign-out the field must be
        // empty.
        SharedPreUtils.getInstance().putString("personEtValue", "123456");
        loginAs("123456");
        // Main is opened too, so sign-out is seen to finish screens beyond the current one.
        MainActivity main = open(MainActivity.class);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.setting_signout_linear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The stored userId is cleared to an empty string.
        assertEquals("", SharedPreUtils.getInstance().getString("userId", ""));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", text(open(LoginActivity.class), R.id.login_person_et));
    }
}
