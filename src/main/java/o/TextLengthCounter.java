/*
 * Supplies the length counter for a TextInputLayout field, counting a null Editable as zero
 * characters.
 */
package o;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLengthCounter implements TextInputLayout.LengthCounter {
    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        if (editable != null) {
            return editable.length();
        }
        return 0;
    }
}
