/*
 * Accessibility delegate that marks a view as labelled by the input layout's edit text, reading
 * that field from the controller each time node info is built, so an edit text set later is still
 * picked up and none is set while it is null.
 */
package o;

public final class HelperTextAccessibilityDelegate extends android.view.View.AccessibilityDelegate {
  private o.CaptionViewController owner;

  public HelperTextAccessibilityDelegate(final CaptionViewController controller) {
    super();
    this.owner = controller;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(final android.view.View view, final android.view.accessibility.AccessibilityNodeInfo accessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
    final android.widget.EditText editText = this.owner.inputLayout.write;
    if (editText != null) {
      accessibilityNodeInfo.setLabeledBy((android.view.View) editText);
    }
  }
}
