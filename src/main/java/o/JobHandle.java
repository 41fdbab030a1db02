package o;

import kotlinx.coroutines.Job;

/** kotlinx's Job under the name the renamed copies use. */
public interface JobHandle extends Job {
}
