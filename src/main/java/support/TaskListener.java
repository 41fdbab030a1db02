package support;

import com.google.android.gms.tasks.Task;

/**
 * Told when a task finishes; each helper passes on only the outcomes its listener wants.
 */
interface TaskListener {
    void onComplete(Task task);
}
