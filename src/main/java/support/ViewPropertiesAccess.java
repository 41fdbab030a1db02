/*
 * Class with a private no-argument constructor and a package constructor that ignores its
 * ViewProperties argument; it holds no state.
 */
package support;

final class ViewPropertiesAccess {
    private ViewPropertiesAccess() {
    }

    ViewPropertiesAccess(ViewProperties viewProperties) {
    }
}
