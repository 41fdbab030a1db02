package com.taltelor.evolve.ui.controls;

/** Receives the text changes of a watched text field (o.ServerPortWatcher checks the server port). */
public interface DelayedTextChangedWatcherHandler {
    void onTextChanged(CharSequence text, int start, int before, int count);
}
