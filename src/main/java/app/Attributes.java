package app;

/**
 * A fresh, empty attribute set; AttributesFactory builds one per call.
 */
public class Attributes {
}
