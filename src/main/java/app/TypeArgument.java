/*
 * Describes one type argument: its type, its variance, whether it is a star projection, and
 * refine, which gives a TypeArgument for a given refiner.
 */
package app;

public interface TypeArgument extends ArgumentMarker {
   TypeArgument refine(TypeRefiner refiner);

   VarianceKind getVariance();

   TypeRef getType();

   boolean isStar();
}
