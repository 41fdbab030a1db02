package o;

import java.util.Set;

/** Holds a set of targets, or null when its targets are not known. */
public interface TargetHolder {
    Set<TargetItem> getTargets();
}
