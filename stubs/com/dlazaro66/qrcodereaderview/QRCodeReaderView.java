// Stand-in for the QRCodeReaderView library (see README): frames are decoded with ZXing.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeReaderView extends SurfaceView implements Camera.PreviewCallback {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled;
    private boolean torchEnabled;
    private long autofocusInterval;
    private Camera camera;

    private final Runnable autofocus = new Runnable() {
        @Override
        public void run() {
            camera.autoFocus(null);
            postDelayed(this, autofocusInterval);
        }
    };

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        decodingEnabled = enabled;
    }

    /**
     * The stub reads this only in startCamera, so a change while previewing does nothing, unlike
     * the library, which switches the torch on the open camera at once.
     */
    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    public void setAutofocusInterval(long interval) {
        autofocusInterval = interval;
    }

    public void setBackCamera() {
        // Camera.open() already opens the first back-facing camera.
    }

    public void startCamera() {
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(torchEnabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        camera.setPreviewCallback(this);
        camera.startPreview();
        postDelayed(autofocus, autofocusInterval);
    }

    public void stopCamera() {
        removeCallbacks(autofocus);
        camera.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decodingEnabled) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            // The stub decodes on the preview callback's own thread, whereas the library hands
            // each frame to a background task.
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            ResultPoint[] resultPoints = result.getResultPoints();
            PointF[] points = new PointF[resultPoints.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(resultPoints[i].getX(), resultPoints[i].getY());
            }
            listener.onQRCodeRead(result.getText(), points);
        } catch (ReaderException e) {
            // No code in this frame.
        }
    }

}
