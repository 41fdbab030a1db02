package app;

/** The first class of the ArraysKt facade chain (ArrayUtilsCore, ArrayUtilsBase, ArrayUtils); it adds no members. */
class ArrayUtilsCore {
}
