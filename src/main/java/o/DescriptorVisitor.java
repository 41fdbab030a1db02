package o;

/** Visits declarations, each visit given extra data D and returning R. */
public interface DescriptorVisitor<R, D> {
}
