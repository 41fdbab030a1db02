package app;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** The safe-parcel reads of the Parcelable creators and binder stubs, under the names they call. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int validateHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectHeader(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readObjectEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeaderEnd(Parcel parcel) {
        return validateObjectHeader(parcel);
    }

    public static int readHeader(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    public static int readFieldHeader(Parcel parcel) {
        return readHeader(parcel);
    }

    public static int getFieldId(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    public static int fieldId(int header) {
        return getFieldId(header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipField(Parcel parcel, int header) {
        skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void checkEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void checkObjectEnd(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static void finishObjectHeader(Parcel parcel, int end) {
        ensureAtEnd(parcel, end);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static float readFloat(Parcel parcel, int header) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String readString(Parcel parcel, int header) {
        return createString(parcel, header);
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createParcelable(parcel, header, creator);
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static ArrayList<String> createStringList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    /** A field of fixed width: its recorded size must be the width its type takes. */
    public static void checkSize(Parcel parcel, int header, int size) {
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual + " (0x" + Integer.toHexString(actual) + ")", parcel);
        }
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return createBundle(parcel, header);
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static IBinder readBinder(Parcel parcel, int header) {
        return readIBinder(parcel, header);
    }

    /** A binder transaction's typed argument: a 0 int stands for null, else the object follows. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    /** Ends a binder transaction's read: data left over means the two sides disagree. */
    public static void finishRead(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }

    public static void finishReading(Parcel parcel) {
        finishRead(parcel);
    }
}
