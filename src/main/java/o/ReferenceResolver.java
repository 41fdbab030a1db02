package o;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Strategies for turning a classifier into a rendered name.
 */
public interface ReferenceResolver {

    /**
     * Renders the name of the given classifier with the given renderer.
     */
    String resolve(Classifier receiver, NameRenderer renderer);

    final class Simple implements ReferenceResolver {
        public static final ReferenceResolver.Simple INSTANCE = new ReferenceResolver.Simple();

        private Simple() {
        }

        @Override
        public final String resolve(Classifier receiver, NameRenderer resolveAsName) {
            if (receiver instanceof UnqualifiedClassifier) {
                Name name = ((UnqualifiedClassifier) receiver).getName();
                return resolveAsName.renderName(name, false);
            }
            // Anything that is not unqualified must be a Declaration, or the cast throws.
            QualifiedName qualifiedName = DeclarationNames.qualifiedNameOf((Declaration) receiver);
            return resolveAsName.renderQualifiedName(qualifiedName);
        }
    }

    final class Reversed implements ReferenceResolver {
        public static final ReferenceResolver.Reversed INSTANCE = new ReferenceResolver.Reversed();

        private Reversed() {
        }

        @Override
        public final String resolve(Classifier it, NameRenderer resolveAsName) {
            if (it instanceof UnqualifiedClassifier) {
                Name name = ((UnqualifiedClassifier) it).getName();
                return resolveAsName.renderName(name, false);
            }
            List<Name> references = new ArrayList<>();

            // Collect names from the classifier outwards through its enclosing classes
            Declaration current = (Declaration) it;

            // The do-while always includes the classifier's own name and stops at the first
            // non-class container. For Inner nested in Outer this collects [Inner, Outer], and
            // reversing renders Outer.Inner, without the package.
            do {
                references.add(current.getName());
                current = current.getContainer();
            } while (current instanceof ClassDeclaration);

            return WidgetGroupMeasureResult.renderPath(CollectionsKt.asReversedMutable(references));
        }
    }

    final class Recursive implements ReferenceResolver {
        public static final ReferenceResolver.Recursive INSTANCE = new ReferenceResolver.Recursive();

        private Recursive() {
        }

        @Override
        public final String resolve(Classifier receiver, NameRenderer resolveAsName) {
            return this.build(receiver);
        }

        /**
         * Recurses outward through enclosing classes and prefixes the package path, so Inner in
         * Outer in package p.q becomes p.q.Outer.Inner.
         */
        private final String build(Classifier ref) {
            Name name = ref.getName();
            String rendered = WidgetGroupMeasureResult.render(name);
            if (ref instanceof UnqualifiedClassifier) {
                return rendered;
            }
            Declaration container = ref.getContainer();
            String prefix;
            if (container instanceof ClassDeclaration) {
                prefix = this.build((Classifier) container);
            } else if (container instanceof PackageContainer) {
                QualifiedName packageName = ((PackageContainer) container).getPackageName().qualifiedName;
                List<Name> segments = packageName.pathSegments();
                prefix = WidgetGroupMeasureResult.renderPath(segments);
            } else {
                prefix = null;
            }

            // A null or empty prefix, such as the default package, leaves just the name with no
            // leading dot.
            return prefix != null && !"".equals(prefix)
                    ? new StringBuilder().append(prefix).append('.').append(rendered).toString() : rendered;
        }
    }
}
