package o;

import android.view.View;

/** A view whose alpha an animation sets. */
public class FadeTarget {
    public View view;
}
