package o;

/** The name o/NetworkConnectionInfo.java gives datatransport-cct's NetworkConnectionInfo (its types and Builder come with it). */
public abstract class NetworkConnectionInfoBase extends com.google.android.datatransport.cct.internal.NetworkConnectionInfo {
}
