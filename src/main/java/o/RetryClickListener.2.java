/*
 * Dialog click handler that, whichever button is pressed, reports an event named from the host's
 * prefix plus ".invalid.retry" and then asks the host to retry.
 */
package o;

public final class RetryClickListener implements android.content.DialogInterface.OnClickListener {
    public RetryClickListener(final app.RetryHost retryHost) {
        this.owner = retryHost;
    }

    private app.RetryHost owner;
    
    @Override
    public final void onClick(final android.content.DialogInterface dialogInterface, final int n) {
        final app.RetryHost retryHost = this.owner;
      retryHost.handleEvent(new StringBuilder().append(retryHost.eventPrefix).append(".invalid.retry").toString());
      retryHost.retry();

    }
}
