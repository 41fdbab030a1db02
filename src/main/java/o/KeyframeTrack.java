/*
 * Groups position keyframes and a list of keyframes with a parent track, so tracks can form a
 * chain through parent. Only parent is not passed to the null checks.
 */
package o;

import java.util.List;

public final class KeyframeTrack {
    public final List<Keyframe> keys;
    public final PositionKeyframes positionKeyframes;
    public final KeyframeTrack parent;

    public KeyframeTrack(PositionKeyframes positionKeyframes, List<? extends Keyframe> list, KeyframeTrack parent) {
        NullChecks.checkNotNull(positionKeyframes, "");
        NullChecks.checkNotNull(list, "");
        this.positionKeyframes = positionKeyframes;
        // The list is kept as given and is not copied, so later changes made through the caller's
        // reference show up in keys.
        this.keys = (List<Keyframe>) list;
        this.parent = parent;
    }
}
