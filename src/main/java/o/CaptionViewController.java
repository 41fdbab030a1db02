/*
 * Manages the caption row under a TextInputLayout: an error view and a helper view that share one
 * slot, plus any other views placed beside it. The field state holds the wanted caption (0 none, 1
 * helper, 2 error), and switchCaption moves from currentState to it, either through an AnimatorSet
 * kept in currentAnimator or by swapping visibility at once, then calls back into the input
 * layout. addHelperView builds the row on first use, and removeHelperView hides it once every
 * added view is gone.
 */
package o;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class CaptionViewController {
    /**
     * Pixel distance above its resting place that an incoming caption slides down from.
     */
    private final float translationYOffset;
    private final int translationDuration;
    private final int fadeInDuration;
    private final int fadeOutDuration;
    private final android.animation.TimeInterpolator translationInterpolator;
    private final android.animation.TimeInterpolator fadeInInterpolator;
    private final android.animation.TimeInterpolator fadeOutInterpolator;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;
    public final android.content.Context context;
    /**
     * Both are created on first use by addHelperView: the container is a horizontal row added to
     * the input layout, and the frame inside it holds the views added with index 0 or 1.
     */
    private android.widget.FrameLayout helperFrame;
    private android.widget.LinearLayout helperContainer;

    public CaptionViewController(final com.google.android.material.textfield.TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        this.translationYOffset = this.context.getResources().getDimensionPixelSize(com.taltelor.evolve.api.R.dimen.design_textinput_caption_translate_y);
        // Each duration and interpolator comes from a theme motion attribute through ThemeMotion,
        // with a literal millisecond value or a default interpolator passed alongside; fade-out
        // reuses the translation attribute but passes 167 rather than 217.
        this.translationDuration = app.ThemeMotion.resolveDuration(this.context, com.taltelor.evolve.api.R.attr.motionDurationShort4, 217);
        this.fadeInDuration = app.ThemeMotion.resolveDuration(this.context, com.taltelor.evolve.api.R.attr.motionDurationMedium4, 167);
        this.fadeOutDuration = app.ThemeMotion.resolveDuration(this.context, com.taltelor.evolve.api.R.attr.motionDurationShort4, 167);
        this.translationInterpolator = app.ThemeMotion.resolveInterpolator(this.context, com.taltelor.evolve.api.R.attr.motionEasingEmphasizedDecelerateInterpolator, app.Interpolators.DEFAULT_TRANSLATE);
        this.fadeInInterpolator = app.ThemeMotion.resolveInterpolator(this.context, com.taltelor.evolve.api.R.attr.motionEasingEmphasizedDecelerateInterpolator, app.Interpolators.DEFAULT_FADE);
        this.fadeOutInterpolator = app.ThemeMotion.resolveInterpolator(this.context, com.taltelor.evolve.api.R.attr.motionEasingLinearInterpolator, app.Interpolators.DEFAULT_FADE);
    }

    
    public CharSequence errorText;
    
    public boolean errorEnabled;
    
    public int errorTextAppearance;
    
    public android.widget.TextView errorView;
    
    public android.content.res.ColorStateList errorTextColors;
    
    public CharSequence helperText;
    
    public boolean helperEnabled;
    /**
     * Number of views added through addHelperView and not yet removed.
     */
    private int helperViewCount;
    
    public int helperTextAppearance;
    
    public android.widget.TextView helperView;
    
    public android.content.res.ColorStateList helperTextColors;
    
    public android.graphics.Typeface typeface;
    
    /**
     * Wanted caption id; currentState below is the one on screen, and the two differ while a
     * switch animation runs because currentState is only set when the switch completes.
     */
    public int state;
    
    public int currentState;
    
    public android.animation.Animator currentAnimator;

    public CharSequence hintText;

    public int captionStyle;

    
    public final void hideHelperText() {
        this.helperText = null;
        // Cancelling first lets the end listener commit currentState, so the check below sees the
        // caption the cancelled animation was heading to.
        final android.animation.Animator currentAnimator = this.currentAnimator;
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        // The target only changes while the helper is showing: to the error caption if errors are
        // enabled with non-empty text, otherwise to none.
        if (this.currentState == 1) {
            this.state = (!this.errorEnabled || android.text.TextUtils.isEmpty(this.errorText)) ? 0 : 2;
        }
        this.switchCaption(this.currentState, this.state, this.shouldAnimate(this.helperView, ""));
    }

    
    /**
     * Animates only when the layout is laid out and enabled, and then skips animating only when
     * the target already equals the shown state and the view already holds the given text.
     * Example: state and currentState both 1 with the helper view showing "a" and "a" passed gives
     * false; a null view in the same case gives true.
     */
    public final boolean shouldAnimate(final android.widget.TextView textView, final CharSequence charSequence) {
        if (androidx.core.view.ViewCompat.isLaidOut(this.inputLayout) && this.inputLayout.isEnabled()) {
            if (this.state == this.currentState) {
                if (textView != null && android.text.TextUtils.equals(textView.getText(), charSequence)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    
    /**
     * Moves the caption from id n to id n2, animating when b is true. Equal ids return at once,
     * which also skips the input layout calls at the end.
     */
    public final void switchCaption(final int n, final int n2, final boolean b) {
        if (n == n2) {
            return;
        }
        if (b) {
            final android.animation.AnimatorSet currentAnimator = new android.animation.AnimatorSet();
            this.currentAnimator = (android.animation.Animator) currentAnimator;
            final java.util.ArrayList list = new java.util.ArrayList();
            // The error view is id 2 and the helper view id 1; addAnimators adds nothing for a
            // view that is null, disabled, or neither source nor target of this switch.
            this.addAnimators(list,
                              this.errorEnabled,
                              this.errorView,
                              2,
                              n,
                              n2);
            this.addAnimators(list, this.helperEnabled, this.helperView, 1, n, n2);
            app.AnimatorSetHelper.playAfterAll(currentAnimator,
                                               (java.util.List) list);
            android.widget.TextView textView = null;
            // Outgoing view for n and, below, incoming view for n2; id 0 maps to null, so
            // switching to or from no caption touches only one view.
            final android.widget.TextView textView2 = n != 1 ? (n != 2 ? null : this.errorView) : this.helperView;
            if (n2 != 1) {
                if (n2 == 2) {
                    textView = this.errorView;
                }
            } else {
                textView = this.helperView;
            }
            final android.widget.TextView textView3 = textView;
            final android.widget.TextView textView4 = textView2;
            currentAnimator.addListener((android.animation.Animator.AnimatorListener) new android.animation.AnimatorListenerAdapter() {
                @Override
                public final void onAnimationStart(final android.animation.Animator animator) {
                    // The incoming view is made visible but transparent so its fade-in can be
                    // seen.
                    if (textView3 != null) {
                        textView3.setVisibility(View.VISIBLE);
                        textView3.setAlpha(0.0f);
                    }
                }

                @Override
                public final void onAnimationEnd(final android.animation.Animator animator) {
                    // Runs both on completion and on cancel, so the state is committed either way
                    // and the incoming view is left opaque at its resting position.
                    CaptionViewController.this.currentState = n2;
                    CaptionViewController.this.currentAnimator = null;
                    if (textView4 != null) {
                        // INVISIBLE keeps the view's space in the layout; helper text is cleared
                        // when the helper caption is the one hidden.
                        textView4.setVisibility(View.INVISIBLE);
                        if (n == 1) {
                            if (helperView != null) {
                                helperView.setText((CharSequence) null);
                            }
                        }
                    }
                    if (textView3 != null) {
                        textView3.setTranslationY(0.0f);
                        textView3.setAlpha(1.0f);
                    }
                }
            });
            currentAnimator.start();
        } else {
            // Without animation the views are swapped at once and currentState is set directly; no
            // animator is stored, so there is nothing for hideHelperText to cancel.
            if (n != n2) {
                if (n2 != 0) {
                    android.widget.TextView textView5 = null;
                    switch (n2) {
                        case 1: {
                            textView5 = this.helperView;
                            break;
                        }
                        case 2: {
                            textView5 = this.errorView;
                            break;
                        }
                    }
                    if (textView5 != null) {
                        textView5.setVisibility(View.VISIBLE);
                        textView5.setAlpha(1.0f);
                    }
                }
                if (n != 0) {
                    android.widget.TextView textView6 = null;
                    switch (n) {
                        case 2: {
                            textView6 = this.errorView;
                            break;
                        }
                        case 1: {
                            textView6 = this.helperView;
                            break;
                        }
                    }
                    if (textView6 != null) {
                        textView6.setVisibility(View.INVISIBLE);
                        if (n == 1) {
                            textView6.setText((CharSequence) null);
                        }
                    }
                }
                this.currentState = n2;
            }
        }
        // Both paths end with these calls back into the input layout, passing b on to the second.
        this.inputLayout.read();
        this.inputLayout.read(b, false);
        this.inputLayout.onConnectionFailed();
    }

    /**
     * Adds the animators for the caption view whose id is n during a switch from n2 to n3.
     * Example, helper (1) to error (2) with the fallback durations: the error view fades to 1 over
     * 167 ms after a 167 ms delay while sliding from -offset to 0 over 217 ms, and the helper view
     * fades to 0 over 167 ms at once. From 0 to 2 the error view fades in without delay or slide.
     */
    private void addAnimators(final java.util.List<android.animation.Animator> list, final boolean b, final android.widget.TextView textView, final int n, final int n2, final int n3) {
        if (textView != null) {
            int n4;
            if (b && (n == n3 || n == n2)) {
                n4 = 0x1;
            } else {
                n4 = 0x0;
            }
            if (n4 != 0) {
                // The view fades in when it is the caption being shown, otherwise it fades out.
                final boolean showing = n3 == n;
                final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[]{showing ? 1.0f : 0.0f});
                ofFloat.setDuration((long) (showing ? this.fadeInDuration : this.fadeOutDuration));
                ofFloat.setInterpolator(showing ? this.fadeInInterpolator : this.fadeOutInterpolator);
                // Delaying by the fade-out time lets the outgoing caption vanish before the
                // incoming one appears; coming from no caption there is nothing to wait for.
                if (n == n3 && n2 != 0) {
                    ofFloat.setStartDelay((long) this.fadeOutDuration);
                }
                list.add(ofFloat);
                if (n == n3 && n2 != 0) {
                    final ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{-this.translationYOffset, 0.0f});
                    ofFloat2.setDuration((long) this.translationDuration);
                    ofFloat2.setInterpolator(this.translationInterpolator);
                    ofFloat2.setStartDelay((long) this.fadeOutDuration);
                    list.add(ofFloat2);
                }
            }
        }
    }

    
    /**
     * Pads the helper row to match the edit text's relative start and end padding with a default
     * top padding; at a font scale of 1.3 or more all three come from dedicated dimension
     * resources instead. Bottom padding is always 0, and nothing happens until both the row and
     * the layout's write field exist.
     */
    public final void updateHelperPadding() {
        if (this.helperContainer != null && this.inputLayout.write != null) {
            final android.widget.EditText editText = this.inputLayout.write;
            final android.content.res.Configuration configuration = this.context.getResources().getConfiguration();
            final float fontScale = configuration.fontScale;
            boolean b = false;
            if (fontScale >= 1.3f) {
                b = true;
            }
            final android.widget.LinearLayout owner = this.helperContainer;
            int paddingStart = ViewCompat.getPaddingStart(editText);
            if (b) {
                paddingStart = this.context.getResources().getDimensionPixelSize(com.taltelor.evolve.api.R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            int paddingTop = this.context.getResources().getDimensionPixelSize(com.taltelor.evolve.api.R.dimen.material_helper_text_default_padding_top);
            if (b) {
                paddingTop = this.context.getResources().getDimensionPixelSize(com.taltelor.evolve.api.R.dimen.material_helper_text_font_1_3_padding_top);
            }
            int paddingEnd = ViewCompat.getPaddingEnd(editText);
            if (b) {
                paddingEnd = this.context.getResources().getDimensionPixelSize(com.taltelor.evolve.api.R.dimen.material_helper_text_font_1_3_padding_horizontal);
            }
            ViewCompat.setPaddingRelative((android.view.View) owner, paddingStart, paddingTop, paddingEnd, 0x0);
        }
    }

    
    /**
     * Adds a view to the caption row, building it on first use: a horizontal container at the
     * layout's full width holding a frame of weight 1 that takes the width left over. Index 0 or 1
     * goes into the frame, so those views overlap in one slot; any other index is appended to the
     * row at its own size. Every call shows the row and raises the count.
     */
    public final void addHelperView(final android.widget.TextView textView, final int n) {
        if (this.helperContainer == null) {
            if (this.helperFrame == null) {
                (this.helperContainer = new android.widget.LinearLayout(this.context)).setOrientation(0x0);
                this.inputLayout.addView((android.view.View) this.helperContainer, -1, -2);
                this.helperFrame = new android.widget.FrameLayout(this.context);
                final android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(0, -2, 1.0f);
                this.helperContainer.addView((android.view.View) this.helperFrame, (android.view.ViewGroup.LayoutParams) layoutParams);
                if (this.inputLayout.write != null) {
                    this.updateHelperPadding();
                }
            }
        }
        if (n != 0 && n != 1) {
            final android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-2, -2);
            this.helperContainer.addView((android.view.View) textView, (android.view.ViewGroup.LayoutParams) layoutParams);
        } else {
            this.helperFrame.setVisibility(0x0);
            this.helperFrame.addView((android.view.View) textView);
        }
        this.helperContainer.setVisibility(0x0);
        ++this.helperViewCount;
    }

    
    /**
     * Reverses addHelperView: index 0 or 1 leaves the frame, any other index leaves the row, and
     * the row is set to GONE when the count reaches zero. Does nothing if the row was never built.
     */
    public final void removeHelperView(final android.widget.TextView textView, final int n) {
        final android.widget.LinearLayout helperContainer = this.helperContainer;
        if (helperContainer == null) {
            return;
        }
        final boolean b = n == 0 || n == 1;
        final android.widget.FrameLayout helperFrame = this.helperFrame;
        if (b && helperFrame != null) {
          helperFrame.removeView((android.view.View) textView);
        } else {
          helperContainer.removeView((android.view.View) textView);
        }
        if (--this.helperViewCount == 0) {
            helperContainer.setVisibility(0x8);
        }
    }

    
    /**
     * Reads the target state rather than currentState, so this is true as soon as the helper
     * caption is requested with a helper view and non-empty text, before any animation ends.
     */
    public final boolean isHelperTextShown() {
        return this.state == 1 && this.helperView != null && !android.text.TextUtils.isEmpty((CharSequence) this.helperText);
    }

}
