package o;

public final class getFinalX implements Runnable {
    private getAttributeValues$3 task;

    public getFinalX(getAttributeValues$3 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        getAttributeValues$3 task = this.task;
        delete.RemoteActionCompatParcelizer(getAttributeValues.asBinder + ".TimerTask After 250 ms, application is now foreground switch to camera");
        task.this$0.asBinder();
    }
}
