/*
 * Publishes, as LiveData, the rotation in degrees between the camera sensor and the device's
 * current physical orientation. The OrientationEventListener runs only while the LiveData has
 * active observers. Each reading is snapped to a rotation index from 0 to 3, converted by
 * Companion.computeRelativeRotation using the given camera characteristics, and posted only when
 * it differs from the current value.
 */
package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.OrientationEventListener;

import androidx.lifecycle.LiveData;

import java.util.Objects;

public class OrientationLiveData extends LiveData<Integer> {

    private final OrientationEventListener listener;

    @Override
    public void onActive() {
        super.onActive();
        listener.enable();
    }

    @Override
    public void onInactive() {
        super.onInactive();
        listener.disable();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        // Computes rotation required to transform from the camera sensor orientation to the
        // device's current orientation in degrees.
        private int computeRelativeRotation(CameraCharacteristics characteristics, int surfaceRotation) {

            // Reverse device orientation for cameras that are not front-facing

            Object o1 = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            Objects.requireNonNull(o1);
            Objects.requireNonNull(o1, "");
            // Unboxes the Integer sensor orientation, which is expected to be 0, 90, 180 or 270.
            int sensorOrientation = (int) o1;

            int deviceOrientation = 0;

            // Indices 0 to 3 map to 0, 90, 180 and 270 degrees; any other value leaves 0.
            switch (surfaceRotation) {
                case 0:
                    deviceOrientation = 0;
                    break;
                case 1:
                    deviceOrientation = 90;
                    break;
                case 2:
                    deviceOrientation = 180;
                    break;
                case 3:
                    deviceOrientation = 270;
                    break;
            }

            Number lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // A missing lens-facing value is handled like a back-facing camera, so the device
            // angle is negated.
            if (lensFacing == null || lensFacing.intValue() != CameraCharacteristics.LENS_FACING_FRONT) {
                deviceOrientation *= -1;
            }

            // Adding 360 keeps the result non-negative. For example, sensor 90 on a back camera at
            // index 1 gives (90 + 90 + 360) % 360 = 180.
            return (sensorOrientation - deviceOrientation + 360) % 360;
        }

    }

    public OrientationLiveData(Context context, final CameraCharacteristics characteristics) {

        Objects.requireNonNull(context, "");
        Objects.requireNonNull(characteristics, "");

        // The listener is built on the application context rather than on the context that was
        // passed in.
        listener = new OrientationEventListener(context.getApplicationContext()) {

            @Override
            public void onOrientationChanged(int orientation) {

                int surfaceRotation = 0;

                // Readings run 0 to 359, or -1 when unknown. Values of 45 or less, above 315, and
                // -1 all map to index 0; for example, 100 maps to 1.
                if (orientation > 45) {
                    if (orientation <= 135) {
                        surfaceRotation = 1;
                    } else if (orientation <= 225) {
                        surfaceRotation = 2;
                    } else if (orientation <= 315) {
                        surfaceRotation = 3;
                    }
                }

                int relative = Companion.computeRelativeRotation(characteristics, surfaceRotation);

                if (null == OrientationLiveData.this.getValue()
                        || relative != OrientationLiveData.this.getValue()) {
                    // postValue delivers the new angle to observers on the main thread.
                    OrientationLiveData.this.postValue(relative);
                }

            }
        };
    }

}
