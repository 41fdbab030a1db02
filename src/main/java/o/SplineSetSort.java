package o;

public final class SplineSetSort {

    /**
     * Only block is used; the other arguments have no effect. The thread is returned already
     * started.
     */
    public static Thread startThread(boolean flag1, boolean flag2, ClassLoader classLoader, String name, int value, Thunk block, int flags, Object extra) {
        ParamCheck.check(block, "");
        Thread thread = new SplineSetSort$Worker(block);
        thread.start();
        return thread;
    }

}
