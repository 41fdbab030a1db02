package o;

import com.google.android.gms.common.Feature;

/** Features a Play services client asks the service for. */
final class ApiFeatures {
    static final Feature[] moduleInstallFeatures = {new Feature("moduleinstall", 7)};
}
