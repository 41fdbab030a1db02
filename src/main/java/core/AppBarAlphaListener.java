/*
 * Pushes each animation frame's value to a background drawable as its alpha, then relays the
 * drawable's fill colour at that alpha to the app bar's listeners, so the bar and its observers
 * fade together.
 */
package core;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAlphaListener implements ValueAnimator.AnimatorUpdateListener {

   private AppBarLayout appBarLayout;
   private BackgroundDrawable locales;

   public AppBarAlphaListener(AppBarLayout appBarLayout, BackgroundDrawable locales){
      this.appBarLayout = appBarLayout;
      this.locales = locales;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator){
      final AppBarLayout appBarLayout = this.appBarLayout;
      final BackgroundDrawable drawable = this.locales;
      // The animated value must be a Float, and intValue truncates it, so 127.9 becomes alpha 127.
      int alpha = ((Float)animator.getAnimatedValue()).intValue();
      drawable.setAlpha(alpha);

      // Each listener gets the fill colour at the new alpha, only when the drawable's fill colour is set.
      for(AppBarLayout.read listener : appBarLayout.asBinder){
         if(drawable.drawableState.fillColor != null){
            listener.onUpdate(0, drawable.drawableState.fillColor.withAlpha(alpha).getDefaultColor());
         }
      }

   }
}
