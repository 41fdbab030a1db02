package o;

/**
 * Immutable pair of network type and mobile subtype; either may be null.
 */
final class NetworkConnectionInfo extends Size {
    private final Size.NetworkType networkType;
    private final Size.MobileSubtype mobileSubtype;

    private NetworkConnectionInfo(Size.NetworkType networkType, Size.MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final Size.NetworkType getNetworkType() {
        return this.networkType;
    }

    @Override
    public final Size.MobileSubtype getMobileSubtype() {
        return this.mobileSubtype;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }

    /**
     * Compares against any Size through its getters, so another Size implementation with equal
     * values is equal too.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            boolean result;
            if (other instanceof Size) {
                Size that = (Size) other;
                Size.NetworkType ownNetworkType = this.networkType;
                if (ownNetworkType != null ? ownNetworkType.equals(that.getNetworkType()) : that.getNetworkType() == null) {
                    Size.MobileSubtype ownMobileSubtype = this.mobileSubtype;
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
        Size.NetworkType ownNetworkType = this.networkType;
        int mobileSubtypeHash = 0;
        int networkTypeHash;
        if (ownNetworkType == null) {
            networkTypeHash = 0;
        } else {
            networkTypeHash = ownNetworkType.hashCode();
        }

        Size.MobileSubtype ownMobileSubtype = this.mobileSubtype;
        if (ownMobileSubtype != null) {
            mobileSubtypeHash = ownMobileSubtype.hashCode();
        }

        // Nulls hash as 0, matching equals. Int arithmetic wraps; with both hashes 0 the result is
        // 1000003 * 1000003, which wraps to -721379959.
        return (networkTypeHash ^ 1000003) * 1000003 ^ mobileSubtypeHash;
    }

    /**
     * Unset fields stay null; build performs no validation.
     */
    public static final class Builder extends Size.Builder {
        private Size.NetworkType networkType;
        private Size.MobileSubtype mobileSubtype;

        @Override
        public final Size.Builder setNetworkType(Size.NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public final Size.Builder setMobileSubtype(Size.MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public final Size build() {
            return new NetworkConnectionInfo(this.networkType, this.mobileSubtype);
        }
    }
}
