/*
 * Builds descriptor renderers from option-configuring functions and declares the abstract
 * rendering operations for annotations, types, names, declarations, fully qualified names and type
 * projections. The static initializer passes ten option objects to Companion.create, and each call
 * yields a separate DescriptorRendererImpl. Only two of those renderers are stored, as FIRST_VALUE
 * and SECOND_VALUE. Appender is a set of callbacks that write the opening, per-parameter,
 * separator and closing text of a value-parameter list into a shared StringBuilder. Its Plain
 * implementation produces text like "(a, b)".
 */
package o;

import kotlin.Unit;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUseSiteTarget;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptionsImpl;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public abstract class DescriptorRendererBase {
    public static final Companion Companion = new Companion((byte) 0);
    public static final DescriptorRenderer FIRST_VALUE;
    public static final DescriptorRenderer SECOND_VALUE;

    static {
        // Each create call runs its configurator once, during class initialization. The renderers
        // from unassigned calls are built and then dropped.
        Companion.create((OneArgFunction) RendererCompactWithModifiersOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererCompactOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererCompactWithoutSupertypesOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererCompactWithShortTypesOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererOnlyNamesWithShortTypesOptions.INSTANCE);
        FIRST_VALUE = Companion.create((OneArgFunction) RendererFqNamesInTypesOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererFqNamesInTypesWithAnnotationsOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererShortNamesInTypesOptions.INSTANCE);
        SECOND_VALUE = Companion.create((OneArgFunction) RendererDebugTextOptions.INSTANCE);
        Companion.create((OneArgFunction) RendererHtmlOptions.INSTANCE);
    }

    public abstract String render(AnnotationDescriptor target, AnnotationUseSiteTarget context);

    public abstract String renderAccess(KotlinType value);

    public abstract String renderGroup(Name group, boolean flag);

    public abstract String renderLambda(DeclarationDescriptor lambda);

    public abstract String renderName(String first, String second, KotlinBuiltIns state);

    public abstract String render(FqNameUnsafe graph);

    /**
     * Static helper that renders an annotation through the given renderer with a null use-site
     * target.
     */
    public static String render(DescriptorRendererBase renderer, AnnotationDescriptor target) {
        return renderer.render(target, (AnnotationUseSiteTarget) null);
    }

    public abstract String render(TypeProjection keys);

    public static final class Companion {
        /**
         * The byte argument is ignored; this constructor only delegates to the private no-argument
         * constructor.
         */
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }

        /**
         * Every call makes a fresh options object, lets configure mutate it, locks it, and only
         * then builds the renderer. This order means each renderer sees exactly the options set by
         * its own configure function.
         */
        public static DescriptorRenderer create(OneArgFunction<? super DescriptorRendererOptions, Unit> configure) {
            KotlinIntrinsics.read(configure, "");
            DescriptorRendererOptionsImpl options = new DescriptorRendererOptionsImpl();
            configure.invoke(options);
            options.lock();
            return new DescriptorRendererImpl(options);
        }
    }

    /**
     * Callbacks that a renderer can invoke while writing a value-parameter list, all appending to
     * the same StringBuilder.
     */
    public interface Appender {
        void close(StringBuilder sb);

        void open(StringBuilder sb);

        void separator(ValueParameterDescriptor item, int index, int count, StringBuilder sb);

        void start(ValueParameterDescriptor item, StringBuilder sb);

        /**
         * Stateless singleton that writes parentheses around the list and a comma with a space
         * between items, adding nothing per item.
         */
        final class Plain implements Appender {
            public static final Plain INSTANCE = new Plain();

            private Plain() {
            }

            @Override
            public final void open(StringBuilder sb) {
                KotlinIntrinsics.read(sb, "");
                sb.append("(");
            }

            @Override
            public final void separator(ValueParameterDescriptor item, int index, int count, StringBuilder sb) {
                KotlinIntrinsics.read(item, "");
                KotlinIntrinsics.read(sb, "");
                // A separator is written after every item except the last. With count 3, indices 0
                // and 1 append ", " and index 2 appends nothing.
                if (index != count - 1) {
                    sb.append(", ");
                }
            }

            @Override
            public final void start(ValueParameterDescriptor item, StringBuilder sb) {
                KotlinIntrinsics.read(item, "");
                KotlinIntrinsics.read(sb, "");
            }

            @Override
            public final void close(StringBuilder sb) {
                KotlinIntrinsics.read(sb, "");
                sb.append(")");
            }
        }
    }
}
