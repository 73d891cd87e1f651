/*
 * Hosts four tabs (home, search, consult, me), each with one fragment inside fragment_container.
 * onCreate requests permissions, starts an update check with the app's version name, moves its
 * task to the front and takes the starting tab from the "fragmentIndex" extra. initView then marks
 * that tab selected and registers a receiver, and initTab creates all four fragments but adds only
 * the starting one. A tab tap recolors the icons and labels, hides the shown fragment and shows
 * the tapped one, adding it first if needed. Positions 0 to 3 must mean the same tab in mTabs,
 * fragments and every switch.
 */
package com.project.bhpolice.ui;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.project.bhpolice.R;
import com.project.bhpolice.commonality.BHApplication;
import com.project.bhpolice.fragment.ConsultationFragment;
import com.project.bhpolice.fragment.HomeFragment;
import com.project.bhpolice.fragment.MeFragment;
import com.project.bhpolice.fragment.SearchFragment;
import com.project.bhpolice.utils.StatusBarUtils;
import com.project.bhpolice.utils.ToastUtils;
import com.project.bhpolice.utils.UpdateManager;
import com.project.bhpolice.utils.permissions.PermissionsManager;
import com.project.bhpolice.utils.permissions.PermissionsResultAction;

public class MainActivity extends AppCompatActivity {

