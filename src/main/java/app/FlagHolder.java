package app;

/** Holds a flag that is set from outside. */
public class FlagHolder {
    protected boolean flag;

    public void setFlag(boolean z) {
        this.flag = z;
    }
}
