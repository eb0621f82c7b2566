// Stand-in for HMS Scan Kit's RemoteView (camera scanning needs HMS Core and a camera; not served
// here): a plain dark view standing where the camera preview would be. While resumed it reports
// the codes the host part hands it (ScanHost.offerScanResult) to the OnResultCallback; the torch
// is a kept on/off state.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * A black FrameLayout without a camera: unlike Scan Kit's view, which decodes the live preview, it
 * reports only codes handed in through ScanHost, each typed as QR, never calls the light callback,
 * ignores the bounding box and format, and switchLight only flips a flag.
 */
public class RemoteView extends FrameLayout {

    private final Rect boundingBox;
    private final int format;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;
    private boolean lightOn;
    private boolean resumed;

    private RemoteView(Context context, Rect boundingBox, int format) {
        super(context);
        this.boundingBox = boundingBox;
        this.format = format;
        setBackgroundColor(Color.BLACK);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        ScanHost.resumed(this);
    }

    public void onPause() {
        resumed = false;
        ScanHost.paused(this);
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
        ScanHost.paused(this);
        resultCallback = null;
        lightVisibleCallback = null;
    }

    void deliver(String value) {
        if (resumed && resultCallback != null) {
            resultCallback.onResult(new HmsScan[]{new HmsScan(value, HmsScanBase.QRCODE_SCAN_TYPE)});
        }
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private int format = HmsScanBase.ALL_SCAN_TYPE;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect rect) {
            boundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int f = format;
            for (int m : moreFormats) {
                f |= m;
            }
            this.format = f;
            return this;
        }

        public RemoteView build() {
            if (context == null) {
                throw new IllegalStateException("RemoteView.Builder: setContext is required");
            }
            return new RemoteView(context, boundingBox, format);
        }
    }
}
