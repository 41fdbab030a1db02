/*
 * Spinner that forwards dialog item clicks to an item click listener, which a plain Spinner
 * refuses to accept. Separately, it reports multi-choice clicks to a second listener that fires
 * even when the chosen item does not change.
 */
package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

public class SingleSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    private AdapterView.OnItemClickListener onItemClickListener;
    AdapterView.OnItemSelectedListener mListener;

    public SingleSpinner(Context context) {
        super(context);
    }

    public SingleSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The listener is stored instead of being passed to super, which for a Spinner throws.
        this.onItemClickListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Super applies the clicked selection first, so getSelectedView and getSelectedItemId
        // already refer to the clicked item when the listener runs.
        super.onClick(dialog, which);

        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(this, this.getSelectedView(), which, getSelectedItemId());
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (mListener != null) {
            // No view is available here, so null is passed, and the clicked index serves as both
            // position and id.
            mListener.onItemSelected(this, null, which, which);
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
        mListener = listener;
    }
}
