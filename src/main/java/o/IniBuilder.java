/*
 * Builds profiles over one Ini. create gets an instance from ServiceFinder.read and sets source,
 * which both options and storage then read.
 */
package o;

public class IniBuilder extends AbstractProfileBuilder {
    private Ini source;

    @Override
    final IniOptions getOptions() {
        return this.source.options;
    }

    @Override
    final SectionStore getStorage() {
        return this.source;
    }

    public static IniBuilder create(Ini source) {
        IniBuilder data = ServiceFinder.read(IniBuilder.class);
        data.source = source;
        return data;
    }
}
