/*
 * Interface that joins two parent interfaces, narrows one inherited method to return getFrame, and
 * adds three boolean queries and one returning ClassModality.
 */
package o;

public interface LayoutStateSource extends TransitionExternalSyntheticLambda2, setKeyAttribute {
    @Override
    getFrame MediaBrowserCompatSearchResultReceiver();

    boolean MediaMetadataCompat();

    boolean MediaSessionCompatQueueItem();

    boolean RatingCompat();

    ClassModality onConnectionSuspended();
}
