/*
 * Describes a node in a type tree that adds a typed child collection, erasure and outer-type
 * links, and modifier queries such as abstract, final, sealed, open, inline, nullable and star
 * projection. Instances are produced through a generic Builder whose fluent with-methods each
 * return the builder, so calls can be chained before build yields the concrete node type.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface WidgetFrame extends TypeNode {
    @Override
    Collection<? extends WidgetFrame> getChildren();

    Builder<? extends WidgetFrame> getBuilder();

    WidgetFrame getErasure();

    WidgetFrame getOuter();

    boolean isAbstract();

    boolean isFinal();

    boolean isInline();

    boolean isNullable();

    boolean isSealed();

    boolean isStarProjection();

    boolean isOpen();

    @Override
    Result getMeta();

    /**
     * Derives a variant with nullability chosen from the given loader.
     */
    WidgetFrame withNullable(KeyPositionLoader keyPositionLoader);

    /**
     * D is the concrete frame type that build returns, so chained calls keep that type.
     */
    public interface Builder<D extends WidgetFrame> {
        Builder<D> withType(SimpleType type);

        Builder<D> withNode(TypeNode node);

        Builder<D> withNullable(boolean nullable);

        D build();

        Builder<D> withArguments(List<Constraint> arguments);

        Builder<D> withAnnotations(Dependency annotations);

        Builder<D> withTypeVariables(Anchor typeVariables);

        Builder<D> withParameters(Measurement parameters);

        Builder<D> withOwner(TypeAttributes attributes);

        Builder<D> withBounds(List<ScopesHolderForClass> bounds);

        Builder<D> withBound(Result bound);

        Builder<D> withVariance(Wrapper variance);

        Builder<D> withName(Segment name);

        Builder<D> withPath(Wrapper path);

        Builder<D> withStatus();

        Builder<D> withEntry(TypeNode.Entry entry);

        Builder<D> copy();

        Builder<D> withFlags();

        Builder<D> withAttributes();

        Builder<D> withSource();
    }
}
