/*
 * Base for screen controllers: an Observable whose IViewEvents lifecycle callbacks are all empty,
 * for subclasses to override. createView inflates a layout with no parent, keeps it in thisView,
 * and returns it only if onInitializeView accepts it. Because the default onInitializeView returns
 * false, a subclass must override it to get a view back.
 */
package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Observable;

public class ViewContainer extends Observable implements IViewEvents {

    /**
     * Bound to the main looper, so runOnUiThread always posts: even on the main thread, the action
     * runs later rather than inline.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    View thisView;

    public void runOnUiThread(Runnable action) {
        handler.post(action);
    }

    @Override
    public void onCreate(View view, Bundle b) {
    }

    @Override
    public void onResume(Bundle b) {
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event){
        // Returning false reports the key as not consumed.
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }


    public View createView(Context context, int layoutId){
        LayoutInflater lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no parent root, the root element's layout params are not applied until the view is
        // added to a container.
        thisView = lInflater.inflate(layoutId, null);

        if(!onInitializeView(thisView)) {
            // thisView stays set to the inflated view even when null is returned.
            return null;
        }

        return thisView;
    }

    protected boolean onInitializeView(View view){
        return false;
    }

}
