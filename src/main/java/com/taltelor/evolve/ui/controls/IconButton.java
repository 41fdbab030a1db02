package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Flat push button of the capture screens.
 */
public class IconButton extends Button {
    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
