package app;

/** The base part of Kotlin's map functions that o.MapFunctions extends. */
public class MapFunctionsBase {
}
