package com.yc.dwf720.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.minovel.hlzp2048.R;
import com.kk.securityhttp.domain.ResultInfo;
import com.kk.securityhttp.utils.VUiKit;
import com.yc.dwf720.App;
import com.yc.dwf720.ad.core.AdCallback;
import com.yc.dwf720.ad.core.AdError;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.ad.core.InitAdCallback;
import com.yc.dwf720.ad.core.SAdSDK;
import com.yc.dwf720.compat.ToastCompat;
import com.yc.dwf720.constant.Config;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.dwf720.model.engin.InitEngin;
import com.yc.dwf720.utils.CacheUtils;
import com.yc.dwf720.utils.CommonUtils;

import rx.Subscriber;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.fl_ad_container)
    FrameLayout mFrameLayout;
    @BindView(R.id.iv_loading)
    ImageView loadingIv;
    @BindView(R.id.tv_name)
    TextView appNameTv;
    private boolean isAdClick;
    int retryCount = 3;
    private boolean isGo2Main;
    private boolean isRewardAdShowing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        setFullScreen();
        if (!CommonUtils.hasWebViewFeature(this)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("检测到您的设备不支持Android WebView功能，为保证您的良好体验，请先自行安装AndroidSystemWebView组件")
                    .setPositiveButton("好的", (dialogInterface, i) -> {
                        System.exit(0);
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btn.setTextColor(0xffff9b27);
            return;
        }
        loadServerConfig();
        Glide.with(this).load(R.mipmap.loading).into(loadingIv);
        VUiKit.postDelayed(500, () -> loadingIv.setVisibility(View.VISIBLE));
        appNameTv.setText(App.getApp().getAppName());
    }

    final void loadServerConfig() {
        VUiKit.postDelayed(100, () -> {
            new InitEngin(this).getInitInfo()
                    .subscribe(new Subscriber<ResultInfo<InitInfo>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (retryCount-- > 0) {
                                loadServerConfig();
                            } else {
                                retryCount = 3;
                                startMainActivity(0);
                            }
                        }

                        @Override
                        public void onNext(ResultInfo<InitInfo> info) {
                            if (info == null || info.getCode() != 1) {
                                if (retryCount-- > 0) {
                                    loadServerConfig();
                                } else {
                                    retryCount = 3;
                                    startMainActivity(0);
                                }
                                return;
                            }
                            CacheUtils.setCache(Config.INIT_URL, info);
                            App.getApp().setInitInfo(info.getData());
                            SAdSDK.getImpl().initAd(SplashActivity.this, App.getApp().getInitInfo().getAdConfigInfo(), new InitAdCallback() {
                                @Override
                                public void onSuccess() {
                                    showSplashAd();
                                }

                                @Override
                                public void onFailure(AdError error) {
                                    VUiKit.postDelayed(1000, ()->Toast.makeText(SplashActivity.this, "TTSDK初始化失败" + error.getMessage(), Toast.LENGTH_LONG).show());
                                    startMainActivity(0);
                                }
                            });
                        }
                    });
        });
    }

    final void showSplashAd() {
        SAdSDK.getImpl().showAd(this, AdType.SPLASH, new AdCallback() {
            @Override
            public void onDismissed() {
                startMainActivity(0);
            }

            @Override
            public void onPresent() {
                sendLog(AdType.SPLASH, "show");
                loadingIv.setVisibility(View.GONE);
            }

            @Override
            public void onNoAd(AdError error) {
                if (retryCount-- > 0) {
                    showSplashAd();
                } else {
                    retryCount = 3;
                    startMainActivity(0);
                }
            }

            @Override
            public void onClick() {
                isAdClick = true;
                sendLog(AdType.SPLASH, "click");
            }

            @Override
            public void onAdSkip() {
                startMainActivity(0);
            }

            @Override
            public void onComplete() {
            }
        }, mFrameLayout);
    }

    private void showTips() {
        ToastCompat.showTips(this, "完整观看完广告，可免费使用" + App.getApp().getAppName() + "软件");
    }

    private void showRewardVideoAd() {
        if (isRewardAdShowing) {
            return;
        }
        isRewardAdShowing = true;
        SAdSDK.getImpl()
                .showAd(this, AdType.VIDEO_REWARD, new AdCallback() {
                    @Override
                    public void onDismissed() {
                        loadingDialog.dismiss();
                        App.getApp().setSeeRewardCount(App.getApp().getSeeRewardCount() + 1);
                        startMainActivity(0);
                        isRewardAdShowing = false;
                        ToastCompat.dismissTips();
                    }

                    @Override
                    public void onPresent() {
                        loadingDialog.dismiss();
                        sendLog(AdType.VIDEO_REWARD, "show");
                        showTips();
                    }

                    @Override
                    public void onNoAd(AdError error) {
                        loadingDialog.dismiss();
                        if (retryCount-- > 0) {
                            showRewardVideoAd();
                        } else {
                            ToastCompat.dismissTips();
                            retryCount = 3;
                            isRewardAdShowing = false;
                            startMainActivity(0);
                        }
                    }

                    @Override
                    public void onClick() {
                        sendLog(AdType.VIDEO_REWARD, "click");
                    }

                    @Override
                    public void onAdSkip() {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAdClick) {
            isAdClick = false;
            startMainActivity(500);
        }
    }

    final void startMainActivity(long delayMillis) {
        if (isGo2Main) {
            return;
        }
        isGo2Main = true;
        VUiKit.postDelayed(delayMillis, () -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
