/*
 * Exposes framework MediaDescription reads, parceling and building through static helpers typed as
 * Object. Each getter casts its argument to MediaDescription and returns that field as is.
 * BuilderHelper wraps MediaDescription.Builder in the same way: create a builder, mutate it with
 * the setters, then call build. Parceling round-trips through writeToParcel2 and createFromParcel,
 * which use the framework's own format.
 */
package o;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionHelper {
    public static String getMediaId(Object obj) {
        return ((MediaDescription) obj).getMediaId();
    }

    public static CharSequence getTitle(Object obj) {
        return ((MediaDescription) obj).getTitle();
    }

    public static CharSequence getSubtitle(Object obj) {
        return ((MediaDescription) obj).getSubtitle();
    }

    public static CharSequence getDescription(Object obj) {
        return ((MediaDescription) obj).getDescription();
    }

    public static Bitmap getIconBitmap2(Object obj) {
        return ((MediaDescription) obj).getIconBitmap();
    }

    public static Uri getIconUri2(Object obj) {
        return ((MediaDescription) obj).getIconUri();
    }

    public static Bundle getExtras3(Object obj) {
        return ((MediaDescription) obj).getExtras();
    }

    public static void writeToParcel2(Object obj, Parcel parcel, int i) {
        ((MediaDescription) obj).writeToParcel(parcel, i);
    }

    /**
     * Reads through the framework CREATOR, so the parcel must be positioned where writeToParcel2
     * began writing.
     */
    public static Object createFromParcel(Parcel parcel) {
        return MediaDescription.CREATOR.createFromParcel(parcel);
    }

    public static class BuilderHelper {
        /**
         * The builder comes back as Object; pass it to the setters below and then to build, which
         * returns a MediaDescription as Object.
         */
        public static Object createBuilder() {
            return new MediaDescription.Builder();
        }

        /**
         * The setters discard the framework builder's return value and change the passed builder
         * in place.
         */
        public static void setMediaId(Object obj, String str) {
            ((MediaDescription.Builder) obj).setMediaId(str);
        }

        public static void setTitle(Object obj, CharSequence charSequence) {
            ((MediaDescription.Builder) obj).setTitle(charSequence);
        }

        public static void setSubtitle(Object obj, CharSequence charSequence) {
            ((MediaDescription.Builder) obj).setSubtitle(charSequence);
        }

        public static void setDescription(Object obj, CharSequence charSequence) {
            ((MediaDescription.Builder) obj).setDescription(charSequence);
        }

        public static void setIconBitmap2(Object obj, Bitmap bitmap) {
            ((MediaDescription.Builder) obj).setIconBitmap(bitmap);
        }

        public static void setIconUri2(Object obj, Uri uri) {
            ((MediaDescription.Builder) obj).setIconUri(uri);
        }

        public static void setExtras2(Object obj, Bundle bundle) {
            ((MediaDescription.Builder) obj).setExtras(bundle);
        }

        public static Object build(Object obj) {
            return ((MediaDescription.Builder) obj).build();
        }
    }
}
