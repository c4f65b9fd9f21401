/*
 * onResume starts a background HandlerThread and opens the camera once the TextureView surface
 * exists; onPause closes the session, device and reader and stops the thread, so the cycle repeats
 * on every resume. openCamera picks a camera and a JPEG size, creates a one-image ImageReader
 * whose callback saves the picture, then opens the device. startPreview builds a session that
 * feeds both the preview surface and the reader, and starts a repeating preview request.
 * takePicture sends one still capture to the reader; savePicture writes the bytes on the camera
 * thread and finishes on the UI thread. The taking flag blocks a second capture until a failure
 * clears it or the screen finishes.
 */
package com.veltavex.agentmanage.customcamera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Takes one photo with the back camera (camera2) into the "file" extra's path, at the largest
 * near-16:9 size of at most "maxPicturePixels" pixels, and finishes with the "resultCode" extra as
 * the result code and the path again under "file". "hideBounds" hides the card frame.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Camera2Activity extends BaseActivity implements View.OnClickListener {

    private TextureView textureView;
    private String filePath;
    /**
     * The result code to finish with; it is RESULT_OK when the extra is missing.
     */
    private int resultCode;
    /**
     * Upper bound on width × height for the chosen JPEG size.
     */
    private long maxPicturePixels;

    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;
    private Size pictureSize;
    /**
     * True from a capture request until it fails. It stays true after a successful save, since the
     * screen then finishes.
     */
    private boolean taking;
    /**
     * Set in onPause, so a device that finishes opening after the pause is closed at once instead
     * of starting a preview.
     */
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera2);
        Intent extras = getIntent();
        filePath = extras.getStringExtra("file");
        resultCode = extras.getIntExtra("resultCode", RESULT_OK);
        // The default is 3840 × 2160 = 8,294,400 pixels.
        maxPicturePixels = extras.getIntExtra("maxPicturePixels", 3840 * 2160);
        textureView = (TextureView) findViewById(R.id.texture_preview);
        // The card frame view is shown unless "hideBounds" is true.
        findViewById(R.id.view_bounds).setVisibility(extras.getBooleanExtra("hideBounds", false) ? View.GONE : View.VISIBLE);
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.btn_takePicture).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // A fresh thread is created on each resume, because onPause quits the previous one.
        cameraThread = new HandlerThread("camera2");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // The surface may already exist when returning from a pause; otherwise opening waits for
        // the listener's first callback.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        paused = true;
        // Camera objects are closed first, then the thread whose handler runs the reader and
        // session callbacks is quit.
        closeCamera();
        if (cameraThread != null) {
            // quitSafely lets messages already due, such as a pending image callback, run before
            // the looper stops.
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_takePicture:
                takePicture();
                break;
            default:
                break;
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            // The first camera is kept as a fallback and replaced by any back-facing one, so when
            // there are several back cameras the last one listed wins.
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                ToastUtils.show(this, "没有可用的相机");
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // With no stream map or no JPEG sizes, 1920 × 1080 is used.
            Size[] jpegSizes = map == null ? null : map.getOutputSizes(ImageFormat.JPEG);
            pictureSize = jpegSizes == null || jpegSizes.length == 0
                    ? new Size(1920, 1080) : CameraSizes.chooseOptimalSize(jpegSizes, maxPicturePixels);
            // The reader holds one image. savePicture closes it right after copying, which frees
            // that slot.
            imageReader = ImageReader.newInstance(pictureSize.getWidth(), pictureSize.getHeight(), ImageFormat.JPEG, 1);
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    savePicture(reader.acquireLatestImage());
                }
            }, cameraHandler);
            // Device state callbacks run on the main looper, while reader and session callbacks
            // run on cameraHandler.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (paused) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    showError("相机打开失败");
                }
            }, new Handler(getMainLooper()));
        } catch (CameraAccessException | RuntimeException e) {
            // Runtime errors are caught too, such as a SecurityException when the camera
            // permission is missing.
            e.printStackTrace();
            showError("相机打开失败");
        }
    }

    private void startPreview() {
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The buffers match the picture size, so preview frames have the same aspect ratio as
            // the saved photo.
            texture.setDefaultBufferSize(pictureSize.getWidth(), pictureSize.getHeight());
            final Surface previewSurface = new Surface(texture);
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(previewSurface);
            // The reader surface must be part of the session, or the later still capture could not
            // target it.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // The device may have been closed by a pause or a disconnect before
                            // the session was ready.
                            if (cameraDevice == null) {
                                return;
                            }
                            captureSession = session;
                            try {
                                // Continuous-picture autofocus for the repeating preview; the
                                // still request sets the same mode.
                                builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                                session.setRepeatingRequest(builder.build(), null, cameraHandler);
                            } catch (CameraAccessException | RuntimeException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            showError("相机预览失败");
                        }
                    }, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            e.printStackTrace();
            showError("相机预览失败");
        }
    }

    private void takePicture() {
        // Ignored until the session is configured, and while an earlier capture is still pending.
        if (cameraDevice == null || captureSession == null || taking) {
            return;
        }
        try {
            taking = true;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // The reader is the only target, so the still frame goes to savePicture and not to the
            // screen.
            builder.addTarget(imageReader.getSurface());
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureSession.capture(builder.build(), null, cameraHandler);
        } catch (CameraAccessException | RuntimeException e) {
            taking = false;
            e.printStackTrace();
            showError("拍照失败，请重试");
        }
    }

    /** Writes the JPEG to the target file and hands the path back. Runs on the camera thread. */
    private void savePicture(Image image) {
        // acquireLatestImage can return null; clearing taking lets the user press the button
        // again.
        if (image == null) {
            taking = false;
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // The JPEG is copied out of the plane before the Image is closed.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        image.close();
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            // The mkdirs result is not checked; a failure surfaces when the stream below is
            // opened.
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
            taking = false;
            showError("照片保存失败");
            return;
        }
        // setResult and finish run on the UI thread, while this method runs on the camera thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("file", filePath);
                setResult(resultCode, data);
                finish();
            }
        });
    }

    private void closeCamera() {
        // Closes the session, then the device, then the reader, nulling each field so a repeat
        // call does nothing and takePicture sees no camera.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    private void showError(final String message) {
        // Can be called from any thread; the toast is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(Camera2Activity.this, message);
            }
        });
    }
}
