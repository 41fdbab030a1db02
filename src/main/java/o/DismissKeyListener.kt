package o

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key (key code 4) so that it does not close the dialog.
internal object DismissKeyListener : DialogInterface.OnKeyListener {
    /**
     * Returns true only for the back key. Every other key passes on.
     */
    public override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == 4) true else false;
    }
}
