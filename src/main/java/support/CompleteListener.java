/*
 * Callback that is handed a completed Task through onComplete.
 */
package support;
import com.google.android.gms.tasks.Task;

public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
