package o;

/**
 * Holds three parts, none of which may be null; the constructor checks each before storing it.
 */
final class ApproximationTypeArgument {
    final TypeParameterModel first;
    final TypeModel second;
    final TypeModel third;

    public ApproximationTypeArgument(TypeParameterModel first, TypeModel second, TypeModel third) {
        RuntimeChecks.checkParameter(first, "");
        RuntimeChecks.checkParameter(second, "");
        RuntimeChecks.checkParameter(third, "");
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
