/*
 * Maps annotations found on Java declarations to Kotlin annotation descriptors for the Kotlin
 * reflection loader, in both directions. mapAnnotation takes one Java annotation and chooses a
 * descriptor by its class id: specialized descriptors for Target and Retention, descriptors
 * carrying the Kotlin name for Repeatable and Documented, null for Deprecated, and a lazy generic
 * descriptor for anything else. findMappedAnnotation starts from a Kotlin annotation name, handles
 * deprecated itself, and otherwise uses kotlinToJavaNames to find the Java annotation on the owner
 * and passes it through mapAnnotation. The static block fills the map and the three argument Name
 * constants before any of these methods can read them.
 */
package app;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class AnnotationNameMapper {
   /**
    * Kotlin annotation name to Java annotation name for target, retention, repeatable and
    * mustBeDocumented; deprecated has no entry, so findMappedAnnotation must handle it before the
    * lookup.
    */
   private static final Map<FqName, FqName> kotlinToJavaNames;
   /**
    * Argument names message, allowedTargets and value, created once in the static block and
    * returned only through the three getters at the end.
    */
   private static final Name MESSAGE;
   private static final Name ALLOWED_TARGETS;
   private static final Name VALUE;
   /**
    * Single shared instance; findMappedAnnotation is an instance method, so callers reach it
    * through INSTANCE, while the private constructor stops other instances.
    */
   public static final AnnotationNameMapper INSTANCE = new AnnotationNameMapper();

   static {
      Name message = Name.identifier("message");
      // Name.identifier is checked non-null here, so a null result fails class initialization
      // instead of surfacing later from a getter.
      Intrinsics.checkNotNullExpressionValue(message, "");
      MESSAGE = message;
      Name allowedTargets = Name.identifier("allowedTargets");
      Intrinsics.checkNotNullExpressionValue(allowedTargets, "");
      ALLOWED_TARGETS = allowedTargets;
      Name value = Name.identifier("value");
      Intrinsics.checkNotNullExpressionValue(value, "");
      VALUE = value;
      FqName kotlinTarget = StandardNames.FqNames.target;
      FqName javaTarget = JvmAnnotationNames.TARGET_ANNOTATION;
      Pair targetPair = new Pair<>(kotlinTarget, javaTarget);
      FqName kotlinRetention = StandardNames.FqNames.retention;
      FqName javaRetention = JvmAnnotationNames.RETENTION_ANNOTATION;
      Pair retentionPair = new Pair<>(kotlinRetention, javaRetention);
      FqName kotlinRepeatable = StandardNames.FqNames.repeatable;
      FqName javaRepeatable = JvmAnnotationNames.REPEATABLE_ANNOTATION;
      Pair repeatablePair = new Pair<>(kotlinRepeatable, javaRepeatable);
      FqName kotlinDocumented = StandardNames.FqNames.mustBeDocumented;
      FqName javaDocumented = JvmAnnotationNames.DOCUMENTED_ANNOTATION;
      // Keys are Kotlin FqNames and values Java FqNames, because findMappedAnnotation looks up by
      // the Kotlin name it is given.
      kotlinToJavaNames = MapsKt.mapOf(targetPair, retentionPair, repeatablePair,
            new Pair(kotlinDocumented, javaDocumented));
      FqName javaTargetKey = JvmAnnotationNames.TARGET_ANNOTATION;
      FqName kotlinTargetValue = StandardNames.FqNames.target;
      Pair javaTargetPair = new Pair<>(javaTargetKey, kotlinTargetValue);
      FqName javaRetentionKey = JvmAnnotationNames.RETENTION_ANNOTATION;
      FqName kotlinRetentionValue = StandardNames.FqNames.retention;
      Pair javaRetentionPair = new Pair<>(javaRetentionKey, kotlinRetentionValue);
      FqName javaDeprecatedKey = JvmAnnotationNames.DEPRECATED_ANNOTATION;
      FqName kotlinDeprecatedValue = StandardNames.FqNames.deprecated;
      Pair javaDeprecatedPair = new Pair<>(javaDeprecatedKey, kotlinDeprecatedValue);
      FqName javaRepeatableKey = JvmAnnotationNames.REPEATABLE_ANNOTATION;
      FqName kotlinRepeatableValue = StandardNames.FqNames.repeatable;
      Pair javaRepeatablePair = new Pair<>(javaRepeatableKey, kotlinRepeatableValue);
      FqName javaDocumentedKey = JvmAnnotationNames.DOCUMENTED_ANNOTATION;
      FqName kotlinDocumentedValue = StandardNames.FqNames.mustBeDocumented;
      MapsKt.mapOf(javaTargetPair, javaRetentionPair, javaDeprecatedPair, javaRepeatablePair,
            new Pair(javaDocumentedKey, kotlinDocumentedValue));
   }

   private AnnotationNameMapper() {
   }

   /**
    * Compares the annotation's class id with the top-level ClassId of each Java name in turn;
    * Intrinsics.areEqual tolerates null, so an annotation without a class id matches nothing and
    * gets the lazy descriptor at the end.
    */
   public static AnnotationDescriptor mapAnnotation(JavaAnnotation annotation, LazyJavaResolverContext context, boolean typeUse) {
      Intrinsics.checkNotNullParameter(annotation, "");
      Intrinsics.checkNotNullParameter(context, "");
      ClassId classRef = annotation.getClassId();
      if (Intrinsics.areEqual(classRef, ClassId.topLevel(JvmAnnotationNames.TARGET_ANNOTATION))) {
         return (AnnotationDescriptor)new JavaTargetAnnotationDescriptor(annotation, context);
      } else if (Intrinsics.areEqual(classRef, ClassId.topLevel(JvmAnnotationNames.RETENTION_ANNOTATION))) {
         return (AnnotationDescriptor)new JavaRetentionAnnotationDescriptor(annotation, context);
      } else if (Intrinsics.areEqual(classRef, ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION))) {
         // Repeatable and Documented share the generic JavaAnnotationDescriptor, each given the
         // Kotlin FqName it stands for, so callers see the Kotlin annotation name.
         return (AnnotationDescriptor)new JavaAnnotationDescriptor(context, annotation, StandardNames.FqNames.repeatable);
      } else if (Intrinsics.areEqual(classRef, ClassId.topLevel(JvmAnnotationNames.DOCUMENTED_ANNOTATION))) {
         return (AnnotationDescriptor)new JavaAnnotationDescriptor(context, annotation, StandardNames.FqNames.mustBeDocumented);
      } else if (Intrinsics.areEqual(classRef, ClassId.topLevel(JvmAnnotationNames.DEPRECATED_ANNOTATION))) {
         // Callers must accept null here; findMappedAnnotation does not route Deprecated through
         // this method but builds DeprecatedAnnotationInfo itself.
         return null;
      }

      // typeUse is passed on only in this fallback branch; the mapped branches above ignore it.
      return (AnnotationDescriptor)new LazyJavaAnnotationDescriptor(context, annotation, typeUse);
   }

   /**
    * Returns null when the Kotlin name has no Java counterpart or the owner lacks that annotation.
    * For example, StandardNames.FqNames.retention maps to RETENTION_ANNOTATION; if the owner
    * carries it, mapAnnotation returns a JavaRetentionAnnotationDescriptor.
    */
   public final AnnotationDescriptor findMappedAnnotation(FqName kotlinName, JavaAnnotationOwner owner, LazyJavaResolverContext context) {
      Intrinsics.checkNotNullParameter(kotlinName, "");
      Intrinsics.checkNotNullParameter(owner, "");
      Intrinsics.checkNotNullParameter(context, "");
      if (Intrinsics.areEqual(kotlinName, StandardNames.FqNames.deprecated)) {
         FqName javaDeprecated = JvmAnnotationNames.DEPRECATED_ANNOTATION;
         Intrinsics.checkNotNullExpressionValue(javaDeprecated, "");
         JavaAnnotation annotation = owner.findAnnotation(javaDeprecated);
         // A deprecation marked only in Javadoc still yields a descriptor, with annotation null;
         // if neither form is present, deprecated has no map entry, so the method ends at null.
         if (annotation != null || owner.isDeprecatedInJavaDoc()) {
            return (AnnotationDescriptor)(new DeprecatedAnnotationInfo(annotation, context));
         }
      }

      FqName javaName = kotlinToJavaNames.get(kotlinName);
      if (javaName != null) {
         JavaAnnotation annotation = owner.findAnnotation(javaName);
         if (annotation != null) {
            // typeUse is false because annotations found on an owner through this lookup are not
            // handled as type-use annotations.
            return mapAnnotation(annotation, context, false);
         }
      }

      return null;
   }

   public static Name messageName() {
      return MESSAGE;
   }

   public static Name allowedTargetsName() {
      return ALLOWED_TARGETS;
   }

   public static Name valueName() {
      return VALUE;
   }
}
