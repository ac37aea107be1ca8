package com.yc.dwf720.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.yc.dwf720.App;
import com.yc.dwf720.ad.core.AdType;
import com.yc.dwf720.constant.Config;
import com.yc.dwf720.helper.PermissionHelper;
import com.yc.dwf720.log.AdLog;
import com.yc.dwf720.model.bean.AdNode;
import com.yc.dwf720.model.bean.InitInfo;
import com.yc.dwf720.utils.AdTypeUtils;
import com.yc.uuid.UDID;
import com.yc.uuid.UDIDInfo;

import butterknife.ButterKnife;

/**
 * An activity of the app: its layout, bound views, a loading dialog, the permission helper and
 * the ad event report.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingDialog loadingDialog;
    private PermissionHelper permissionHelper;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: ButterKnife finds views in the content view, so it binds after the layout
        // is set. initViews runs last, when views and loadingDialog exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        initViews();
    }

    /**
     * Lays the content out under a transparent status bar (the screens' StatusBar keeps its room).
     */
    protected void setFullScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public PermissionHelper getPermissionHelper() {
        // Made once and kept, so the helper that sent a request still holds its callback when the
        // result arrives.
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper();
        }
        return permissionHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on for every request code; the helper ignores codes that are not its own.
        getPermissionHelper().onRequestPermissionsResult(this, requestCode);
    }

    /**
     * Reports an ad event (show, click) to the ad_report address of the init info, with the slot's
     * code for that ad type. Nothing is sent before the server has named that address.
     */
    public void sendLog(AdType adType, String type) {
        InitInfo initInfo = App.getApp().getInitInfo();
        // getInitInfo never returns null; without uploadLogInfo there is no port, so nothing is
        // sent.
        if (initInfo.getUploadLogInfo() == null) {
            return;
        }
        UDIDInfo udid = UDID.getInstance(this).build();
        // A type with no position, or no node at that position, is reported with a null code.
        AdNode adNode = initInfo.getAdNode(AdTypeUtils.getPosition().get(adType));
        AdLog.sendLog(initInfo.getIp(), initInfo.getUploadLogInfo().getPort(), udid.getAndroidId(), udid.getImei(),
                Config.APP_ID, type, adNode == null ? null : adNode.getCode());
    }
}
