package o;

public class setContentWidth {
    private final getSoftInputMode delegate;

    static {
        // Created at class load and not kept; the instance is discarded.
        new onCreateSupportNavigateUpTaskStack("ModelFileHelper", "");
    }

    public setContentWidth(getSoftInputMode delegate) {
        this.delegate = delegate;
    }
}
