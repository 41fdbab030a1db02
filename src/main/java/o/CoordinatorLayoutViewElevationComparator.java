package o;

import java.util.EventListener;

/** A listener held in PropertyHolder's table. */
public interface CoordinatorLayoutViewElevationComparator extends EventListener {
}
