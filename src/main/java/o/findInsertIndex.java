/*
 * Builder that collects a layout, a listener and a Boolean flag through chained setters that each
 * return this, then passes itself to the setHeaderInternal constructor in build. Fields never set
 * stay null.
 */
package o;

public final class findInsertIndex {
    private ActionBarOverlayLayout3 layout;
    private setOnChooseActivityListener listener;
    private Boolean flag;

    public final setHeaderInternal build() {
        return new setHeaderInternal(this, null);
    }

    public final findInsertIndex setListener(setOnChooseActivityListener setonchooseactivitylistener) {
        this.listener = setonchooseactivitylistener;
        return this;
    }

    public final findInsertIndex setFlag(Boolean bool) {
        this.flag = bool;
        return this;
    }

    public final findInsertIndex setLayout(ActionBarOverlayLayout3 actionBarOverlayLayout3) {
        this.layout = actionBarOverlayLayout3;
        return this;
    }

    /**
     * Static accessors give other classes in package o read access to the fields without instance
     * getters; because flag is a Boolean, null stays distinct from false.
     */
    static Boolean getFlag(findInsertIndex findinsertindex) {
        return findinsertindex.flag;
    }

    static setOnChooseActivityListener getListener(findInsertIndex findinsertindex) {
        return findinsertindex.listener;
    }

    static ActionBarOverlayLayout3 getLayout(findInsertIndex findinsertindex) {
        return findinsertindex.layout;
    }
}
