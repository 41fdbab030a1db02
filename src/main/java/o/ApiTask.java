package o;

/** A queued Play services API call; the type says which kind of call it is. */
public abstract class ApiTask {
    public final int type;

    public ApiTask(int type) {
        this.type = type;
    }
}
