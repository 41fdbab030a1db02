package o;

import android.view.View;
import android.widget.TextView;

/** An edit text and its end icon. */
public class EditTextIconController {
    public TextView editText;
    public View iconView;
}
