/*
 * Immutable value that pairs a network type with a mobile subtype, either of which may be null.
 * Instances come only from the nested Builder, because the constructor is private. equals and
 * hashCode both let a null field match only null, so the two stay consistent.
 */
package o;

final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    private final NetworkConnectionInfoBase.NetworkType networkType;
    private final NetworkConnectionInfoBase.MobileSubtype mobileSubtype;

    private NetworkConnectionInfo(NetworkConnectionInfoBase.NetworkType networkType, NetworkConnectionInfoBase.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final NetworkConnectionInfoBase.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final NetworkConnectionInfoBase.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    /**
     * Compares against any NetworkConnectionInfoBase through its getters, so another NetworkConnectionInfoBase implementation with equal
     * values is equal too.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result;
            if (other instanceof NetworkConnectionInfoBase) {
                NetworkConnectionInfoBase that = (NetworkConnectionInfoBase) other;
                NetworkConnectionInfoBase.NetworkType ownNetworkType = this.networkType;
                if (ownNetworkType != null ? ownNetworkType.equals(that.getNetworkType()) : that.getNetworkType() == null) {
                    NetworkConnectionInfoBase.MobileSubtype ownMobileSubtype = this.mobileSubtype;
                    if (ownMobileSubtype != null ? ownMobileSubtype.equals(that.getMobileSubtype()) : that.getMobileSubtype() == null) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public final int hashCode() {
        NetworkConnectionInfoBase.NetworkType ownNetworkType = this.networkType;
        int mobileSubtypeHash = 0;
        int networkTypeHash;
        if (ownNetworkType == null) {
            networkTypeHash = 0;
        } else {
            networkTypeHash = ownNetworkType.hashCode();
        }

        NetworkConnectionInfoBase.MobileSubtype ownMobileSubtype = this.mobileSubtype;
        if (ownMobileSubtype != null) {
            mobileSubtypeHash = ownMobileSubtype.hashCode();
        }

        // Multiplication binds before XOR, so this computes ((a ^ 1000003) * 1000003) ^ b in
        // wrapping int arithmetic. With both fields null it gives 1000003 * 1000003 =
        // 1000006000009, which wraps to -721379959.
        return (networkTypeHash ^ 1000003) * 1000003 ^ mobileSubtypeHash;
    }

    /**
     * The setters return the builder for chaining, and no field is required: unset fields stay
     * null. build can be called repeatedly, and each call makes a new instance from the current
     * fields.
     */
    public static final class Builder extends NetworkConnectionInfoBase.Builder {
        private NetworkConnectionInfoBase.NetworkType networkType;
        private NetworkConnectionInfoBase.MobileSubtype mobileSubtype;

        @Override
        public final NetworkConnectionInfoBase.Builder setNetworkType(NetworkConnectionInfoBase.NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public final NetworkConnectionInfoBase.Builder setMobileSubtype(NetworkConnectionInfoBase.MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public final NetworkConnectionInfoBase build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }
    }
}
