/*
 * Lists feature states, each pairing whether the setting may be changed with whether the feature
 * is active.
 */
package common

enum class FeatureState(
    @JvmField
    var configurable: Boolean,

    @JvmField
    var active: Boolean
) {

    ACTIVE_WHITELIST(
        false,
        true
    ),

    ACTIVATED(
        true,
        true
    ),

    DISABLED(
        true,
        false
    ),

    DISABLED_BLACKLIST(
        false,
        false
    ),

    UNSUPPORTED(
        false,
        false
    )
}
