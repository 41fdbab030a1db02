/*
 * Enumerates nine module kinds with UNKNOWN first; ordinal() follows declaration order, from 0 for
 * UNKNOWN to 8 for IMAGE_CAPTIONING.
 */
package app;

public enum ModuleType {
    UNKNOWN,
    BASE,
    TRANSLATE,
    ENTITY_EXTRACTION,
    CUSTOM,
    DIGITAL_INK,
    DIGITAL_INK_SEGMENTATION,

    TOXICITY_DETECTION,
    IMAGE_CAPTIONING
}
