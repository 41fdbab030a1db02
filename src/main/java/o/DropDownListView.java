/*
 * Final list view type that adds nothing to BaseListView.
 */
package o;

public final class DropDownListView extends BaseListView {
}
