/*
 * Shows a live preview from a camera that is not front-facing in a TextureView through the Camera2
 * API, and can freeze the current frame into a still bitmap that is sent to observers. createView
 * builds the view and starts a background handler thread. When the texture's surface becomes
 * available, openCamera picks a camera, sets up a JPEG ImageReader and requests the device. The
 * state callback then builds a preview session with a repeating request. Surface size changes and
 * orientation updates from an OrientationLiveData schedule a delayed timer that recomputes the
 * texture transform. A one-permit semaphore keeps closeCamera from running while an open is in
 * progress, and failures reach observers as Bundles whose "result" is "fail".
 */
package com.taltelor.evolve.ui.controls;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.taltelor.evolve.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import o.Logger;
import util.CameraObservable;

/**
 * Listens to the lifecycle of its own TextureView surface, and observes orientation values so the
 * preview transform can be redone after the device turns.
 */
public class Camera2ApiStreamingView implements ICameraStreamView, TextureView.SurfaceTextureListener, Observer {
    private static final String TAG = Camera2ApiStreamingView.class.getSimpleName();

    /**
     * Created in createView. Its transform matrix is replaced on every refresh, and captureBitmap
     * copies its frame.
     */
    TextureView textureView;
    /**
     * Shows the frozen frame or a bitmap set from outside. It and textureView are toggled so that
     * only one of them is visible.
     */
    private ImageView theImage;
    private FrameLayout mCameraPreviewFrame = null;
    private String mCameraId;
    private CameraCaptureSession mCaptureSession;
    private CameraDevice mCameraDevice;
    private ImageReader mImageReader;
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CaptureRequest mPreviewRequest;
    private Context mContext;
    /**
     * Set true once openCamera has issued its request, and while captureBitmap shows the live
     * preview. Set false when a frame is frozen or a still bitmap is set. It gates onChanged and
     * the reopen branch of onSurfaceTextureSizeChanged.
     */
    boolean cameraRunning = false;
    /**
     * Observers get Bundles: "fail" with a "reason" from notifyError, or a "bitmap" from
     * captureBitmap.
     */
    CameraObservable observable = new CameraObservable();
    /**
     * Last size reported by the surface listener. startCamera reuses it when it reopens the
     * camera.
     */
    int surfaceWidth;
    int surfaceHeight;

    /**
     * Camera device callbacks and repeating requests are delivered on this thread's looper. It is
     * created in createView and quit in end.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;

    private OrientationLiveData orientationLiveData;

    /**
     * Sends every observer a Bundle with "result" set to "fail" and the given reason.
     */
    private void notifyError(String reason){
        Logger.debug(TAG + ".notifyError");
        Bundle message = new Bundle();
        message.putString("result", "fail");
        message.putString("reason", reason);
        observable.notifyObservers(message);
    }

    /**
     * The device opens asynchronously. The result arrives here on the background handler, and only
     * onError tells observers.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull final CameraDevice cameraDevice) {
            Logger.debug(TAG + ".CameraDevice.StateCallback.onOpened");
            // Returns the permit that openCamera took before its request, so a waiting closeCamera
            // can proceed.
            mCameraOpenCloseLock.release();
            mCameraDevice = cameraDevice;
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull final CameraDevice cameraDevice) {
            Logger.debug(TAG + ".CameraDevice.StateCallback.onDisconnected");
            // A device that never reached onOpened is not the stored one, so the permit held since
            // openCamera is returned here. A device that had opened already gave its permit back
            // in onOpened.
            if (mCameraDevice != cameraDevice) {
                mCameraOpenCloseLock.release();
            }
            cameraDevice.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull final CameraDevice cameraDevice, final int error) {
            Logger.debug(TAG + ".CameraDevice.StateCallback.onError");
            if (mCameraDevice != cameraDevice) {
                mCameraOpenCloseLock.release();
            }
            cameraDevice.close();
            mCameraDevice = null;
            notifyError("Could not initialize camera");
        }
    };

    private final ImageReader.OnImageAvailableListener mOnImageAvailableListener = reader->{};

    /**
     * One permit. openCamera takes it before requesting the device, and closeCamera blocks on it,
     * so a close waits until a pending open resolves.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);

    private Integer mSensorOrientation = 0;

    /**
     * Walks the camera ids in the order the manager lists them. For the first camera that is not
     * front-facing and has a stream map, it creates the reader, records the id, applies the
     * texture transform and returns. width and height are used only as a fallback JPEG size.
     * Exceptions are logged, and mCameraId keeps its previous value.
     */
    private void setUpCameraOutputs(int width, int height) {
        Activity activity = getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                CameraCharacteristics characteristics
                        = manager.getCameraCharacteristics(cameraId);

                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // A camera that does not report LENS_FACING is not skipped.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    continue;
                }

