/*
 * Builds an ImageInfo event from the given codes and the time elapsed since startTime, then logs
 * it on the supplied VisionEventLogger under EventType.INPUT_IMAGE_CONSTRUCTION.
 */
package o;

import android.os.SystemClock;

public final class EventFactory {
    public static void record(VisionEventLogger category, int resultCode, int callbackId, long startTime, int interactionType, int status, int experience, int featureId) {
        category.logEvent(createEvent(resultCode, callbackId, startTime, interactionType, status, experience, featureId), EventType.INPUT_IMAGE_CONSTRUCTION);
    }

    // The event carries the time elapsed since startTime.
    private static ImageInfo createEvent(int resultCode, int callbackId, long startTime, int interactionType, int status, int experience, int featureId) {
        // startTime must be an elapsedRealtime reading: a start of 1000 and a current reading of
        // 1250 give 250. experience is passed before interactionType here.
        return new ImageInfo(resultCode, callbackId, experience, interactionType, status, SystemClock.elapsedRealtime() - startTime, featureId);
    }
}
