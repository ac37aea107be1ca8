package com.yc.dwf720.controller;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.minovel.hlzp2048.R;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.kk.securityhttp.domain.GoagalInfo;
import com.kk.securityhttp.utils.VUiKit;
import com.yc.dwf720.App;
import com.yc.dwf720.ad.core.AdCallback;
import com.yc.dwf720.ad.core.AdError;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.ad.core.SAdSDK;
import com.yc.dwf720.compat.ToastCompat;
import com.yc.dwf720.helper.PermissionHelper;
import com.yc.dwf720.model.bean.ConfigInfo;
import com.yc.dwf720.model.bean.GameInfo;
import com.yc.dwf720.view.adapters.ListFragmentAdapter;
import com.yc.dwf720.view.wdigets.TextDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout indicator;
    @BindView(R.id.cl_permission_stub)
    View viewPermission;

    private String[] titles = {"吃鸡配置", "农药配置"};
    private ListFragmentAdapter listFragmentAdapter;

    private String[] cjNames = {"防封屏蔽", "飞天遁地", "除草除树", "增强设置", "透视设置", "模式选择", "画质设置"};
    private String[] nyNames = {"防封屏蔽", "全图透视", "无限火力", "技能辅助线", "自动瞄准", "修改定位"};
    private String[] opens = {"关闭", "开启"};
    private String[] openHls = {"关闭", "开启(需购买无尽)"};
    private String[] openMzs = {"关闭", "开启(百里守约专用)"};
    private String[] zqs = {"自瞄增强", "持枪增强", "子弹增强", "全部增强"};
    private String[] tss = {"物品透视", "人物透视", "骨骼透视", "全图透视"};
    private String[] mss = {"隐身模式", "穿墙模式", "无敌模式"};
    private String[] hzs = {"最流畅(最低画质)", "清晰流畅", "普通流畅", "均衡", "HD高清", "HDR流畅", "HDR全高清", "超高清"};
    private String[] dws = {"虚拟定位"};
    private Map<String, String[]> cjMap, nyMap;
    private List<ConfigInfo> cjDatas, nyDatas;
    private int fragmentPosition = 0;
    GameInfo tuiInfo = null;
    private boolean isInsertAdShowing = false;

    public int getFragmentPosition() {
        return fragmentPosition;
    }

    @Override
    protected void initViews() {
        setFullScreen();
        setInfo();
        initData();
        initViewPage();
        checkPermissions();
    }

    private void checkPermissions() {
        if (!getPermissionHelper().checkMustPermissions(this)) {
            LoadingDialog2 dialog = new LoadingDialog2(this);
            dialog.show("初始化中...");
            VUiKit.postDelayed(1800, () -> {
                dialog.dismiss();
                showDialog();
            });
            RxView.clicks(viewPermission).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> showDialog());
            return;
        }
        VUiKit.postDelayed(100, () -> {
            int count = listFragmentAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = listFragmentAdapter.getItem(i);
                if (fragment instanceof ConfigFragment) {
                    ConfigFragment configFragment = (ConfigFragment) fragment;
                    configFragment.updateData();
                }
            }
        });
    }

    public void showDialog() {
        final TextDialog dialog = new TextDialog(this, "检测声明", "当前设备为首次使用，需要进行设备检测！\n(首次检测需要授予部分权限)", "开始检测", 1);
        dialog.show();
        showFeedAd(dialog.getClFeed());

        dialog.setOnViewClickListener(new TextDialog.OnViewClickListener() {
            @Override
            public void clickClose() {
                showInsertAd();
            }

            @Override
            public void clickNext() {
                getPermissionHelper().checkAndRequestPermission(MainActivity.this, new PermissionHelper.OnRequestPermissionsCallback() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        int count = listFragmentAdapter.getCount();
                        for (int i = 0; i < count; i++) {
                            Fragment fragment = listFragmentAdapter.getItem(i);
                            if (fragment instanceof ConfigFragment) {
                                ConfigFragment configFragment = (ConfigFragment) fragment;
                                configFragment.updateData();
                            }
                        }
                        viewPermission.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestPermissionError() {

                    }
                });


            }
        });
    }


    private void initViewPage() {
        List<String> titles = Arrays.asList(this.titles);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ConfigFragment(0, cjDatas));
        fragments.add(new ConfigFragment(1, nyDatas));
        listFragmentAdapter = new ListFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments, titles);
        viewPager.setAdapter(listFragmentAdapter);
        indicator.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                fragmentPosition = position;
                showInsertAd();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    private void initData() {
        cjMap = new HashMap<>();
        cjMap.put(cjNames[0], opens);
        cjMap.put(cjNames[1], opens);
        cjMap.put(cjNames[2], opens);
        cjMap.put(cjNames[3], zqs);
        cjMap.put(cjNames[4], tss);
        cjMap.put(cjNames[5], mss);
        cjMap.put(cjNames[6], hzs);

        nyMap = new HashMap<>();
        nyMap.put(nyNames[0], opens);
        nyMap.put(nyNames[1], opens);
        nyMap.put(nyNames[2], openHls);
        nyMap.put(nyNames[3], opens);
        nyMap.put(nyNames[4], openMzs);
        nyMap.put(nyNames[5], dws);

        cjDatas = new ArrayList<>();
        for (int i = 0; i < cjNames.length; i++) {
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.name = cjNames[i];
            configInfo.actions = cjMap.get(cjNames[i]);
            configInfo.action = configInfo.actions[0];
            cjDatas.add(configInfo);
        }
        nyDatas = new ArrayList<>();
        for (int i = 0; i < nyNames.length; i++) {
            ConfigInfo configInfo = new ConfigInfo();
            configInfo.name = nyNames[i];
            configInfo.actions = nyMap.get(nyNames[i]);
            configInfo.action = configInfo.actions[0];
            nyDatas.add(configInfo);
        }
    }

    private void setInfo() {
        if (GoagalInfo.get().channelInfo != null && GoagalInfo.get().channelInfo.agent_id != null && GoagalInfo.get().channelInfo.tuiInfo != null) {
            tuiInfo = GoagalInfo.get().channelInfo.tuiInfo;
        } else {
            if (App.getApp().getInitInfo().getTuiInfo() != null) {
                tuiInfo = App.getApp().getInitInfo().getTuiInfo();
            }
        }
    }

    public boolean isInsertAdShowing() {
        return isInsertAdShowing;
    }

    private void showInsertAd() {
        VUiKit.postDelayed(1400, () -> insertAd());
    }

    public void insertAd() {
        int count = listFragmentAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment fragment = listFragmentAdapter.getItem(i);
            if (fragment instanceof ConfigFragment) {
                ConfigFragment configFragment = (ConfigFragment) fragment;
                if (configFragment.isRewardAdShowing() || configFragment.isVideoAdShowing()) {
                    return;
                }
            }
        }

        if (isInsertAdShowing) {
            return;
        }
        isInsertAdShowing = true;

        SAdSDK.getImpl()
                .showAd(this, AdType.INSERT, new AdCallback() {
                    @Override
                    public void onDismissed() {
                        isInsertAdShowing = false;
                    }

                    @Override
                    public void onPresent() {
                        sendLog(AdType.INSERT, "show");
                    }

                    @Override
                    public void onNoAd(AdError error) {
                        isInsertAdShowing = false;
                    }

                    @Override
                    public void onClick() {
                        sendLog(AdType.INSERT, "click");
                    }

                    @Override
                    public void onAdSkip() {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showFeedAd(ViewGroup container) {
        SAdSDK.getImpl()
                .showAd(this, AdType.FEED, new AdCallback() {
                    @Override
                    public void onDismissed() {
                    }

                    @Override
                    public void onPresent() {
                        sendLog(AdType.FEED, "show");
                    }

                    @Override
                    public void onNoAd(AdError error) {
                    }

                    @Override
                    public void onClick() {
                        sendLog(AdType.FEED, "click");
                    }

                    @Override
                    public void onAdSkip() {
                    }

                    @Override
                    public void onComplete() {
                    }
                }, container);
    }

    private long clickTime = 0;

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - clickTime > 2000) {
            clickTime = System.currentTimeMillis();
            ToastCompat.show(this, "再按一次退出程序");
        } else {
            finish();
            System.exit(0);
        }
    }

}
