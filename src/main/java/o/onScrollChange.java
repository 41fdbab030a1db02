/*
 * Runnable that calls MediaMetadataCompat on the stored setView whenever it runs.
 */
package o;

final class onScrollChange implements Runnable {

    final setView view;

    onScrollChange(setView setview) {
        this.view = setview;
    }

    @Override
    public final void run() {
        this.view.MediaMetadataCompat();
    }
}
