package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.view.TextureView;

/**
 * The TextureView the camera preview draws into.
 */
public class AutoFitTextureView extends TextureView {
    public AutoFitTextureView(Context context) {
        super(context);
    }
}
