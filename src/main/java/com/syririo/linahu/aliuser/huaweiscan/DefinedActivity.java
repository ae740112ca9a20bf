/*
 * Full-screen code scanner built on the HMS scan kit RemoteView. onCreate centres a square scan
 * box of 240 dp, places the RemoteView in the container and wires the light, album and back
 * buttons, and every activity lifecycle callback is forwarded to the view. Results from the live
 * camera and from a gallery image picked with request code 4371 both go through handleScanResult.
 * JSON whose type is 0, 2, 3 or 4 is returned to the caller as the scanResult extra with
 * RESULT_OK; anything else pauses scanning and shows an invalid-code dialog whose button resumes
 * it.
 */
package com.syririo.linahu.aliuser.huaweiscan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.syririo.linahu.aliuser.R;
import com.syririo.linahu.aliuser.widget.WarnDialogWithOperation;

import java.io.IOException;

public class DefinedActivity extends Activity {
    private ImageView albumButton;
    private ImageView backButton;
    private FrameLayout container;
    private ImageView lightButton;
    /**
     * Index 0 is shown after the light has been switched on, index 1 after it has been switched
     * off.
     */
    private int[] lightIcons = new int[]{R.drawable.ic_flashlight_on, R.drawable.ic_flashlight_off};
    int screenHeight;
    int screenWidth;
    private RemoteView remoteView;

    private void vibrate() {
        ((Vibrator) getSystemService("vibrator")).vibrate(200L);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, and 4371 is the request code the album button uses, so only a picked
        // gallery image is decoded here, in photo mode; an IOException while loading the bitmap is
        // only printed, and no dialog appears.
        if (resultCode == -1 && requestCode == 4371) {
            try {
                handleScanResult(ScanUtil.decodeWithBitmap(this, MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()), new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is FEATURE_NO_TITLE, which has to be requested before setContentView.
        requestWindowFeature(1);
        setContentView(R.layout.activity_defined);
        container = (FrameLayout) findViewById(R.id.rim);
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Worked example: density 3.0 gives a 720 px side and a half of 360, so on a 1080 by 1920
        // screen the box spans 180 to 900 horizontally and 600 to 1320 vertically.
        int scanAreaHalfSide = ((int) (density * 240.0f)) / 2;
        Rect scanArea = new Rect();
        scanArea.left = (screenWidth / 2) - scanAreaHalfSide;
        scanArea.right = (screenWidth / 2) + scanAreaHalfSide;
        scanArea.top = (screenHeight / 2) - scanAreaHalfSide;
        scanArea.bottom = (screenHeight / 2) + scanAreaHalfSide;
        // The bounding box limits recognition to that centred square rather than the whole
        // preview.
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(scanArea).setFormat(0).build();
        this.lightButton = (ImageView) findViewById(R.id.light_button);
        this.remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            public void onVisibleChanged(boolean visible) {
                // A false value leaves the button as it is; nothing here hides it again.
                if (visible) {
                    lightButton.setVisibility(View.VISIBLE);
                }
            }
        });
        this.remoteView.setOnResultCallback(new OnResultCallback() {
            public void onResult(HmsScan[] result) {
                handleScanResult(result);
            }
        });
        // The saved state is passed on here, and the lifecycle methods below forward each later
        // callback, so the camera preview follows the activity's lifecycle.
        remoteView.onCreate(savedInstanceState);
        // -1 is MATCH_PARENT for both dimensions, so the preview fills the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        container.addView(remoteView, params);
        initBackButton();
        initAlbumButton();
        initLightButton();
    }

    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    private void initBackButton() {
        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initLightButton() {
        lightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The state is read before toggling, so the icon set afterwards matches the new
                // state: on becomes off with icon 1, off becomes on with icon 0.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    lightButton.setImageResource(lightIcons[1]);
                    return;
                }
                remoteView.switchLight();
                lightButton.setImageResource(lightIcons[0]);
            }
        });
    }

    private void initAlbumButton() {
        albumButton = (ImageView) findViewById(R.id.album_button);
        albumButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The chosen image comes back through onActivityResult under this same request
                // code.
                startActivityForResult(pickIntent, 4371);
            }
        });
    }

    public void handleScanResult(HmsScan[] result) {
        // A null or empty result array, or a first result with no value, is ignored and no
        // feedback is given.
        if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
            vibrate();
            Log.e("result[0].originalValue", result[0].originalValue);
            try {
                JsonObject jsonObject = new JsonParser().parse(result[0].originalValue).getAsJsonObject();
                // Only types 0, 2, 3 and 4 are accepted; any other value, a missing type, or text
                // that is not a JSON object ends in the invalid-code dialog.
                if (jsonObject.has("type") && (jsonObject.get("type").getAsInt() == 0 || jsonObject.get("type").getAsInt() == 2) || (jsonObject.get("type").getAsInt() == 3 || jsonObject.get("type").getAsInt() == 4)) {
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", jsonObject.toString());
                    // The caller receives the whole JSON object re-serialised as a string under
                    // scanResult.
                    setResult(-1, intent);
                    finish();
                    return;
                }
                // Scanning is paused so that no new result is handled while the dialog is open;
                // the dialog's button resumes it.
                remoteView.onPause();
                WarnDialogWithOperation warnDialogWithOperation = new WarnDialogWithOperation(this, true);
                warnDialogWithOperation.setMessage("无效的二维码");
                warnDialogWithOperation.setButtonText("知道了");
                warnDialogWithOperation.setOnClickListener(view -> remoteView.onResume());
                warnDialogWithOperation.show();
            } catch (Exception e) {
                Log.e("errormsg", "no json");
                remoteView.onPause();
                e.printStackTrace();
                WarnDialogWithOperation warnDialogWithOperation = new WarnDialogWithOperation(this, true);
                warnDialogWithOperation.setMessage("无效的二维码");
                warnDialogWithOperation.setButtonText("知道了");
                warnDialogWithOperation.setOnClickListener(view -> remoteView.onResume());
                warnDialogWithOperation.show();
            }
        }
    }

}
