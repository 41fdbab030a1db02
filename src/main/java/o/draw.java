/*
 * A single shared setPressedItem encoder, whose static block builds two setSelectorEnabled
 * descriptors named confidence and languageCode. Its encode method takes a showsOverflowMenuButton
 * value and a hasFocus target.
 */
package o;

final class draw implements setPressedItem {
    /**
     * The constructor is private, so code outside this class reaches the encoder only through
     * INSTANCE.
     */
    static final draw INSTANCE = new draw();
    /**
     * Built from the name confidence with a createEditText property tagged 1.
     */
    private static final setSelectorEnabled confidenceSelector;
    /**
     * Built from the name languageCode with a createEditText property tagged 2.
     */
    private static final setSelectorEnabled languageCodeSelector;

    static {
        setSelectorEnabled.Builder confidenceBuilder = setSelectorEnabled.builder("confidence");
        createEditText confidenceTag = new createEditText();
        confidenceTag.setTag(1);
        confidenceSelector = confidenceBuilder.withProperty(confidenceTag.build()).build();
        setSelectorEnabled.Builder languageCodeBuilder = setSelectorEnabled.builder("languageCode");
        createEditText languageCodeTag = new createEditText();
        languageCodeTag.setTag(2);
        languageCodeSelector = languageCodeBuilder.withProperty(languageCodeTag.build()).build();
    }

    private draw() {
    }

    @Override
    public final void encode(Object object, Object object1) {
        showsOverflowMenuButton button = (showsOverflowMenuButton)object;
        hasFocus focus = (hasFocus)object1;
        throw null;
    }
}
