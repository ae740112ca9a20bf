/*
 * Scans a QR code with the camera or from a chosen photo, and when its text is a JSON object with
 * user and amount fields, opens the transfer screen with those values. The camera runs between
 * onStart and onStop, and scanning stops after a hit so that one code is handled once. Decoded
 * text arrives in onScanQRCodeSuccess, which passes it on to handleScanResult.
 */
package com.syririo.linahu.aliuser.module.scan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.module.purse.transfer.TransferActivity;
import com.syririo.linahu.aliuser.util.IntentHelper;
import com.syririo.linahu.aliuser.util.ToolBarHelper;
import com.syririo.linahu.aliuser.widget.WarnDialogWithOperation;

import java.util.List;

public class ScanActivity extends BaseActivitySimple implements QRCodeView.Delegate  {

    @BindView(R.id.zxing_view)
    ZXingView mZXingView;

    private static final String TAG = ScanActivity.class.getSimpleName();

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for a successful scan.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // Shows the raw scan text as the title before it is parsed.
        setTitle("扫描结果为：" + result);
        vibrateDevice();
        // Stops the scanner after the first result so it is not handled twice.
        mZXingView.stopSpot();
        handleScanResult(result);
    }


    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        toolBar.setTitle("扫一扫");
        toolBar.setBackListener(v -> {
            finish();
        });
        // Registers this activity for the scan, camera-error and brightness callbacks; onCreate
        // calls this after binding, so mZXingView is already set.
        mZXingView.setDelegate(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scanning restarts for every result code, cancelled picks included.
        mZXingView.startSpotAndShowRect();
        switch (resultCode) {
            case RESULT_OK:
                // Only request code 666 carries photos; the first path in the list is decoded, and
                // its text comes back through the delegate set in initView.
                if (requestCode == 666) {
                    List<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
                    String photoPath = photos.get(0);
                    mZXingView.decodeQRCode(photoPath);
                }
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity's own teardown.
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Camera and scanning restart each time the activity starts, matching stopCamera in
        // onStop.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }


    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        // This suffix is appended to or cut from the tip text. Example: tip "A" becomes "A" plus
        // the suffix when dark and goes back to "A" when light; the contains checks stop it from
        // being added twice.
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }


    /**
     * All five keys must be present with the right types. A missing key or non-JSON input ends in
     * the catch block and shows a warning instead of opening the transfer screen; the screen
     * finishes when the transfer screen opens or the warning is closed.
     */
    public void handleScanResult(String scanResult) {
        JsonObject jsonObject = null;
        int userId;
        double money;
        String headImage;
        String mobile;
        String userName;
        try {

            JsonParser parser = new JsonParser();
            jsonObject = parser.parse(scanResult).getAsJsonObject();
            // Example: {"userId":7,"money":12.5,...} gives userId 7 and money 12.5; a non-numeric
            // value fails getAsInt or getAsDouble and goes to the catch block.
            userId = jsonObject.get("userId").getAsInt();
            money = jsonObject.get("money").getAsDouble();

            headImage = jsonObject.get("headImage").getAsString();
            mobile = jsonObject.get("mobile").getAsString();
            userName = jsonObject.get("userName").getAsString();
        } catch (Exception e) {
            Log.e("errormsg", "no json");
            e.printStackTrace();

            // Scanning stays stopped while the warning is shown.
            WarnDialogWithOperation warnDialogWithOperation = new WarnDialogWithOperation(this, true);
            warnDialogWithOperation.setMessage("无效的二维码");
            warnDialogWithOperation.setButtonText("知道了");
            warnDialogWithOperation.setOnClickListener(v -> {
                finish();
            });
            warnDialogWithOperation.show();
            return;
        }

        // Money becomes the transfer amount and userId becomes the id of the transfer target.
        UserInfoWithTranfer userInfo = new UserInfoWithTranfer();
        userInfo.setId(userId);
        userInfo.setUser_head_image(headImage);
        userInfo.setMobile(mobile);
        userInfo.setUser_name(userName);
        userInfo.setAmount(money);

        IntentHelper intentHelper = IntentHelper.from(this);
        intentHelper.put2(userInfo);
        intentHelper.setTargetActivity(TransferActivity.class);
        intentHelper.start();
        // Finishing right after start takes the scanner off the back stack, so returning from the
        // transfer skips it.
        finish();

    }
}
