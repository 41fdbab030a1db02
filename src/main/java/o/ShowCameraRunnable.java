package o;

/**
 * Runs on the UI thread once the app is in the foreground: asks for the camera page.
 */
public final class ShowCameraRunnable implements Runnable {
    private final ForegroundCheckTask owner;

    public ShowCameraRunnable(ForegroundCheckTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        owner.owner.requestAddPicture();
    }
}
