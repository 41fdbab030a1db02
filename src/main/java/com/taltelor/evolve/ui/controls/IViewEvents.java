package com.taltelor.evolve.ui.controls;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * Lifecycle hooks a page of a multi-page screen receives from its hosting activity.
 */
public interface IViewEvents {
    void onCreate(View view, Bundle b);

    void onResume(Bundle b);

    boolean onKey(int keyCode, KeyEvent event);

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onConfigurationChanged(Configuration newConfig);
}
