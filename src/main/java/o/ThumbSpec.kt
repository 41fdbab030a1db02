/*
 * Holds a key, a tag, a payload and a callback factory, and compares and hashes all four as one
 * value.
 */
package o

class ThumbSpec(
    @JvmField internal val key: String,
    @JvmField var tag: String = "",
    @JvmField var payload: PayloadType<*>,
    @JvmField internal val callbacks: () -> PayloadHandler<*>
) {
    override fun toString(): String {
        return "setThumbDrawable(asInterface=" + key + ", asBinder=" + tag + ", onTransact=" + payload +
            ", RemoteActionCompatParcelizer=" + callbacks + ")"
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiplier of 31. The callbacks field is
        // hashed and compared through the function object's own hashCode and equals.
        return ((key.hashCode() * 31 + tag.hashCode()) * 31 + payload.hashCode()) * 31 + callbacks.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThumbSpec) return false
        return key == other.key && tag == other.tag && payload == other.payload && callbacks == other.callbacks
    }
}
