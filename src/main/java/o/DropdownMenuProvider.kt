package o

import android.animation.ValueAnimator
import android.widget.AutoCompleteTextView

/**
 * The dropdown end icon's state (Material's DropdownMenuEndIconDelegate under this name): the
 * popup's dirty flag and last dismissal time, the field's focus, and the icon with its checked
 * state and the two animators that flip it.
 */
class DropdownMenuProvider(
    @JvmField val autoCompleteTextView: AutoCompleteTextView,
    @JvmField val endIcon: EndIcon,
    @JvmField val reverseAnimator: ValueAnimator,
    @JvmField val iconAnimator: ValueAnimator
) {
    @JvmField var popupDirty = false
    @JvmField var popupActivatedAt = Long.MAX_VALUE
    @JvmField var iconChecked = false
    @JvmField var hasFocus = false
}

/** The end icon, shown active or inactive. */
fun interface EndIcon {
    fun setActive(active: Boolean)
}
