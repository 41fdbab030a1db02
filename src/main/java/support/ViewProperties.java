package support;

/** The view properties ViewPropertiesAccess is made from. */
interface ViewProperties {
}
