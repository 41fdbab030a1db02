/*
 * Holds item attributes in package-visible fields; each accessor reads its field while holding the
 * instance's monitor.
 */
package app;

public final class ItemInfo {
    protected SynonymCache synonymCache = new SynonymCache();
    protected VariableHolder variable = new VariableHolder();
    Boolean enabled;
    String name;
    String label;
    String title;
    Integer count;

    final String getName() {
        String str;
        synchronized (this) {
            str = this.name;
        }
        return str;
    }

    final int getCount() {
        int intValue;
        synchronized (this) {
            // Unboxing throws NullPointerException if count is still null.
            intValue = this.count.intValue();
        }
        return intValue;
    }

    final boolean isEnabled() {
        boolean booleanValue;
        synchronized (this) {
            // Likewise throws NullPointerException while enabled is unset.
            booleanValue = this.enabled.booleanValue();
        }
        return booleanValue;
    }

    final String getTitle() {
        String str;
        synchronized (this) {
            str = this.title;
        }
        return str;
    }
}