                StreamConfigurationMap map = characteristics.get(
                        CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (map == null) {
                    continue;
                }

                // The reader takes the largest supported JPEG size, or the surface size when the
                // camera lists none, and holds at most two JPEG images. Its surface must be part of
                // the capture session created later.
                if (mImageReader != null) {
                    // Closes the reader from an earlier open before it is replaced.
                    mImageReader.close();
                }
                Size[] jpegSizes = map.getOutputSizes(ImageFormat.JPEG);
                // Compares by pixel area in long arithmetic, so the product cannot overflow int.
                // 4000x3000 (12,000,000) beats 4032x2268 (9,144,576).
                Size jpegSize = jpegSizes == null || jpegSizes.length == 0 ? new Size(width, height)
                        : Collections.max(Arrays.asList(jpegSizes),
                        (a, b) -> Long.signum((long) a.getWidth() * a.getHeight()
                                - (long) b.getWidth() * b.getHeight()));
                mImageReader = ImageReader.newInstance(jpegSize.getWidth(), jpegSize.getHeight(),
                                ImageFormat.JPEG, 2);

                mCameraId = cameraId;
                mSensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

                //determine the rotation of the screen
                int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();

                // Needs the surface texture. If it is not yet available, the transform logs a
                // warning and returns.
                setTextureTransform(characteristics);

                Logger.debug(TAG + "setUpCameraOutputs >> ** Orientations sensor = " + mSensorOrientation + "disp = " + displayRotation);
                return;
            }
        } catch (Exception e) {
            Logger.error(TAG + "setUpCameraOutputs", e);
        }
    }

    /**
     * Holds at most one pending refresh timer.
     */
    private Timer refresher;
    /**
     * After delay milliseconds, recomputes the texture transform on the timer's own thread. A new
     * call cancels the pending timer, so a burst of size or orientation changes ends in a single
     * refresh.
     */
    private void scheduleRefresh(CameraCharacteristics characteristics, int delay){
        if(refresher !=null){
            refresher.cancel();
            refresher = null;
        }
        final Timer timer = new Timer();
        refresher = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling the one-shot timer ends its thread. The field is cleared only if no
                // newer timer has replaced this one.
                timer.cancel();
                if (refresher == timer) {
                    refresher = null;
                }
                Logger.debug(TAG + " refreshing camera");
                synchronized (this) {
                    try {
                        setTextureTransform(characteristics);
                        textureView.refreshDrawableState();
                    } catch (Exception e) {
                        Logger.error(TAG + ".scheduleRefresh.run", e);
                    }
                }
            }
        }, delay);
    }

    /**
     * Checks the permission, selects a camera and requests the device. Opening then continues in
     * mStateCallback.onOpened. This method also replaces the orientation observer and marks the
     * camera as running.
     */
    private void openCamera(int width, int height) {
        Logger.debug(TAG + ".openCamera w="+width+" h="+height);
        // A missing permission is reported to observers; it is not requested here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            notifyError("Could not initialize camera, permission denied.");
            return;
        }
        setUpCameraOutputs(width, height);
        Activity activity = getActivity();
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        boolean lockTaken = false;
        try {
            // The permit is released by whichever state callback fires first (opened, disconnected
            // or error), or by the catch below if the open request itself throws. It stops a close
            // from running while an open is still in progress. A
            // timeout throws into the catch below, which reports the failure to observers.
            if (!mCameraOpenCloseLock.tryAcquire(5000, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            // lockTaken is true only between the acquire and the open request. After the request
            // returns, the state callbacks own the permit.
            lockTaken = true;
            manager.openCamera(mCameraId, mStateCallback, mBackgroundHandler);
            lockTaken = false;

            CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraId);
            // Removing the earlier observer keeps a single orientation source feeding onChanged
            // across reopens.
            if (orientationLiveData != null) {
                orientationLiveData.removeObserver(this);
            }
            orientationLiveData = new com.taltelor.evolve.ui.controls.OrientationLiveData(mContext, characteristics);
            // mContext must be an AppCompatActivity for this cast. As lifecycle owner, it removes
            // the observer when the activity is destroyed.
            orientationLiveData.observe((AppCompatActivity)mContext, this);

            // Set as soon as the request is issued, before the device has actually opened.
            cameraRunning = true;
        } catch(Exception e){
            // Releases only when the exception came after the acquire but before the request was
            // handed to the camera.
            if (lockTaken) {
                mCameraOpenCloseLock.release();
            }
            Logger.error(TAG + ".openCamera ", e);
            notifyError("Could not initialize camera");
        }
    }

    /**
     * Waits for any open in progress. It then closes the session, the device and the reader, drops
     * the orientation observer and cancels a pending refresh. The permit is released in finally.
     */
    private void closeCamera() {
        Logger.debug(TAG + ".closeCamera");
        try {
            // Blocks with no timeout until the open callbacks or the open's own catch release the
            // permit.
            mCameraOpenCloseLock.acquire();
            if (mCaptureSession != null) {
                try {
                    // A failure to close the session is swallowed, so the device still gets
                    // closed.
                    mCaptureSession.close();
                }
                catch (Exception e){
                    // ignored
                }
                mCaptureSession = null;
            }
            if (mCameraDevice != null) {
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (null != mImageReader) {
                mImageReader.close();
                mImageReader = null;
            }
            if(orientationLiveData!= null){
                try {
                    orientationLiveData.removeObserver(this);
                }
                catch (Exception e){
                    // LiveData only allows removeObserver on the main thread. A call from another
                    // thread throws, and here it is only logged.
                    Logger.error(TAG + " orientationLiveData.removeObserver could not happen, is this a BG thread? error is " + e.getMessage());
                }
            }
            if(refresher!=null){
                try {
                    refresher.cancel();
                    refresher = null;
                }
                catch (Exception e){
                    // ignored
                }
            }
        } catch (InterruptedException e) {
            Logger.debug(TAG + ".closeCamera ", e);
        } finally {
            mCameraOpenCloseLock.release();
        }
    }

    @Override
    public View createView(Context context, int currentDeviceOrientation, int newDeviceOrientation) {
        Logger.debug(TAG + ".createView");
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.camera_streaming_layout, null);

        rectangleButton = view.findViewById(R.id.rect_button);
        rectangleButton.bringToFront();
        rectangleButton.setVisibility(View.GONE);

        theImage = view.findViewById(R.id.theImage);

        LinearLayout previewBox = view.findViewById(R.id.previewBox);
        imagePreview = view.findViewById(R.id.image_preview);

        mCameraPreviewFrame = view.findViewById(R.id.cameraPreview);
        mCameraPreviewFrame.setVisibility(View.GONE);

        // Built in code and appended to previewBox, with this object as its listener.
        textureView = new AutoFitTextureView(mContext);
        textureView.setSurfaceTextureListener(this);
        previewBox.addView(textureView);

        //be 100% sure its closed
        if(mBackgroundThread != null) {
            stopBackgroundThread();
        }
        startBackgroundThread();

        return view;
    }

    /**
     * mBackgroundHandler stays null until this runs.
     */
    private void startBackgroundThread() {
        Logger.debug(TAG + ".startBackgroundThread");
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    /**
     * quitSafely lets messages that are already due run, and join waits for the thread to end. On
     * interruption, both fields keep their values.
     */
    private void stopBackgroundThread() {
        Logger.debug(TAG + ".stopBackgroundThread");
        if(mBackgroundThread == null) return;
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            Logger.debug(TAG + ".stopBackgroundThread", e);
        }
    }

    /**
     * Called from onOpened with mCameraDevice set. Builds a preview request that targets the
     * texture surface and asks for a session with both the texture and reader surfaces. A null
     * handler delivers session callbacks on the calling thread's looper.
     */
    private void createCameraPreviewSession() {
        Logger.debug(TAG + ".createCameraPreviewSession");
        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture == null) {
                Logger.warn(TAG + ".createCameraPreviewSession texture not available");
                return;
            }
            // Create a CaptureRequest.Builder for a preview capture request.
            mPreviewRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

            // Create a surface for the textureview to preview the data from the camera.
            Surface surface = new Surface(texture);

            // Use preview capture parameters for this preview
            mPreviewRequestBuilder.addTarget(surface);

            // Create a CaptureSession for camera preview.
            mCameraDevice.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {

                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                            Logger.debug(TAG + ".CameraCaptureSession.onConfigured");
                            // The camera is already closed, leave
                            if (null == mCameraDevice) {
                                return;
                            }

                            // When the session is ready, we start displaying the preview.
                            mCaptureSession = cameraCaptureSession;
                            try {
                                // Auto focus
                                mPreviewRequestBuilder.set(
                                        CaptureRequest.CONTROL_AF_MODE,
                                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                                mPreviewRequest = mPreviewRequestBuilder.build();
                                // With no capture callback, frames keep flowing to the texture
                                // until the session is closed or the request is replaced.
                                mCaptureSession.setRepeatingRequest(mPreviewRequest,
                                        null, mBackgroundHandler);
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                                notifyError("Could not initialize camera");
                            }
                        }

                        @Override
                        public void onConfigureFailed(
                                @NonNull CameraCaptureSession cameraCaptureSession) {
                            Logger.warn(TAG + ".onConfigureFailed ");
                            notifyError("Could not initialize camera");
                        }
                    }, null
            );
        } catch (CameraAccessException e) {
            e.printStackTrace();
            notifyError("Could not initialize camera");
        }
    }

    /**
     * Sizes the texture buffer to the first listed preview size, then builds a scale and rotation
     * matrix about the view centre. The preview then fills the view at the current display
     * rotation.
     */
    void setTextureTransform(CameraCharacteristics characteristics){
        Size previewSize = getPreviewSize(characteristics);

        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();

        int rotation = getCameraSensorOrientation(characteristics);
        if (textureView == null) return;

        SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
        if (surfaceTexture == null) {
            Logger.warn(TAG + ".setTextureTransform texture not available");
            return;
        }

        surfaceTexture.setDefaultBufferSize(previewWidth, previewHeight);

        RectF surfaceRect = new RectF(0f, 0f, textureView.getWidth(), textureView.getHeight());

        float displayRotation = 0f;
        try {
            displayRotation = getDisplayRotation();
        } catch (Exception e) {
            // no display attached yet, keep 0
        }

        float bufferWidth;
        float bufferHeight;
        // Example: sensor 90 gives rotation 270, and display 0 leaves 270 % 180 = 90. So a
        // 1920x1080 preview is treated as a 1080x1920 buffer.
        if ((rotation - displayRotation) % 180f == 0f) {
            bufferWidth = previewWidth;
            bufferHeight = previewHeight;
        } else {
            bufferWidth = previewHeight;
            bufferHeight = previewWidth;
        }

        float surfaceRatio = surfaceRect.width() / surfaceRect.height();
        float bufferRatio = bufferWidth / bufferHeight;

        PointF scale;
        // Continuing the example in a 1080x2220 view: surfaceRatio 0.486 < bufferRatio 0.5625. So
        // scale.x = 2220/1080 * 1080/1920 = 1.15625 and scale.y = 1, with no rotation.
        if (surfaceRatio < bufferRatio) {
            scale = new PointF(
                surfaceRect.height() / surfaceRect.width() * ((float) previewHeight / previewWidth),
                1f
            );
        } else {
            scale = new PointF(
                1f,
                surfaceRect.width() / surfaceRect.height() * ((float) previewWidth / previewHeight)
            );
        }

        // Landscape display example: a 2220x1080 view at display 90 with sensor 90. The buffer
        // stays 1920x1080 and the else branch gives scale.y 3.654. flipS = 1080/1920 = 0.5625,
        // which yields 0.5625 by 2.056.
        if (displayRotation % 180f != 0f) {
            float flipS;
            if (surfaceRatio < bufferRatio) {
                flipS = bufferRatio;
            } else {
                flipS = bufferHeight / bufferWidth;
            }
            scale.x *= flipS;
            scale.y *= flipS;
        }

        Matrix matrix = new Matrix();
        matrix.setScale(scale.x, scale.y, surfaceRect.centerX(), surfaceRect.centerY());

        if (displayRotation != 0f) {
            // Turns the content back by the display rotation, about the view centre.
            matrix.postRotate(0f - displayRotation, surfaceRect.centerX(), surfaceRect.centerY());
        }

        textureView.setTransform(matrix);
    }

    /**
     * Maps the Surface rotation constants to degrees. getDisplay returns null when the view is not
     * attached, so the call throws, and setTextureTransform keeps 0.
     */
    int getDisplayRotation() {
        int rot = textureView.getDisplay().getRotation();
        switch (rot) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Takes the first entry of the SurfaceTexture output sizes in the map's own order, with no
     * sorting or fitting to the view.
     */
    Size getPreviewSize(CameraCharacteristics characteristics) {
        StreamConfigurationMap scalerStreamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        return scalerStreamMap.getOutputSizes(SurfaceTexture.class)[0];
    }

    /**
     * Complements the sensor angle: 90 gives 270, 270 gives 90, and 0 or a missing value gives 0.
     */
    int getCameraSensorOrientation(CameraCharacteristics characteristics) {
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return (360 - (sensorOrientation != null ? sensorOrientation : 0)) % 360;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger.debug(TAG + ".onSurfaceTextureAvailable");
        surfaceWidth = width;
        surfaceHeight = height;
        openCamera(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Logger.debug(TAG + ".onSurfaceTextureSizeChanged");
        surfaceWidth = width;
        surfaceHeight = height;
        if(mCameraDevice !=null) {
            CameraManager manager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            try {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraId);
                scheduleRefresh(characteristics, 1000);
            } catch (Exception e) {
                Logger.error(TAG + ".onSurfaceTextureSizeChanged",e);
            }
        }
        else if(!cameraRunning){ //not running, restart
            openCamera(width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Logger.debug(TAG + ".onSurfaceTextureDestroyed");
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * Opens now if the surface is ready. Otherwise it re-registers the listener, so
     * onSurfaceTextureAvailable opens the camera later.
     */
    private void startCamera(){
        Logger.debug(TAG + ".startCamera");
        if (textureView.isAvailable()) {
            openCamera(surfaceWidth, surfaceHeight);
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    ImageView imagePreview;
    Button rectangleButton;

    @Override
    public void captureText(boolean enabled) {
        throw new RuntimeException("not implemented");
    }

    @Override
    public void captureBitmap(boolean stop) {
        Logger.debug(TAG + ".captureBitmap " + stop);

        if(stop && cameraRunning){
            cameraRunning = false;
            Bitmap bitmap = textureView.getBitmap();
            // Copies the frame with the view's current transform matrix applied and filtering on.
            Bitmap dstBmp =  Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), textureView.getTransform(null),true);
            theImage.setImageBitmap(dstBmp);
            textureView.setVisibility(View.GONE);
            theImage.setVisibility(View.VISIBLE);

            Bundle message = new Bundle();
            message.putString("result", "sucess");
            message.putParcelable("bitmap", dstBmp);
            observable.notifyObservers(message);
        }
        else{
            cameraRunning = true;
            textureView.setVisibility(View.VISIBLE);
            theImage.setVisibility(View.GONE);
            imagePreview.setVisibility(View.GONE);
            if(mCameraDevice ==null){
                startCamera();
            }
        }
    }

    @Override
    public void setStillBitmap(Bitmap bitmap) {
        cameraRunning = false;
        theImage.setImageBitmap(bitmap);
        textureView.setVisibility(View.GONE);
        theImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void switchFlash(boolean flash){
        if(mCameraDevice ==null || mPreviewRequestBuilder == null || mCaptureSession == null){
            Logger.warn(TAG + ".switchFlash not initialized");
            return;
        }
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE,
                flash ? CaptureRequest.FLASH_MODE_TORCH :
                        CaptureRequest.FLASH_MODE_OFF);
        try {
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                    null,
                    mBackgroundHandler);
        } catch (CameraAccessException e) {
            Logger.error(TAG + ".switchFlash", e);
        }
    }

    @Override
    public void end(){
        Logger.debug(TAG + ".end");
        switchFlash(false);
        closeCamera();
        stopBackgroundThread();
    }

    @Override
    public void addObserver(java.util.Observer o){
        observable.addObserver(o);
    }

    @Override
    public void removeObserver(java.util.Observer o){
        observable.deleteObserver(o);
    }

    /**
     * Get the {@link Activity} that the view was created in.
     */
    Activity getActivity() {
        // mContext must be an Activity, or the cast throws ClassCastException.
        Context context = mContext;
        return (Activity) context;
    }

    /**
     * Last orientation acted on; starts at 0.
     */
    int orientation = 0;

    @Override
    public void onChanged(Object o) {
        int newOrientation = (int)o;
        if(!cameraRunning || newOrientation == orientation) return;

        Logger.debug(TAG + ".onChanged " + orientation + " >> " + newOrientation);

        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(mCameraId);
            scheduleRefresh(characteristics, 2000);
            }catch(Exception e){
            Logger.debug(TAG + "onChanged", e);
        }
        orientation = newOrientation;
    }
}
