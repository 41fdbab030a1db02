package o;

/** The file a source element lies in; NONE stands for no file. */
public interface HorizontalChainReference1 {
    HorizontalChainReference1 NONE = new HorizontalChainReference1() {
    };
}
