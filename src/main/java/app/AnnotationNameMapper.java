package app;

import java.util.Map;

/**
 * Maps Java annotation names to Kotlin built-in annotation names and back. It also wraps Java
 * annotations as MappedAnnotation values.
 */
public final class AnnotationNameMapper {
   private static final Map<QualifiedName, QualifiedName> kotlinToJavaNames;
   private static final SimpleName MESSAGE;
   private static final SimpleName ALLOWED_TARGETS;
   private static final SimpleName VALUE;
   public static final AnnotationNameMapper INSTANCE = new AnnotationNameMapper();

   static {
      SimpleName message = new SimpleName("message", false);
      RuntimeChecks.checkResult(message, "");
      MESSAGE = message;
      SimpleName allowedTargets = new SimpleName("allowedTargets", false);
      RuntimeChecks.checkResult(allowedTargets, "");
      ALLOWED_TARGETS = allowedTargets;
      SimpleName value = new SimpleName("value", false);
      RuntimeChecks.checkResult(value, "");
      VALUE = value;
      QualifiedName kotlinTarget = KotlinNames.Builtins.TARGET;
      QualifiedName javaTarget = JavaAnnotationNames.TARGET;
      ValuePair targetPair = new ValuePair<>(kotlinTarget, javaTarget);
      QualifiedName kotlinRetention = KotlinNames.Builtins.RETENTION;
      QualifiedName javaRetention = JavaAnnotationNames.RETENTION;
      ValuePair retentionPair = new ValuePair<>(kotlinRetention, javaRetention);
      QualifiedName kotlinRepeatable = KotlinNames.Builtins.REPEATABLE;
      QualifiedName javaRepeatable = JavaAnnotationNames.REPEATABLE;
      ValuePair repeatablePair = new ValuePair<>(kotlinRepeatable, javaRepeatable);
      QualifiedName kotlinDocumented = KotlinNames.Builtins.MUST_BE_DOCUMENTED;
      QualifiedName javaDocumented = JavaAnnotationNames.DOCUMENTED;
      // Kotlin-to-Java lookup for Target, Retention, Repeatable and must-be-documented. Deprecated
      // has no entry here; findMappedAnnotation handles it before this lookup.
      kotlinToJavaNames = MapFactory.mapOf(targetPair, retentionPair, repeatablePair,
            new ValuePair(kotlinDocumented, javaDocumented));
      QualifiedName javaTargetKey = JavaAnnotationNames.TARGET;
      QualifiedName kotlinTargetValue = KotlinNames.Builtins.TARGET;
      ValuePair javaTargetPair = new ValuePair<>(javaTargetKey, kotlinTargetValue);
      QualifiedName javaRetentionKey = JavaAnnotationNames.RETENTION;
      QualifiedName kotlinRetentionValue = KotlinNames.Builtins.RETENTION;
      ValuePair javaRetentionPair = new ValuePair<>(javaRetentionKey, kotlinRetentionValue);
      QualifiedName javaDeprecatedKey = JavaAnnotationNames.DEPRECATED;
      QualifiedName kotlinDeprecatedValue = KotlinNames.Builtins.DEPRECATED;
      ValuePair javaDeprecatedPair = new ValuePair<>(javaDeprecatedKey, kotlinDeprecatedValue);
      QualifiedName javaRepeatableKey = JavaAnnotationNames.REPEATABLE;
      QualifiedName kotlinRepeatableValue = KotlinNames.Builtins.REPEATABLE;
      ValuePair javaRepeatablePair = new ValuePair<>(javaRepeatableKey, kotlinRepeatableValue);
      QualifiedName javaDocumentedKey = JavaAnnotationNames.DOCUMENTED;
      QualifiedName kotlinDocumentedValue = KotlinNames.Builtins.MUST_BE_DOCUMENTED;
      MapFactory.mapOf(javaTargetPair, javaRetentionPair, javaDeprecatedPair, javaRepeatablePair,
            new ValuePair(javaDocumentedKey, kotlinDocumentedValue));
   }

   private AnnotationNameMapper() {
   }

   /**
    * Picks a wrapper by the annotation's class, and any class not matched falls back to
    * LazyJavaAnnotation. Java Deprecated returns null, so callers must accept null.
    */
   public static MappedAnnotation mapAnnotation(SourceAnnotation annotation, ResolveContext context, boolean typeUse) {
      RuntimeChecks.checkParameter(annotation, "");
      RuntimeChecks.checkParameter(context, "");
      ClassRef classRef = annotation.classRef();
      if (RuntimeChecks.areEqual(classRef, ClassRef.of(JavaAnnotationNames.TARGET))) {
         return (MappedAnnotation)new TargetAnnotation(annotation, context);
      } else if (RuntimeChecks.areEqual(classRef, ClassRef.of(JavaAnnotationNames.RETENTION))) {
         return (MappedAnnotation)new RetentionAnnotation(annotation, context);
      } else if (RuntimeChecks.areEqual(classRef, ClassRef.of(JavaAnnotationNames.REPEATABLE))) {
         return (MappedAnnotation)new NamedJavaAnnotation(context, annotation, KotlinNames.Builtins.REPEATABLE);
      } else if (RuntimeChecks.areEqual(classRef, ClassRef.of(JavaAnnotationNames.DOCUMENTED))) {
         return (MappedAnnotation)new NamedJavaAnnotation(context, annotation, KotlinNames.Builtins.MUST_BE_DOCUMENTED);
      } else if (RuntimeChecks.areEqual(classRef, ClassRef.of(JavaAnnotationNames.DEPRECATED))) {
         // Deprecated is mapped only in findMappedAnnotation, which builds a DeprecatedAnnotation
         // instead.
         return null;
      }

      return (MappedAnnotation)new LazyJavaAnnotation(context, annotation, typeUse);
   }

   /**
    * Returns null when kotlinName has no Java counterpart, or when the owner lacks that Java
    * annotation.
    */
   public final MappedAnnotation findMappedAnnotation(QualifiedName kotlinName, AnnotationOwner owner, ResolveContext context) {
      RuntimeChecks.checkParameter(kotlinName, "");
      RuntimeChecks.checkParameter(owner, "");
      RuntimeChecks.checkParameter(context, "");
      // This check comes before the map lookup because DEPRECATED has no map entry.
      if (RuntimeChecks.areEqual(kotlinName, KotlinNames.Builtins.DEPRECATED)) {
         QualifiedName javaDeprecated = JavaAnnotationNames.DEPRECATED;
         RuntimeChecks.checkResult(javaDeprecated, "");
         SourceAnnotation annotation = owner.findAnnotation(javaDeprecated);
         // annotation is null when the owner is only marked deprecated, and DeprecatedAnnotation
         // then receives null.
         if (annotation != null || owner.isMarkedDeprecated()) {
            return (MappedAnnotation)(new DeprecatedAnnotation(annotation, context));
         }
      }

      QualifiedName javaName = kotlinToJavaNames.get(kotlinName);
      if (javaName != null) {
         SourceAnnotation annotation = owner.findAnnotation(javaName);
         if (annotation != null) {
            // typeUse is always false on this path.
            return mapAnnotation(annotation, context, false);
         }
      }

      return null;
   }

   public static SimpleName messageName() {
      return MESSAGE;
   }

   public static SimpleName allowedTargetsName() {
      return ALLOWED_TARGETS;
   }

   public static SimpleName valueName() {
      return VALUE;
   }
}
