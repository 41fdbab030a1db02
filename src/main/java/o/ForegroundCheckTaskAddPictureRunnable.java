package o;

public final class ForegroundCheckTaskAddPictureRunnable implements Runnable {
    private ForegroundCheckTask task;

    public ForegroundCheckTaskAddPictureRunnable(ForegroundCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ForegroundCheckTask task = this.task;
        Logger.info(PictureMessageControl.TAG + ".TimerTask After 250 ms, application is now foreground switch to camera");
        task.owner.requestAddPicture();
    }
}
