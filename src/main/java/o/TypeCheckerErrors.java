package o;

public final class TypeCheckerErrors {
    /**
     * object must be non-null, since getClass is called on it.
     */
    static final String unsupportedTypeMessage(Object object) {
        return new StringBuilder("ClassicTypeCheckerContext couldn't handle ").append(ClassReferences.of(object.getClass())).append(' ').append(object).toString();
    }
}
