/*
 * Keeps four constructor values and, on read, turns them into a result through a chain of
 * builders. The id, config and fixed booleans go into a restoreToolbarHierarchyState, the
 * resources give an image format and flags, and the view supplies further inputs.
 * setActivitySorter gathers these parts before setChildFrame.asInterface wraps the final access200
 * builder.
 */
package o;

public final class FilterSupplier implements onLongClick {
    private MenuPopupWindowMenuDropDownListView view;
    private long id;
    private ActionBarOverlayLayout3 config;
    private ListPopupWindow1 resources;

    @Override
    public final ActivityChooserViewActivityChooserViewAdapter read() {
        MenuPopupWindowMenuDropDownListView view = this.view;
        long id = this.id;
        ActionBarOverlayLayout3 config = this.config;
        ListPopupWindow1 resources = this.resources;
        setActivitySorter sorter = new setActivitySorter();
        restoreToolbarHierarchyState state = new restoreToolbarHierarchyState();
        state.asBinder(Long.valueOf(id));
        state.onTransact(config);
        state.onTransact(Boolean.valueOf(MenuPopupWindowMenuDropDownListView.asInterface));
        Boolean flag = Boolean.TRUE;
        state.asInterface(flag);
        state.asBinder(flag);
        sorter.asInterface(state.read());
        int formatCode = setIsClippedToScreen.read(resources);
        int flags = setIsClippedToScreen.asInterface(resources);
        onWindowSystemUiVisibilityChanged builder = new onWindowSystemUiVisibilityChanged();
        // Maps the format code to a pullChildren constant: -1 to BITMAP, 35 to YUV_420_888,
        // 842094169 to YV12, 16 to NV16, 17 to NV21, and anything else to UNKNOWN_FORMAT; for
        // example, 17 yields NV21.
        builder.read(formatCode != -1 ? formatCode != 35 ? formatCode != 842094169 ? formatCode != 16 ? formatCode != 17 ? pullChildren.UNKNOWN_FORMAT : pullChildren.NV21 : pullChildren.NV16 : pullChildren.YV12 : pullChildren.YUV_420_888 : pullChildren.BITMAP);
        builder.read(Integer.valueOf(flags));
        sorter.RemoteActionCompatParcelizer(builder.asInterface());
        setDefaultActivity activityBuilder = new setDefaultActivity();
        activityBuilder.asBinder(setTouchModal.onTransact(view.onTransact.IconCompatParcelizer()));
        sorter.asInterface(activityBuilder.RemoteActionCompatParcelizer());
        // Taken only after the state, format and activity parts have been passed to the sorter.
        getHistoryMaxSize size = sorter.RemoteActionCompatParcelizer();
        access200 accessBuilder = new access200();
        // A true result from the view selects TYPE_THICK, and false selects TYPE_THIN.
        accessBuilder.asBinder(view.onTransact.RemoteActionCompatParcelizer() ? ActionBarOverlayLayoutLayoutParams.TYPE_THICK : ActionBarOverlayLayoutLayoutParams.TYPE_THIN);
        accessBuilder.RemoteActionCompatParcelizer(size);
        return setChildFrame.asInterface(accessBuilder);
    }

    public FilterSupplier(MenuPopupWindowMenuDropDownListView recorderView, long recordingDurationMs, ActionBarOverlayLayout3 resultsListener, ListPopupWindow1 supportedImageFormats) {
        this.view = recorderView;
        this.id = recordingDurationMs;
        this.config = resultsListener;
        this.resources = supportedImageFormats;
    }
}
