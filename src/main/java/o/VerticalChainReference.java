package o;

/** Where a declaration comes from; NONE stands for no known source. */
public interface VerticalChainReference {
    VerticalChainReference NONE = () -> HorizontalChainReference1.NONE;

    HorizontalChainReference1 getSourceFile();
}
