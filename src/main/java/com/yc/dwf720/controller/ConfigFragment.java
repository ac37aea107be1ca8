/*
 * Runs one page of configurable options: a list of ConfigInfo entries whose current action can be
 * changed, either through a popup of choices or, for the location entry, through a text dialog.
 * Changes are gated by rewarded video ads. While lookNumber is at most maxLookCount, an entry not
 * yet in configPositions needs a reward ad first, and that ad's onDismissed applies the pending
 * choice. Dialogs show feed ads in their containers, and closing them schedules an interstitial
 * through MainActivity. Cache keys include fragmentPosition, so each page instance keeps its own
 * counter, data and unlocked entries.
 */
package com.yc.dwf720.controller;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.minovel.hlzp2048.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.kk.securityhttp.utils.VUiKit;
import com.yc.dwf720.ad.core.AdCallback;
import com.yc.dwf720.ad.core.AdError;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.ad.core.SAdSDK;
import com.yc.dwf720.compat.ToastCompat;
import com.yc.dwf720.model.bean.ActionInfo;
import com.yc.dwf720.model.bean.ConfigInfo;
import com.yc.dwf720.model.bean.EventAdSplash;
import com.yc.dwf720.utils.CacheUtils;
import com.yc.dwf720.utils.PopupWindowUtil;
import com.yc.dwf720.view.adapters.ConfigAdapter;
import com.yc.dwf720.view.adapters.PopAdapter;
import com.yc.dwf720.view.wdigets.EditDialog;
import com.yc.dwf720.view.wdigets.TextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfigFragment extends BaseFragment {
    @BindView(R.id.rv_config)
    RecyclerView recyclerView;
    @BindView(R.id.tv_btn_start)
    TextView tvBtnStart;
    @BindView(R.id.tv_btn_system)
    TextView tvBtnSystem;
    @BindView(R.id.tv_btn_explain)
    TextView tvBtnExplain;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_detection_state)
    TextView tvDetectionState;

    private ConfigAdapter configAdapter;
    private PopupWindow mPopupWindow;
    private View mPopupView;
    private PopAdapter popAdapter;
    /**
     * PopAdapter is built on this list in initpop, and each list click clears and refills it
     * before notifyDataSetChanged. The field must therefore keep this one instance and never be
     * reassigned.
     */
    private final List<ActionInfo> popDatas = new ArrayList<>();

    String explainDes = "如果辅助功能开启之后，启动游戏修改配置无效，请尝试下面方法：<br>" +
            "1.请再次确认配置的功能是否为开启状态；<br>" +
            "2.手动清除辅助缓存；<font color='#F1211F' >（方法：手机系统-应用管理-找到本软件-清除数据）</font><br>" +
            "3.点击首页【系统检测】，检测当前设备是否可以启用配置；<br>" +
            "<font color='#F1211F' >温馨提示：部分手机可能存在不兼容无法使用，小哥正努力适配全机型；</font>";
    String startSuccessDes = "启用成功，请前往游戏查看是否生效！<br><font color='#F1211F' >PS：如游戏内未生效，建议进行【系统检测】</font>";
    String unsupportedDes = "非常抱歉您的手机配置，无法使用本软件，\n" +
            "我们正在努力适配更多设备，敬请期待！";
    String unconfiguredDes = "当前配置未完成，请先进行功能配置！";
    String systemTestDes = "使用系统检测功能需观看完整视频<br>" +
            "<font color='#000000' >使用步骤:</font><br>" +
            "1.点击【开始检测】按钮<br>" +
            "2.安装推荐应用/游戏，并体验3分钟<br>" +
            "3.完整观看完广告";

    /**
     * Set by the system button's next action and read in the reward ad's onDismissed, which shows
     * the detection dialog and clears it again.
     */
    boolean isStartSystemTest;
    /**
     * Index of the entry being changed, or -1 when none. In onDismissed, -1 means the reward ad
     * was not for an entry, so no config is applied and nothing is unlocked.
     */
    private int configPosition = -1;
    /**
     * Indexes of entries already unlocked by a reward ad, kept as strings. Every lookup uses
     * String.valueOf(configPosition), so the format has to stay the same on both sides.
     */
    private List<String> configPositions = new ArrayList<>();
    /**
     * Index into popDatas of the choice picked before a reward ad. onDismissed passes it to
     * updateConfig once the ad closes.
     */
    private int popPosition = -1;
    /**
     * Location text held while the reward ad runs. A non-empty value makes onDismissed apply it
     * instead of popPosition, and it is then reset to empty.
     */
    private String locationCity = "";
    /**
     * The gate checks lookNumber <= 4, so features stay locked through four ads. The fifth
     * dismissed reward ad brings lookNumber to 5 and unlocks everything, which matches the "/5"
     * progress shown by getlookHint.
     */
    private final int maxLookCount = 4;//最大观看次数
    private int lookNumber = 0;
    /**
     * Both flags are read through the public getters and checked in onSplashAd, so a splash video
     * is never started over a running reward or video ad.
     */
    private boolean isRewardAdShowing = false;
    private boolean isVideoAdShowing = false;
    private final int fragmentPosition;
    private List<ConfigInfo> datas;

    public boolean isRewardAdShowing() {
        return isRewardAdShowing;
    }

    public boolean isVideoAdShowing() {
        return isVideoAdShowing;
    }

    /**
     * These datas are used only until initViews finds a cached list under KEY_CONFIGDATA, which
     * then replaces them.
     */
    public ConfigFragment(int fragmentPosition, List<ConfigInfo> datas) {
        this.datas = datas;
        this.fragmentPosition = fragmentPosition;
    }

    /**
     * Toggle state of the start button. It is not cached, so a recreated fragment starts again in
     * the "启用配置" state.
     */
    private boolean startSuccess = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_config;
    }

    /**
     * Built in initViews from fragmentPosition; for example, fragmentPosition 2 gives
     * "lookNumber2", "configData2" and "configPositions2".
     */
    private String KEY_LOOKNUMBER;
    private String KEY_CONFIGDATA;
    private String KEY_CONFIGPOSITIONS;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplashAd(EventAdSplash eventAdSplash){
        // Only the visible page, whose position equals MainActivity's current one, shows the
        // video. It also requires that no reward, video or insert ad is already showing. Every
        // subscribed fragment receives the event, and these checks keep it to one ad.
        if (isRewardAdShowing||isVideoAdShowing)return;
        MainActivity mainActivity = (MainActivity)getActivity();
        if (mainActivity==null)return;
        if (fragmentPosition!=mainActivity.getFragmentPosition())return;
        if (mainActivity.isInsertAdShowing())return;
        showVideoVerticalAd();
    }

    @Override
    protected void initViews() {
        // The keys must exist before any cache read here and before the reward callbacks or
        // setConfigAdapter write with them.
        KEY_LOOKNUMBER = "lookNumber" + fragmentPosition;
        KEY_CONFIGDATA = "configData" + fragmentPosition;
        KEY_CONFIGPOSITIONS = "configPositions" + fragmentPosition;
        // Each cached value replaces its field only when present. On a first run the page keeps
        // lookNumber 0, the constructor's datas and an empty configPositions.
        Integer cachedLookNumber = CacheUtils.getCache2(KEY_LOOKNUMBER, new TypeReference<Integer>() {
        }.getType());
        if (null != cachedLookNumber) {
            lookNumber = cachedLookNumber;
        }
        List<ConfigInfo> cachedDatas = CacheUtils.getCache2(KEY_CONFIGDATA, new TypeReference<List<ConfigInfo>>() {
        }.getType());
        if (null != cachedDatas) {
            datas = cachedDatas;
        }
        List<String> cachedConfigPositions = CacheUtils.getCache2(KEY_CONFIGPOSITIONS, new TypeReference<List<String>>() {
        }.getType());
        if (null != cachedConfigPositions) {
            configPositions = cachedConfigPositions;
        }

        // throttleFirst drops further taps within 500 ms, so a double tap opens only one dialog.
        RxView.clicks(tvBtnStart).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            // While still locked, the start button only shows the unconfigured notice and does not
            // change startSuccess.
            if (lookNumber<=maxLookCount){
                TextDialog textDialog = new TextDialog(getContext(),"提示",unconfiguredDes,"知道了",1);
                textDialog.show();
                textDialog.setOnViewClickListener(getDialogCloseListener());
                showFeedAd(textDialog.getClFeed());
                return;
            }
            // Alternates between two states. The first tap shows the success dialog and switches
            // the button to the grey "关闭配置" look; the next tap shows a toast and restores the
            // green "启用配置" look.
            if (!startSuccess){
                TextDialog textDialog = new TextDialog(getContext(),"提示",startSuccessDes,"知道了",1);
                textDialog.show();
                textDialog.setOnViewClickListener(getDialogCloseListener());
                showFeedAd(textDialog.getClFeed());
                startSuccess = true;
                tvBtnStart.setText("关闭配置");
                tvBtnStart.setTextColor(Color.parseColor("#888888"));
                tvBtnStart.setBackground(getResources().getDrawable(R.drawable.select_btn_gran));
            }else {
                Toast.makeText(getContext(), "关闭成功", Toast.LENGTH_SHORT).show();
                tvBtnStart.setText("启用配置");
                tvBtnStart.setTextColor(Color.parseColor("#ffffff"));
                tvBtnStart.setBackground(getResources().getDrawable(R.drawable.select_btn_green));
                startSuccess = false;
            }
        });
        RxView.clicks(tvBtnSystem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            // Same lock check as the start button. Once unlocked, the dialog's next action starts
            // a reward ad whose dismissal runs the detection.
            if (lookNumber <= maxLookCount) {
                TextDialog textDialog = new TextDialog(getContext(), "提示", unconfiguredDes, "知道了", 1);
                textDialog.show();
                textDialog.setOnViewClickListener(getDialogCloseListener());
                showFeedAd(textDialog.getClFeed());
            } else {
                TextDialog textDialog = new TextDialog(getContext(), "特别说明", systemTestDes, "开始检测", 0);
                textDialog.show();
                showFeedAd(textDialog.getClFeed());
                textDialog.setOnViewClickListener(new TextDialog.OnViewClickListener() {
                    @Override
                    public void clickClose() {
                        showInsertAd();
                    }

                    @Override
                    public void clickNext() {
                        isStartSystemTest = true;
                        // configPosition is reset so onDismissed does not apply or unlock a stale
                        // entry change left from an earlier click.
                        configPosition = -1;
                        showRewardVideoAd();
                    }

                });
            }
        });
        RxView.clicks(tvBtnExplain).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            TextDialog textDialog = new TextDialog(getContext(), "使用说明", explainDes, "知道了", 0);
            textDialog.show();
            showFeedAd(textDialog.getClFeed());
            textDialog.setOnViewClickListener(getDialogCloseListener());
        });
        RxView.clicks(tvDetectionState).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            // Only the "未检测" text opens MainActivity's dialog. After updateData sets "已检测", taps
            // do nothing.
            if (tvDetectionState.getText().toString().equals("未检测")) {
                MainActivity mainActivity = (MainActivity) getActivity();
                if (mainActivity != null) {
                    mainActivity.showDialog();
                }
            }
        });
        initRv();
        initpop();
    }

    /**
     * Shared listener in which both buttons schedule the interstitial through showInsertAd.
     */
    private TextDialog.OnViewClickListener getDialogCloseListener() {
        return new TextDialog.OnViewClickListener() {
            @Override
            public void clickClose() {
                showInsertAd();
            }

            @Override
            public void clickNext() {
                showInsertAd();
            }

        };
    }

    private void initRv() {
        // The adapter starts empty, gets its click listener, and receives datas only at the end
        // via setNewInstance.
        configAdapter = new ConfigAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(configAdapter);
        configAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                configPosition = position;
                // Clears location text and popup choices from an earlier entry so they cannot be
                // applied to this one.
                locationCity = "";
                popDatas.clear();
                ConfigInfo info = configAdapter.getData().get(position);
                if (info.name.equals("修改定位")) {
                    EditDialog editDialog = new EditDialog(getContext());
                    editDialog.show();
                    showFeedAd(editDialog.getClFeed());
                    editDialog.setOnViewClickListener(new EditDialog.OnViewClickListener() {
                        @Override
                        public void clickClose() {
                            showInsertAd();
                        }

                        @Override
                        public void clickNext(String text) {
                            // Empty input is ignored; the dialog's own code decides whether it
                            // stays open.
                            if (TextUtils.isEmpty(text)) return;
                            // When locked and this entry is not unlocked, the text is stored only
                            // if the user chooses to unlock. The reward ad's onDismissed then
                            // writes it into the entry.
                            if (lookNumber <= maxLookCount && !configPositions.contains(String.valueOf(configPosition))) {
                                TextDialog textDialog = new TextDialog(getContext(), "特别说明", getlookHint(lookNumber), "前往解锁", 0);
                                textDialog.show();
                                showFeedAd(textDialog.getClFeed());
                                textDialog.setOnViewClickListener(new TextDialog.OnViewClickListener() {
                                    @Override
                                    public void clickClose() {
                                        showInsertAd();
                                    }

                                    @Override
                                    public void clickNext() {
                                        locationCity = text;
                                        showRewardVideoAd();
                                    }
                                });
                                return;
                            }
                            if (!TextUtils.isEmpty(text)) {
                                info.action = text;
                                setConfigAdapter(position, info);
                                Toast.makeText(getContext(), info.name + "已设置为： " + text, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    // Builds one ActionInfo per choice and marks the one equal to the entry's
                    // current action as selected. position records the entry index so updateConfig
                    // can find the entry later. For an entry with actions {A, B} and action B, the
                    // list holds A unselected and B selected.
                    for (int i = 0; i < info.actions.length; i++) {
                        ActionInfo actionInfo = new ActionInfo();
                        if (info.action.equals(info.actions[i])) {
                            actionInfo.isSelect = true;
                        } else {
                            actionInfo.isSelect = false;
                        }
                        actionInfo.action = info.actions[i];
                        actionInfo.position = position;
                        popDatas.add(actionInfo);
                    }
                    popAdapter.notifyDataSetChanged();
                    // The popup is placed from the tapped row's position, then moved 90 pixels to
                    // the left before showAtLocation.
                    int[] point = PopupWindowUtil.calculatePopWindowPos(view, mPopupView);
                    point[0] -= 90;
                    mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.START, point[0], point[1]);
                }
            }
        });

        configAdapter.setNewInstance(datas);
    }

    private void initpop() {
        // Popup view, adapter and window are created once and reused for every entry; only
        // popDatas changes between uses.
        mPopupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_select_action, null);
        RecyclerView popRecyclerView = mPopupView.findViewById(R.id.rv_pop);
        popAdapter = new PopAdapter(popDatas);
        popRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        popRecyclerView.setAdapter(popAdapter);
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touchable lets a tap outside the popup
        // dismiss it; focusable gives the popup input focus.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Stored before the lock check so that, if a reward ad is needed, onDismissed can
                // still apply this choice afterwards.
                popPosition = position;
                mPopupWindow.dismiss();
                // Same gate as the location entry: locked and not yet unlocked means the user must
                // watch an ad first.
                if (lookNumber <= maxLookCount && !configPositions.contains(String.valueOf(configPosition))) {
                    TextDialog textDialog = new TextDialog(getContext(), "特别说明", getlookHint(lookNumber), "前往解锁", 0);
                    textDialog.show();
                    showFeedAd(textDialog.getClFeed());
                    textDialog.setOnViewClickListener(new TextDialog.OnViewClickListener() {
                        @Override
                        public void clickClose() {
                            showInsertAd();
                        }

                        @Override
                        public void clickNext() {
                            showRewardVideoAd();
                        }
                    });
                    return;
                }
                // Unlocked path: the choice is applied at once without an ad.
                updateConfig(position);
            }
        });
    }

    /**
     * currentCount is shown as the progress; for example, lookNumber 2 renders "当前进度（2/5次）".
     */
    private String getlookHint(int currentCount) {
        return "此功能需要观看广告进行解锁;<br>" +
                "<font color='#000000' >使用步骤:</font><br>" +
                "1.点击【前往解锁】开始<br>" +
                "2.安装推荐应用/游戏，并体验3分钟<br>" +
                "3.完整观看完广告<br>" +
                "<font color='#F1211F' >注：累计观看5次视频，免费解锁所有功能；当前进度（" + currentCount + "/5次）</font>";

    }


    public void showRewardVideoAd() {
        // The flag blocks a second request while one is running and also stops onSplashAd. Only
        // onNoAd or onDismissed clears it.
        if (isRewardAdShowing) return;
        ToastCompat.setShow(true);
        isRewardAdShowing = true;
        AdCallback callback = new AdCallback() {
            @Override
            public void onNoAd(AdError error) {
                // With no ad, lookNumber is unchanged and the pending entry is neither applied nor
                // unlocked. isStartSystemTest also stays set until a later dismissal.
                ToastCompat.dismissTips();
                loadingDialog.dismiss();
                isRewardAdShowing = false;
                ToastCompat.show(getContext(), "加载激励视频广告错误");
            }

            @Override
            public void onPresent() {
                loadingDialog.dismiss();
                ((BaseActivity) getActivity()).sendLog(AdType.VIDEO_REWARD, "show");
                showTips();
            }

            @Override
            public void onClick() {
                ((BaseActivity) getActivity()).sendLog(AdType.VIDEO_REWARD, "click");
            }

            @Override
            public void onAdSkip() {

            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }

            @Override
            public void onDismissed() {
                // Every dismissal counts as one view and is cached right away. The pending change
                // is then applied, and afterwards the system-test result if one was requested.
                loadingDialog.dismiss();
                isRewardAdShowing = false;
                ToastCompat.dismissTips();
                lookNumber++;
                CacheUtils.setCache2(KEY_LOOKNUMBER, lookNumber);
                if (configPosition != -1) {
                    // A location text takes priority; otherwise the popup choice at popPosition is
                    // applied through updateConfig.
                    if (!TextUtils.isEmpty(locationCity)) {
                        ConfigInfo info = configAdapter.getData().get(configPosition);
                        info.action = locationCity;
                        setConfigAdapter(configPosition, info);
                        Toast.makeText(getContext(), info.name + "已设置为： " + locationCity, Toast.LENGTH_LONG).show();
                        locationCity = "";
                    } else {
                        updateConfig(popPosition);
                    }
                    // Marks the entry as unlocked, so later changes to it skip the ad even while
                    // lookNumber is still at most 4.
                    configPositions.add(String.valueOf(configPosition));
                    CacheUtils.setCache2(KEY_CONFIGPOSITIONS, configPositions);
                    configPosition = -1;
                }
                if (isStartSystemTest) {
                    // Shows a loading state for 2.3 s, then opens the unsupportedDes dialog with a
                    // feed ad. The flag is cleared immediately, not after the delay.
                    loadingDialog.show("检测中...");
                    VUiKit.postDelayed(2300, () -> {
                        loadingDialog.dismiss();
                        TextDialog textDialog = new TextDialog(getContext(), "非常抱歉", unsupportedDes, "知道了", 1);
                        textDialog.show();
                        showFeedAd(textDialog.getClFeed());
                        textDialog.setOnViewClickListener(getDialogCloseListener());
                    });
                    isStartSystemTest = false;
                }
            }
        };
        SAdSDK.getImpl().showAd(getActivity(), AdType.VIDEO_REWARD, callback);
    }

    private void updateConfig(int position) {
        // position indexes popAdapter's data, while the ActionInfo's own position indexes the
        // config list. This is why one choice index is enough to find both.
        ActionInfo actionInfo = popAdapter.getData().get(position);
        ConfigInfo configInfo = configAdapter.getData().get(actionInfo.position);
        configInfo.action = actionInfo.action;
        setConfigAdapter(actionInfo.position, configInfo);
        Toast.makeText(getContext(), configInfo.name + "已设置为： " + configInfo.action, Toast.LENGTH_LONG).show();
    }

    private void setConfigAdapter(int position, ConfigInfo configInfo) {
        // The entry updates immediately, and the whole list is cached 400 ms later under this
        // page's key.
        configAdapter.setData(position, configInfo);
        VUiKit.postDelayed(400, () -> CacheUtils.setCache2(KEY_CONFIGDATA, configAdapter.getData()));
    }

    private void showTips() {
        ToastCompat.showTips(getContext(), "观看视频并下载体验3分钟可全部解锁");
    }

    final void showInsertAd() {
        // The interstitial is requested 1.4 s after the dialog closes, and only when the host
        // activity is a MainActivity.
        VUiKit.postDelayed(1400, () -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).insertAd();
            }
        });
    }

    private void showFeedAd(ViewGroup clFeed) {
        // Feed ad shown inside the given container. Failures are only logged, so the dialog
        // appears whether or not the ad loads.
        AdCallback callback = new AdCallback() {
            @Override
            public void onDismissed() {

            }

            @Override
            public void onNoAd(AdError error) {
                Log.d("00671", "onNoAd: " + error.getCode() + " " + error.getMessage());
            }

            @Override
            public void onPresent() {
                ((BaseActivity) getActivity()).sendLog(AdType.FEED, "show");
            }

            @Override
            public void onClick() {
                ((BaseActivity) getActivity()).sendLog(AdType.FEED, "click");
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onComplete() {
            }
        };
        SAdSDK.getImpl().showAd(getActivity(), AdType.FEED, callback, clFeed);
    }

    //开屏广告
    private void showVideoVerticalAd() {
        // Guarded like the reward ad, but isVideoAdShowing is cleared on either dismissal or
        // failure and no counter changes.
        if (isVideoAdShowing) return;
        ToastCompat.setShow(true);
        isVideoAdShowing = true;

        AdCallback callback = new AdCallback() {
            @Override
            public void onDismissed() {
                isVideoAdShowing = false;
                ToastCompat.dismissTips();
            }

            @Override
            public void onNoAd(AdError error) {
                isVideoAdShowing = false;
                ToastCompat.dismissTips();
            }

            @Override
            public void onPresent() {
                ((BaseActivity) getActivity()).sendLog(AdType.VIDEO, "show");
            }

            @Override
            public void onClick() {
                ((BaseActivity) getActivity()).sendLog(AdType.VIDEO, "click");
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onComplete() {
            }
        };
        SAdSDK.getImpl().showAd(getActivity(), AdType.VIDEO, callback);
    }

    public void updateData() {
        // Uses its own LoadingDialog2 rather than the shared loadingDialog. After 2.2 s it marks
        // the state as "已检测" in green and fills in the manufacturer, device and Android release
        // from Build.
        LoadingDialog2 loadingDialog = new LoadingDialog2(getContext());
        loadingDialog.show("检测中...");
        VUiKit.postDelayed(2200, () -> {
            loadingDialog.dismiss();
            tvDetectionState.setText("已检测");
            tvDetectionState.setTextColor(Color.parseColor("#09BA07"));
            tvMobile.setText("机型：" + Build.MANUFACTURER + " " + Build.DEVICE);
            tvSystem.setText("系统：" + "Android " + Build.VERSION.RELEASE);
        });
    }
}
