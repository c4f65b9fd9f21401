/*
 * Runs a timed face-capture screen. It opens the front camera (or camera 0 when none faces front)
 * on a SurfaceView and turns each preview frame into a Bitmap. After two chained countdown timers
 * it rotates, compresses and uploads the latest frame as Base64 through RxHttp. Success picks a
 * web page from a stored config value, a failure shows a retry dialog, and the second failure
 * sends the user to the ID card upload screen. The lifecycle methods share the camera field:
 * onResume and surfaceChanged open it, onPause and onStop release it, and a volume receiver
 * registered in onResume keeps the sound icon in step with the music stream.
 */
package com.df.tdf.uis.util;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.ui.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

/***
 * 人脸识别页面
 */
public class DFAuthenticationActivity extends AppCompatActivity implements  Camera.ErrorCallback,
        Camera.PreviewCallback,
        SurfaceHolder.Callback,VolumeReceiverHelper.VolumeChangeListener{

    // 系统音量监听
    protected BroadcastReceiver volumeReceiver;

    /**
     * Held camera, or null when none is open; openCamera reuses a non-null one and releaseCamera
     * sets it back to null.
     */
    protected Camera camera;

    /**
     * Read from the camera on the first open only, then reused, so rotation and preview size are
     * written into the same object on every later open.
     */
    protected Camera.Parameters cameraParameters;

    /**
     * Index chosen by openFrontCamera; getCameraDisplayRotation reads it to look up the facing and
     * sensor orientation.
     */
    protected int cameraId;

    /**
     * eyeTimer runs first and starts keepTimer from its onFinish; onDestroy cancels both.
     */
    private CountDownTimer eyeTimer, keepTimer;

    protected View rootView;
    protected FrameLayout surfaceLayout;
    protected SurfaceHolder surfaceHolder;
    protected SurfaceView mSurfaceView;
    protected ImageView soundIcon;
    protected TextView topTipsView;
    protected RelativeLayout authLayout;
    protected TextView errorMsgView;

    /**
     * Filled in openCamera with height and width swapped, matching a portrait screen showing a
     * landscape sensor frame.
     */
    private Rect previewRect = new Rect();

    /**预览宽度和高度*/
    protected int previewWidth;
    protected int previewHeight;
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    /**
     * Written by onVolumeChanged and true while the music stream volume is above zero.
     */
    protected volatile boolean soundEnabled = true;
    protected HashMap<String, String> extraParams = new HashMap<>();

    /**
     * Counts failed uploads for the life of the activity and is never reset, so the second failure
     * always leaves the screen.
     */
    private int failCount = 0;
    /**
     * Set in showAuthError and cleared by the dialog's confirm button, which then restarts the
     * countdown.
     */
    private int errorState = 0;//1表示认证失败
    protected PreviewStateListener previewStateListener;

    /**
     * Replaced on every preview frame; previewBitmap is the latest decoded frame and faceBitmap is
     * the frame captured for upload.
     */
    ByteArrayOutputStream jpegStream;
    byte[] jpegBytes;
    Bitmap previewBitmap,faceBitmap;

    /**
     * Returns the degrees for setDisplayOrientation. For a front camera with sensor orientation
     * 270 and display rotation 90 it gives (270+90)%360=0, then (360-0)%360=0. For a back camera
     * with orientation 90 and display rotation 0 it gives (90-0+360)%360=90.
     */
    private int getCameraDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // Used only when camera info cannot be queried: the inverse of the display rotation, so 90
        // gives 270.
        int result = (0 - degrees + 360) % 360;
        if (SdkVersionChecker.isGingerbreadOrLater()) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The front image is mirrored, so the sum is negated. Orientation 270 at rotation
                // 0 gives 270, then 90.
                result = (cameraInfo.orientation + degrees) % 360;
                result = (360 - result) % 360;
            } else {
                result = (cameraInfo.orientation - degrees + 360) % 360;
            }
        }
        return result;
    }

    // 图片旋转
    public static Bitmap rotateBitmap(int angle,Bitmap bitmaptmp) {
        // The angle is in degrees; passing true asks for filtered resampling of the rotated
        // pixels.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmaptmp, 0, 0, bitmaptmp.getWidth(), bitmaptmp.getHeight(), matrix, true);
    }

    //质量压缩方法: 考虑到点可能保存图片，保存成本地图片
    public static Bitmap compressAndSaveBitmap(Bitmap bitMap,String path){
        // Lowers JPEG quality in steps of 10 from 100 until the encoding is at most 100 KB. It
        // then decodes that JPEG and writes it to path as PNG. Errors while writing are only
        // printed, and the decoded bitmap is returned either way. Example: 250 KB at 100, 140 KB
        // at 90, 95 KB at 80, so it stops at quality 80.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division: 103423 bytes gives 100 and passes, 103424 gives 101 and compresses
        // again.
        while (baos.toByteArray().length / 1024 > 100) { // 循环判断如果压缩后图片是否大于100kb,循环压缩
            baos.reset(); // 重置baos即清空baos
            options -= 10; // 每次都减少10
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap compressBitbitmap=BitmapFactory.decodeStream(isBm, null, null);
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(path);
            // PNG is lossless, so the platform ignores the quality value 90 here.
            compressBitbitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (fos != null) {
                try { fos.close(); } catch (Exception e) { e.printStackTrace(); }
            }
        }
        return compressBitbitmap;
    }

    /**
     * Callbacks are cleared before stopPreview so no frame or error arrives during teardown. The
     * finally block releases the camera even if stopping throws. Removing the surface callback
     * keeps surfaceChanged from reopening it.
     */
    protected void releaseCamera() {
        if (camera != null) {
            try {
                camera.setErrorCallback(null);
                camera.setPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraReleaseUtil.release(camera);
                camera = null;
            }
        }
        if (surfaceHolder != null) {
            surfaceHolder.removeCallback(this);
        }
        if (previewStateListener != null) {
            previewStateListener = null;
        }
    }

    /**
     * Static entry to the private failure handler; uploadFaceImage passes this activity and the
     * dialog to AuthErrorCallback.
     */
    public static void handleAuthFailure(DFAuthenticationActivity target, LoadingDialog loadingDialog, DFErrorInfo errorInfo) {
        target.onAuthFailure(loadingDialog, errorInfo);
    }

    /**
     * The first failure shows the retry dialog. The second shows a toast, starts
     * DFUploadIDCardInfoActivity and finishes this one.
     */
    private void onAuthFailure(LoadingDialog loadingDialog, DFErrorInfo errorInfo) {
        loadingDialog.dismiss();
        failCount++;
        if (failCount == 2) {
            Toast.makeText(DFAuthenticationActivity.this, getString(R.string.df_fail_r), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(DFAuthenticationActivity.this, DFUploadIDCardInfoActivity.class);
            startActivity(intent);
            DFAuthenticationActivity.this.finish();
        } else {
            showAuthError(errorInfo.getErrorMsg());
        }
    }

    /**
     * Reads the "df_identify" config. "startWallet" opens the web page at sdkUrl+"account" and
     * "transferConfirm" opens sdkUrl+"transfer", each finishing this screen. Any other value only
     * dismisses the dialog and stays here.
     */
    private void onAuthSuccess(LoadingDialog loadingDialog, String msg){
            loadingDialog.dismiss();
            Toast.makeText(DFAuthenticationActivity.this, getString(R.string.df_you_open), Toast.LENGTH_SHORT).show();
            String config2 = ConfigPrefs.getConfig("df_identify", "", ContrllerApi.getContext());
            if ("startWallet".equals(config2)) {
                Intent intent = new Intent(DFAuthenticationActivity.this, DFWebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("df_u", DomainConfig.sdkUrl + "account");
                startActivity(intent);
                finish();
            } else if ("transferConfirm".equals(config2)) {
                Intent intent = new Intent(DFAuthenticationActivity.this, DFWebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("df_u", DomainConfig.sdkUrl + "transfer");
                startActivity(intent);
                finish();
            }
    }
    /**
     * Shows a non-cancelable dialog. Cancel finishes the activity.
     */
    private void showAuthError(String msg) {
        errorMsgView.setText(getString(R.string.df_auth_fail));
        errorState = 1;
        new DialogBuilder(DFAuthenticationActivity.this).setTitle(getString(R.string.df_hint)).setMessage(msg).setCancelText(getString(R.string.df_cancel)).setConfirmText(getString(R.string.df_cc_auth)).setCancelable(false).setListener(new DialogClickListener() {
            @Override
            public void onCancel(Dialog dialog) {
                DFAuthenticationActivity.this.finish();
            }

            @Override
            public void onConfirm(Dialog dialog, String str) {
                // Because errorState was set to 1 just before the dialog opened, confirm resets
                // it, shows the preview again and restarts the eye countdown.
                errorMsgView.setText(getString(R.string.df_loading_wait));
                DFAuthenticationActivity.this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
                if (topTipsView != null) {
                    topTipsView.setText(R.string.df_detect_face_in);
                }
                // Reuses the held camera if there is one, otherwise opens one; the upload only
                // hides the preview without releasing the camera.
                DFAuthenticationActivity.this.openCamera();
                if(errorState==1){
                    errorState = 0;
                    surfaceLayout.setVisibility(View.VISIBLE);
                    authLayout.setVisibility(View.GONE);
                    startEyeCountdown();
                }
            }
        }).show();
    }

    /**
     * Scans camera indices for the first front-facing one and falls back to index 0. Returns null
     * when the device reports no cameras. Camera.open throws RuntimeException when the camera is
     * busy, which openCamera catches.
     */
    private Camera openFrontCamera() {
        Camera camera;
        int cameraCount = Camera.getNumberOfCameras();
        if (cameraCount == 0) return null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int index = 0;
        while (index < cameraCount) {
            Camera.getCameraInfo(index, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
            index++;
        }
        if (index < cameraCount) {
            camera = Camera.open(index);
            cameraId = index;
        } else {
            camera = Camera.open(0);
            cameraId = 0;
        }
        return camera;
    }

    @Override
    public void onVolumeChanged() {
        try{
            AudioManager audioMgr =
                    (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            if (audioMgr != null) {
                int volume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                soundEnabled = volume > 0;
                soundIcon.setImageResource(soundEnabled ? R.mipmap.ic_df_enable_sound_ext : R.mipmap.ic_df_disable_sound_ext);
                if (previewStateListener != null) {
                    previewStateListener.setSoundEnabled(soundEnabled);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 打开相机并开始预览
     */
    protected void openCamera() {
        // Re-adds the surface callback because releaseCamera removes it.
        if (mSurfaceView != null && mSurfaceView.getHolder() != null) {
            surfaceHolder = mSurfaceView.getHolder();
            surfaceHolder.addCallback(this);
        }
        if (camera == null) {
            try {
                camera = openFrontCamera();
            } catch (RuntimeException re) {
                re.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Opening failed or no camera exists; the screen stays without preview.
        if (camera == null)
            return;
        if (cameraParameters == null) {
            cameraParameters = camera.getParameters();
        }
        cameraParameters.setPictureFormat(ImageFormat.JPEG);
        int rotation = getCameraDisplayRotation(this);
        camera.setDisplayOrientation(rotation);
        // The "rotation" parameter rotates captured pictures, while setDisplayOrientation affects
        // only the on-screen preview.
        cameraParameters.set("rotation", rotation);
        if (previewStateListener != null) {
            previewStateListener.setDisplayRotation(rotation);
        }
        // CameraSizeUtil picks the preview size from the supported sizes, matched against the full
        // screen size.
        Point tempPoint = CameraSizeUtil.getBestPreviewSize(cameraParameters, new Point(screenWidth, screenHeight));
        previewWidth = tempPoint.x;
        previewHeight = tempPoint.y;
        previewRect.set(0, 0, previewHeight, previewWidth);
        cameraParameters.setPreviewSize(previewWidth, previewHeight);
        camera.setParameters(cameraParameters);
        try {
            camera.setPreviewDisplay(surfaceHolder);
            // Stopping first lets a preview left running from an earlier open restart with the new
            // callbacks.
            camera.stopPreview();
            camera.setErrorCallback(this);
            camera.setPreviewCallback(this);
            camera.startPreview();
            // On success it returns here; any exception falls through to releasing the camera and
            // clearing the field.
            return;
        } catch (RuntimeException re) {
            re.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        CameraReleaseUtil.release(camera);
        camera = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake during the timed capture.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_df_authentication);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        AudioManager audioMgr = (AudioManager) DFAuthenticationActivity.this
                .getSystemService(Context.AUDIO_SERVICE);
        int volume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        rootView = findViewById(R.id.detect_root_layout);
        surfaceLayout = rootView.findViewById(R.id.detect_surface_layout);
        // The SurfaceView is built in code at 75% of the screen and centered, e.g. 810x1440 on a
        // 1080x1920 screen.
        mSurfaceView = new SurfaceView(DFAuthenticationActivity.this);
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.setSizeFromLayout();
        surfaceHolder.addCallback(this);
        // The camera preview needs push buffers on early platform versions; later ones ignore this
        // setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        int width = (int) (0.75f * screenWidth), height = (int) (0.75f * screenHeight);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
        mSurfaceView.setLayoutParams(params);
        surfaceLayout.addView(mSurfaceView);

        rootView.findViewById(R.id.detect_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DFAuthenticationActivity.this.finish();
            }
        });
        DFFaceDetectRoundView faceRoundView = (DFFaceDetectRoundView) rootView.findViewById(R.id.detect_face_round);
        ImageView closeView = (ImageView) rootView.findViewById(R.id.detect_close);
        soundIcon = (ImageView) rootView.findViewById(R.id.detect_sound);
        topTipsView = (TextView) rootView.findViewById(R.id.detect_top_tips);
        TextView bottomTipsView = (TextView) rootView.findViewById(R.id.detect_bottom_tips);
        ImageView detectedImageView = (ImageView) rootView.findViewById(R.id.detect_success_image);
        authLayout = rootView.findViewById(R.id.df_authentication_rl);
        errorMsgView = rootView.findViewById(R.id.tv_error_msg);
        LinearLayout detectedImageLayout = (LinearLayout) rootView.findViewById(R.id.detect_result_image_layout);
        if (this.extraParams != null) {
            this.extraParams.clear();
        }
        soundIcon.setImageResource(soundEnabled ? R.mipmap.ic_df_enable_sound_ext : R.mipmap.ic_df_disable_sound_ext);
        soundIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The countdown starts in onCreate, before onResume opens the camera.
        startEyeCountdown();
    }

    // 加入眼部倒计时模块
    private void startEyeCountdown() {
        // Waits 3.5 s with empty ticks, then changes the tip and starts the keep timer, so about 6
        // s pass before the upload.
        eyeTimer = new CountDownTimer(3500, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                topTipsView.setText(R.string.df_liveness_eye);
                startKeepCountdown();// 认证保持的计时器
            }
        }.start();
    }

    // 加入认证保持眼部计时器模块
    private void startKeepCountdown(){
        // Integer division of millisUntilFinished: the first tick (about 2500 ms) gives 2 and
        // captures the frame, and the next (about 1500 ms) gives 1 and shows the keep tip. If no
        // frame has arrived yet, faceBitmap keeps its previous value.
        keepTimer = new CountDownTimer(2500, 1000) {
            public void onTick(long millisUntilFinished) {
                long leftTime = millisUntilFinished/1000;
                if(leftTime == 2){
                    if (previewBitmap != null) {
                        // Rotating by -90 turns the landscape sensor frame upright for portrait
                        // before compressing.
                        faceBitmap = compressAndSaveBitmap(rotateBitmap(-90, previewBitmap),"xxx");
                    }
                }
                if(leftTime == 1){
                    topTipsView.setText(R.string.df_detect_keep);
                }
            }
            public void onFinish() {
                uploadFaceImage();
            }
        }.start();
    }

    /**
     * Hides the preview, shows the result layout and a modal wait dialog, then sends clientSource
     * and the Base64 faceBitmap. The response is observed on the main thread and tied to the
     * activity lifecycle through RxLife. Success goes to onAuthSuccess and errors go to
     * AuthErrorCallback. The camera keeps previewing while hidden.
     */
    private void uploadFaceImage(){
        surfaceLayout.setVisibility(View.GONE);
        authLayout.setVisibility(View.VISIBLE);
        topTipsView.setText(getString(R.string.df_auth_loading));
        WaitDialogBuilder mLoadingDialogBuilder = new WaitDialogBuilder(DFAuthenticationActivity.this);
        mLoadingDialogBuilder.setMessage(getString(R.string.df_loading_wait));
        mLoadingDialogBuilder.setCancelable(false);
        final LoadingDialog loadingDialog = mLoadingDialogBuilder.show();
        Log.i("x","-");
        //rxhttp api
        RxHttp.DFFaceAuthRequest("api/agent/faceAuth")
                .add("clientSource","android")
                .add("videoImageUrl", ImageUtil.encodeBase64(faceBitmap))
                .asDFSResponse(EncryptDataBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.asOnMain(this))
                .subscribe(load -> DFAuthenticationActivity.this.onAuthSuccess(loadingDialog, load),
                        new AuthErrorCallback(this, loadingDialog));
    }
    /**
     * Cancelling the timers stops a pending onFinish from uploading after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eyeTimer != null) {
            eyeTimer.cancel();
        }
        if (keepTimer != null) {
            keepTimer.cancel();
        }
    }

    @Override
    public void onError(int error, Camera camera) {

    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    // 预览帧回调
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        convertPreviewFrame(data,camera);
    }

    /**
     * Converts an NV21 frame into a JPEG at quality 50, then decodes it into an ARGB_8888 bitmap
     * stored in previewBitmap. setOneShotPreviewCallback(null) clears the current preview
     * callback, and the last line sets it again on the held camera.
     */
    public void convertPreviewFrame(byte[] data, Camera camera) {
        camera.setOneShotPreviewCallback(null);
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // NV21 is the camera's default preview format, and openCamera does not change it.
        YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, previewSize.width, previewSize.height, null);
        jpegStream = new ByteArrayOutputStream();
        yuvimage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 50, jpegStream);
        jpegBytes = jpegStream.toByteArray();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        previewBitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, opts);
        this.camera.setPreviewCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (volumeReceiver == null) {
            volumeReceiver = VolumeReceiverHelper.register(this, this);
        }
        if (topTipsView != null) {
            topTipsView.setText(R.string.df_detect_face_in);
        }
        openCamera();
    }
    @Override
    public void onStop() {
        super.onStop();
        VolumeReceiverHelper.unregister(this, volumeReceiver);
        volumeReceiver = null;
        releaseCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null)
            return;
        openCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
