/*
 * Holds two strings, an int and a flag passed to the constructor, and reads them back through
 * package-private getters.
 */
package o;

public final class localeListForLanguageTags {
    private final String RemoteActionCompatParcelizer;
    private final boolean asBinder;
    private final int onTransact;
    private final String read;

    final boolean onTransact() {
        return this.asBinder;
    }

    /**
     * Returns the constructor's second argument, which is stored in the field named read.
     */
    final String RemoteActionCompatParcelizer() {
        return this.read;
    }

    /**
     * Returns the constructor's first argument, which is stored in the field named
     * RemoteActionCompatParcelizer.
     */
    final String asBinder() {
        return this.RemoteActionCompatParcelizer;
    }

    final int asInterface() {
        return this.onTransact;
    }

    // The third argument is accepted but not stored.
    public localeListForLanguageTags(String first, String second, boolean ignoredFlag, int number, boolean flag) {
        this.RemoteActionCompatParcelizer = first;
        this.read = second;
        this.onTransact = number;
        this.asBinder = flag;
    }
}
