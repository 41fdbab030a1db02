/*
 * Element factory that builds a styled element of thick or thin type and wraps the given layout in
 * a configuration. Each create call builds a new element from the same flag and layout.
 */
package common;

public final class ThicknessFactory implements ElementFactory {

    private WrappingLayout layout;

    private boolean thick;

    public ThicknessFactory(boolean thick, WrappingLayout wrappingLayout) {
        this.thick = thick;
        this.layout = wrappingLayout;
    }

    @Override
    public final StyledElement create() {
        boolean thick = this.thick;
        WrappingLayout wrappingLayout = this.layout;
        StyledElementBuilder builder = new StyledElementBuilder();
        // The flag selects between exactly two model types.
        if (thick) {
            builder.setType(o.ModelType.TYPE_THICK);
        } else {
            builder.setType(o.ModelType.TYPE_THIN);
        }
        ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
        configurationBuilder.setLayout(wrappingLayout);
        builder.setConfiguration(configurationBuilder.build());
        return StyledElement.from(builder);
    }
}
