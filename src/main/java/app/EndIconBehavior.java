/*
 * Base for end icon behaviours of an EndIconLayout. The constructor caches the layout's
 * TextInputLayout, context and icon button for use by subclasses. Every hook here does nothing or
 * returns null, 0 or false, except isBoxModeSupported, which accepts every box mode. Subclasses
 * override only the hooks they need, and the host queries the rest and gets these neutral
 * defaults.
 */
package app;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconBehavior {
  final TextInputLayout textInputLayout;
  
  final EndIconLayout host;
  
  final Context context;
  
  final CheckableImageButton endIconView;
  
  /**
   * The layout's fields are read once here, so later changes to those fields on the layout are not
   * seen through this object.
   */
  EndIconBehavior(EndIconLayout layout) {
    this.textInputLayout = layout.textInputLayout;
    this.host = layout;
    this.context = layout.getContext();
    this.endIconView = layout.endIconView;
  }
  
  /**
   * Asks the host to refresh the icon state, always passing false as its flag.
   */
  final void refreshIconState() {
    this.host.refreshIconState(false);
  }
  
  AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener() {
    return null;
  }
  
  public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info) {}
  
  /**
   * Returns 0, meaning no icon resource; a subclass must override this to supply a drawable.
   */
  int getIconResId() {
    return 0;
  }
  
  /**
   * Returns true for every boxMode value unless a subclass narrows it.
   */
  boolean isBoxModeSupported(int boxMode) {
    return true;
  }
  
  void setUp() {}
  
  boolean isIconActivable() {
    return false;
  }
  
  View.OnFocusChangeListener getFocusListener() {
    return null;
  }
  
  boolean isIconCheckable() {
    return false;
  }
  
  View.OnFocusChangeListener getEditFocusListener() {
    return null;
  }
  
  public void onPopulateAccessibilityEvent(AccessibilityEvent event) {}
  
  View.OnClickListener getClickListener() {
    return null;
  }
  
  void onEditTextAttached(EditText editText) {}
  
  void onAttached() {}
  
  void onDetached() {}
  
  void onVisibilityChanged(boolean visible) {}
  
  /**
   * Returns 0, meaning no content description resource, unless a subclass overrides it.
   */
  int getContentDescriptionResId() {
    return 0;
  }
  
  boolean tintsOnError() {
    return false;
  }
  
  void tearDown() {}
  
  boolean isIconActivated() {
    return false;
  }
  
  boolean isIconChecked() {
    return false;
  }
}
