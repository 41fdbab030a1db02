/*
 * Three singleton strategies turn a Kotlin classifier descriptor into a display name, and each
 * renders a type parameter as its bare name. Simple renders the full qualified name through the
 * supplied renderer. Reversed renders only the chain of enclosing class names and leaves out the
 * package. Recursive builds the package path and enclosing classes itself and ignores the renderer
 * entirely, formatting names through RenderingUtilsKt.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils;

public interface ReferenceResolver {

    /**
     * Renders the name of the given classifier with the given renderer.
     */
    String resolve(ClassifierDescriptor receiver, DescriptorRenderer renderer);

    final class Simple implements ReferenceResolver {
        public static final ReferenceResolver.Simple INSTANCE = new ReferenceResolver.Simple();

        private Simple() {
        }

        @Override
        public final String resolve(ClassifierDescriptor receiver, DescriptorRenderer resolveAsName) {
            if (receiver instanceof TypeParameterDescriptor) {
                Name name = ((TypeParameterDescriptor) receiver).getName();
                return resolveAsName.renderName(name, false);
            }
            // Anything that is not unqualified must be a DeclarationDescriptor, or the cast throws.
            FqNameUnsafe qualifiedName = DescriptorUtils.getFqName((DeclarationDescriptor) receiver);
            return resolveAsName.renderFqName(qualifiedName);
        }
    }

    final class Reversed implements ReferenceResolver {
        public static final ReferenceResolver.Reversed INSTANCE = new ReferenceResolver.Reversed();

        private Reversed() {
        }

        @Override
        public final String resolve(ClassifierDescriptor it, DescriptorRenderer resolveAsName) {
            if (it instanceof TypeParameterDescriptor) {
                Name name = ((TypeParameterDescriptor) it).getName();
                return resolveAsName.renderName(name, false);
            }
            List<Name> references = new ArrayList<>();

            // Collect names from the classifier outwards through its enclosing classes
            DeclarationDescriptor current = (DeclarationDescriptor) it;

            // The do-while always records the classifier's own name first and stops at the first
            // container that is not a class. For Inner nested in Outer in package a.b, the list is
            // [Inner, Outer].
            do {
                references.add(current.getName());
                current = current.getContainingDeclaration();
            } while (current instanceof ClassDescriptor);

            // The list is built innermost first, so it is reversed before joining, giving
            // Outer.Inner in the example above.
            return RenderingUtilsKt.renderFqName(CollectionsKt.asReversedMutable(references));
        }
    }

    final class Recursive implements ReferenceResolver {
        public static final ReferenceResolver.Recursive INSTANCE = new ReferenceResolver.Recursive();

        private Recursive() {
        }

        @Override
        public final String resolve(ClassifierDescriptor receiver, DescriptorRenderer resolveAsName) {
            return this.build(receiver);
        }

        /**
         * Builds the prefix depth-first through the enclosing classes and ends at the package, so
         * Inner nested in Outer in package a.b gives a.b.Outer.Inner.
         */
        private final String build(ClassifierDescriptor ref) {
            Name name = ref.getName();
            String rendered = RenderingUtilsKt.render(name);
            if (ref instanceof TypeParameterDescriptor) {
                return rendered;
            }
            DeclarationDescriptor container = ref.getContainingDeclaration();
            String prefix;
            if (container instanceof ClassDescriptor) {
                // A containing ClassDescriptor is itself a ClassifierDescriptor, so the recursion
                // continues outward through each enclosing class.
                prefix = this.build((ClassifierDescriptor) container);
            } else if (container instanceof PackageFragmentDescriptor) {
                FqNameUnsafe packageName = ((PackageFragmentDescriptor) container).getFqName().toUnsafe();
                List<Name> segments = packageName.pathSegments();
                prefix = RenderingUtilsKt.renderFqName(segments);
            } else {
                // Any container that is neither a class nor a package fragment gives no prefix, so
                // only the name is returned.
                prefix = null;
            }

            // An empty prefix yields the bare name rather than one that starts with a dot.
            return prefix != null && !"".equals(prefix)
                    ? new StringBuilder().append(prefix).append('.').append(rendered).toString() : rendered;
        }
    }
}
