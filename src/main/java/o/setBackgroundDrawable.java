package o;

final class setBackgroundDrawable implements getIcon.read {
    private final removeOnMenuVisibilityListener holder;

    /**
     * Passes every item of holder.asInterface to holder.onTransact.read with 1, then returns null.
     */
    @Override
    public final Object asBinder() {
        removeOnMenuVisibilityListener target = this.holder;
        for (Rattr item : target.asInterface.asInterface()) {
            target.onTransact.read(item, 1);
        }
        return null;
    }

    setBackgroundDrawable(removeOnMenuVisibilityListener holder) {
        this.holder = holder;
    }
}
