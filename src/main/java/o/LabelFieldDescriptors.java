/*
 * Singleton setPressedItem holding four setSelectorEnabled field descriptors, "category",
 * "classificationConfidence", "trackingId" and "labelCount". The static initializer builds them
 * once, numbered 1 to 4 in that order through createEditText.
 */
package o;

final class LabelFieldDescriptors implements setPressedItem
{
    static final LabelFieldDescriptors INSTANCE;
    private static final setSelectorEnabled CATEGORY;
    private static final setSelectorEnabled CLASSIFICATION_CONFIDENCE;
    private static final setSelectorEnabled LABEL_COUNT;
    private static final setSelectorEnabled TRACKING_ID;
    
    static {
        // INSTANCE is created before the descriptors, and its private constructor does no work, so
        // the order of assignment inside this block does not matter.
        INSTANCE = new LabelFieldDescriptors();
        // Each field takes the same chain: a builder from the name, a createEditText set to its
        // number and built, attached with read, then finished with onTransact.
        final setSelectorEnabled.read read = setSelectorEnabled.asBinder("category");
        final createEditText createEditText = new createEditText();
        createEditText.read(1);
        CATEGORY = read.read(createEditText.read()).onTransact();
        final setSelectorEnabled.read read2 = setSelectorEnabled.asBinder("classificationConfidence");
        final createEditText createEditText2 = new createEditText();
        createEditText2.read(2);
        CLASSIFICATION_CONFIDENCE = read2.read(createEditText2.read()).onTransact();
        final setSelectorEnabled.read read3 = setSelectorEnabled.asBinder("trackingId");
        final createEditText createEditText3 = new createEditText();
        createEditText3.read(3);
        TRACKING_ID = read3.read(createEditText3.read()).onTransact();
        // labelCount takes number 4 even though it is declared first among the fields, because
        // numbers follow this block and not the order of declaration.
        final setSelectorEnabled.read read4 = setSelectorEnabled.asBinder("labelCount");
        final createEditText createEditText4 = new createEditText();
        createEditText4.read(4);
        LABEL_COUNT = read4.read(createEditText4.read()).onTransact();
    }
    
    private LabelFieldDescriptors() {
    }
    
    @Override
    public final void RemoteActionCompatParcelizer(final Object o, final Object o2) {
        final getStateCount getStateCount = (getStateCount)o;
        final hasFocus focus = (hasFocus)o2;
        throw null;
    }
}
