/*
 * Resolves a class key to class data by asking the finder for the binary class and passing any
 * match to the reader for conversion. When the finder has nothing for the key, null is returned
 * and the reader is not called.
 */
package app;

public final class ClassDataLocator implements ClassDataSource {
    private final ClassFinder source;
    private final DataReader converter;

    public ClassDataLocator(ClassFinder source, DataReader converter) {
        Checks.notNullParam(source, "");
        Checks.notNullParam(converter, "");
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final ClassData findClassData(ClassKey key) {
        Checks.notNullParam(key, "");
        BinaryClass binaryClass = FinderUtils.findClass(this.source, key);
        if (binaryClass == null) {
            return null;
        }
        // Compares the found key with the requested one; the result is not used.
        Checks.valuesEqual(binaryClass.key(), key);
        return this.converter.readData(binaryClass);
    }
}
