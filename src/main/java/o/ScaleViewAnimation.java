package o;

import android.view.View;

/** Scales its view; ScaleAnimationListener applies each animated value. */
public class ScaleViewAnimation extends ViewAnimation {
    public ScaleViewAnimation(View view) {
        super(view);
    }
}
