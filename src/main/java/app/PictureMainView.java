package app;

/** The picture screen's main view; told when a dialog over it closes (MainViewDismissListener). */
public interface PictureMainView {
    void onDialogDismissed();
}