    /**
     * Target tab: set from the intent extra at start and by each tap before the fragment swap.
     */
    private int index;
    /**
     * Tab whose fragment is currently shown; after each tap it is set equal to index so the next
     * tap knows which fragment to hide.
     */
    private int currentTabIndex = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 at start, so the first press
     * always falls outside the two-second window.
     */
    private long exitTime = 0L;
    /**
     * Tab containers in the order 0 home, 1 search, 2 consult, 3 me, matching fragments.
     */
    private LinearLayout[] mTabs;
    @BindView(R.id.main_tab_home_iv)
    ImageView mainTabIvHome;
    @BindView(R.id.main_tab_home_tv)
    TextView mainTabTvHome;
    @BindView(R.id.main_tab_search_iv)
    ImageView mainTabIvSearch;
    @BindView(R.id.main_tab_search_tv)
    TextView mainTabTvSearch;
    @BindView(R.id.main_tab_consult_iv)
    ImageView mainTabIvConsult;
    @BindView(R.id.main_tab_consult_tv)
    TextView mainTabTvConsult;
    @BindView(R.id.main_tab_me_iv)
    ImageView mainTabIvMe;
    @BindView(R.id.main_tab_me_tv)
    TextView mainTabTvMe;
    private HomeFragment homeFragment;
    private SearchFragment searchFragment;
    private ConsultationFragment consultFragment;
    private MeFragment meFragment;
    /**
     * Same order as mTabs and indexed with index and currentTabIndex in onViewClicked, so initTab
     * must fill it before any tap.
     */
    private Fragment[] fragments;
    private int fragmentIndex;

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //只比较广播的action，不做其他处理
            boolean isFragmentSelect = "fragmentSelect".equals(intent.getAction());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);//不恢复系统保存的fragment，initTab每次重新添加，避免重叠
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initPermission();
        //    用于app更新
        UpdateManager manager = new UpdateManager(this);
        // getVersionName returns null if the package lookup fails, and that null is then what
        // checkUpdate receives.
        manager.checkUpdate(getVersionName(this));

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // MOVE_TASK_WITH_HOME places the home screen behind this task when it is brought forward.
        activityManager.moveTaskToFront(this.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);

        //用于底部标签栏图片更新显示
        fragmentIndex = getIntent().getIntExtra("fragmentIndex",0);//首页0；搜索1；咨询2；我的3
        // Must be 0 to 3: initView indexes mTabs with it, so any other value throws
        // ArrayIndexOutOfBoundsException there.
        index = fragmentIndex;
        // initView must run before any tap, since it sets currentTabIndex, which onViewClicked
        // uses to pick the fragment to hide.
        initView();
        initTab();
    }

    @Override
    protected void onResume() {
        Log.e("MainActivity","onResume");
        // Runs on every return to the foreground, so the status-bar styling is applied again each
        // time, not only at creation.
        super.onResume();
        StatusBarUtils.setStatusBarTranslucent(this);//使状态栏透明
        StatusBarUtils.StatusBarLightMode(this);//设置状态图标为深色
        StatusBarUtils.setStatusBarTextColor(this);//设置状态栏文字颜色
    }

    private void initView() {
        BHApplication.addActivity(this);
        mTabs = new LinearLayout[4];
        mTabs[0] = findViewById(R.id.main_tab_home_linear);
        mTabs[1] = findViewById(R.id.main_tab_search_linear);
        mTabs[2] = findViewById(R.id.main_tab_consult_linear);
        mTabs[3] = findViewById(R.id.main_tab_me_linear);

        // Marks the starting tab selected and records it as shown, matching the single fragment
        // initTab adds.
        mTabs[index].setSelected(true);
        currentTabIndex = index;
        //动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fragmentSelect");
        // Registered on the application context, so onDestroy must unregister through that same
        // context.
        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initView, which every onCreate reaches.
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Only the starting fragment is added here; the other three are added by onViewClicked the
     * first time their tab is tapped. Each case paints the chosen tab with the blue icon and
     * colorPrimary and the rest with black icons and colorText.
     */
    private void initTab() {
        homeFragment = new HomeFragment();
        searchFragment = new SearchFragment();
        consultFragment = new ConsultationFragment();
        meFragment = new MeFragment();
        fragments = new Fragment[]{homeFragment, searchFragment, consultFragment, meFragment};
        switch (index) {
            case 0:
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_blue);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                // Added and shown in one committed transaction; this is the fragment
                // currentTabIndex points to until the first tap.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment).show(homeFragment).commit();
                break;
            case 1:
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_blue);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, searchFragment).show(searchFragment).commit();
                break;
            case 2:
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_blue);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, consultFragment).show(consultFragment).commit();
                break;
            case 3:
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_blue);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, meFragment).show(meFragment).commit();
                break;
        }
    }

    @OnClick({R.id.main_tab_home_linear, R.id.main_tab_search_linear, R.id.main_tab_consult_linear, R.id.main_tab_me_linear})
    public void onViewClicked(View view) {
        // Each case sets index and repaints all four icons and labels so that only the tapped tab
        // is highlighted.
        switch (view.getId()) {
            case R.id.main_tab_home_linear:
                index = 0;
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_blue);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                break;
            case R.id.main_tab_search_linear:
                index = 1;
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_blue);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                break;
            case R.id.main_tab_consult_linear:
                index = 2;
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_blue);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_black);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                break;
            case R.id.main_tab_me_linear:
                index = 3;
                mainTabIvHome.setImageResource(R.mipmap.tab_shouye_black);
                mainTabIvSearch.setImageResource(R.mipmap.tab_sousuo_black);
                mainTabIvConsult.setImageResource(R.mipmap.tab_zixun_black);
                mainTabIvMe.setImageResource(R.mipmap.tab_wode_blue);

                mainTabTvHome.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvSearch.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvConsult.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                mainTabTvMe.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
        }

        // Tapping the tab already shown skips the transaction. Example: starting on home (0),
        // tapping me sets index 3, hides fragments[0], adds fragments[3] because it was never
        // added, shows it and commits. Tapping home afterwards hides 3 and only shows 0, which is
        // already added.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }

        // Cleared before set, so tapping the current tab ends with it still selected; in the
        // reverse order it would end deselected.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        // Updated last so the transaction above could still hide the previously shown fragment.
        currentTabIndex = index;
    }

    /**
     * 运行时权限初始化
     */
    private void initPermission() {
        String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.REQUEST_INSTALL_PACKAGES};
        // The four permissions go to PermissionsManager in one request made from onCreate, before
        // the update check starts.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions,
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    //    实现双击退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled here; every other key goes to the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            /**
             * 判断间隔时间2秒
             * 连续两次按返回键
             */
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.showSuccessToasty(getApplicationContext(),"再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                //退出程序
                finish();
            }
            // Returning true consumes the press in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        // Looks up this app's own package with no flags; a NameNotFoundException yields null
        // instead of a version name.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

}
