/*
 * Wraps a QR code scanner in a FrameLayout and forwards each decoded code to JavaScript as a
 * "CameraBarCodeReadAndroid" device event. The constructors all funnel into init, which builds the
 * reader, registers the listener, enables decoding, sets autofocus, torch and back camera, and
 * adds the reader as a child view. startCamera and stopCamera just delegate to the reader.
 */
package com.belnelor.RCTCamera;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class NewRCTCameraView extends FrameLayout {

    private QRCodeReaderView qrCodeReaderView;

    public NewRCTCameraView(@NonNull Context context) {
        this(context, null);
    }

    public NewRCTCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRCTCameraView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init is reached only through this three-argument constructor, which the other two call
        // via this(...), so it runs once per instance.
        init(context);
    }

    private void init(Context context) {
        qrCodeReaderView = new QRCodeReaderView(context);
        qrCodeReaderView.setOnQRCodeReadListener(new QRCodeReaderView.OnQRCodeReadListener() {
            @Override
            public void onQRCodeRead(String text, PointF[] points) {
                WritableMap event = Arguments.createMap();
                WritableArray resultPoints = Arguments.createArray();

                // When the reader gives no points, bounds is still sent, as an empty array.
                if(points != null) {
                    for(PointF point : points) {
                        WritableMap newPoint = Arguments.createMap();
                        // Coordinates are sent as strings rather than numbers, so 12.5f arrives in
                        // JavaScript as "12.5".
                        newPoint.putString("x", String.valueOf(point.x));
                        newPoint.putString("y", String.valueOf(point.y));
                        resultPoints.pushMap(newPoint);
                    }
                }
                event.putArray("bounds", resultPoints);
                event.putString("data", text);
                event.putString("type", "QR_CODE");
                // The context comes from the module's static accessor; if it is null, the scan
                // result is dropped without emitting anything.
                ReactContext reactContext = RCTCameraModule.getReactContextSingleton();
                if(reactContext != null){
                    reactContext
                            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit("CameraBarCodeReadAndroid", event);
                }

            }
        });
        qrCodeReaderView.setQRDecodingEnabled(true);
        // The interval is in milliseconds, so 3000L refocuses every three seconds.
        qrCodeReaderView.setAutofocusInterval(3000L);
        qrCodeReaderView.setTorchEnabled(false);
        qrCodeReaderView.setBackCamera();
        addView(qrCodeReaderView);
    }

    public void startCamera() {
        qrCodeReaderView.startCamera();
    }

    public void stopCamera() {
        qrCodeReaderView.stopCamera();
    }

}
