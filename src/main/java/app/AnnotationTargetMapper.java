/*
 * Converts the enum arguments of Java annotation meta-annotations into Kotlin constant values.
 * Each Java ElementType name becomes AnnotationTarget entries, and each RetentionPolicy name
 * becomes an AnnotationRetention entry. The static initializer fills two lookup tables once at
 * class load, and both public methods only read them. mapTargetArguments flattens any number of
 * arguments into an ArrayValue, and AnnotationTargetMapper$TargetArrayType resolves that array's
 * element type. mapRetentionArgument maps a single argument, or gives null when it cannot map it.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinRetention;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.KotlinTarget;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaEnumValueAnnotationArgument;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;

public final class AnnotationTargetMapper {
   /**
    * The constructor is private, so this is the only instance; both mapping methods are static and
    * do not use it.
    */
   public static final AnnotationTargetMapper INSTANCE = new AnnotationTargetMapper();
   /**
    * Keys are Java ElementType entry names. PACKAGE maps to an empty set, so a PACKAGE argument
    * adds no values.
    */
   private static final Map<String, EnumSet<KotlinTarget>> targetNameMap;
   /**
    * Keys are Java RetentionPolicy entry names, each mapped to one retention kind.
    */
   private static final Map<String, KotlinRetention> retentionNameMap;

   private AnnotationTargetMapper() {
   }

   /**
    * Non-enum arguments are skipped, and empty input gives an empty array. Kinds keep argument
    * order, with each set in KotlinTarget declaration order, and repeated names are not
    * deduplicated: TYPE then METHOD yields five entries, CLASS, FILE, FUNCTION, PROPERTY_GETTER,
    * PROPERTY_SETTER.
    */
   public static ConstantValue<?> mapTargetArguments(List<? extends JavaAnnotationArgument> annotations) {
      Collection enumArguments = new ArrayList<>();

      for (Object element : annotations) {
         if (element instanceof JavaEnumValueAnnotationArgument) {
            enumArguments.add(element);
         }
      }

      // All kinds are gathered into one flat list, so one Java name can contribute several
      // entries.
      Collection targets = new ArrayList<>();

      for (JavaEnumValueAnnotationArgument argument : (Iterable<JavaEnumValueAnnotationArgument>) enumArguments) {
         String entryName = argument.getEntryName().asString();
         EnumSet<KotlinTarget> kinds = targetNameMap.get(entryName);
         // unknown target names contribute nothing
         CollectionsKt.addAll(targets, (Iterable) (kinds == null ? (Set) SetsKt.emptySet() : (Set) kinds));
      }

      // The list is presized to the size of targets, since that is a Collection; the default of 10
      // is used only for a plain Iterable.
      Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targets, 10));

      for (KotlinTarget kind : (Iterable<KotlinTarget>) targets) {
         // Each kind becomes an AnnotationTarget enum entry of the same name, so KotlinTarget
         // constant names must match AnnotationTarget entry names.
         ClassId classId = ClassId.topLevel(StandardNames.FqNames.annotationTarget);
         Name entry = Name.identifier(kind.name());
         values.add(new EnumValue(classId, entry));
      }

      // The element type is not computed here; the ArrayValue gets the type function, which needs
      // a module descriptor to resolve it.
      return (ConstantValue) new ArrayValue((List) values, AnnotationTargetMapper$TargetArrayType.INSTANCE);
   }

   /**
    * Returns null for a non-enum argument or an unknown entry name. For example, CLASS gives
    * AnnotationRetention.BINARY and RUNTIME gives AnnotationRetention.RUNTIME.
    */
   public static ConstantValue<?> mapRetentionArgument(JavaAnnotationArgument argument) {
      EnumValue value = null;
      JavaEnumValueAnnotationArgument enumArgument;
      if (argument instanceof JavaEnumValueAnnotationArgument) {
         enumArgument = (JavaEnumValueAnnotationArgument) argument;
      } else {
         enumArgument = null;
      }

      if (enumArgument != null) {
         Map<String, KotlinRetention> map = retentionNameMap;
         String entryName = enumArgument.getEntryName().asString();
         // Names are matched exactly, so a name in a different case finds nothing and the method
         // returns null.
         KotlinRetention retention = map.get(entryName);
         if (retention != null) {
            ClassId classId = ClassId.topLevel(StandardNames.FqNames.annotationRetention);
            Name entry = Name.identifier(retention.name());
            value = new EnumValue(classId, entry);
         }
      }

      return (ConstantValue) value;
   }

   static {
      // Java ElementType names mapped to the matching target kinds
      Pair packageTarget = new Pair<>("PACKAGE", EnumSet.noneOf(KotlinTarget.class));
      // Java's TYPE covers both classes and files, so it expands to two kinds.
      Pair typeTarget = new Pair<>("TYPE", EnumSet.of(KotlinTarget.CLASS, KotlinTarget.FILE));
      Pair annotationTypeTarget = new Pair<>("ANNOTATION_TYPE", EnumSet.of(KotlinTarget.ANNOTATION_CLASS));
      Pair typeParameterTarget = new Pair<>("TYPE_PARAMETER", EnumSet.of(KotlinTarget.TYPE_PARAMETER));
      Pair fieldTarget = new Pair<>("FIELD", EnumSet.of(KotlinTarget.FIELD));
      Pair localVariableTarget = new Pair<>("LOCAL_VARIABLE", EnumSet.of(KotlinTarget.LOCAL_VARIABLE));
      Pair parameterTarget = new Pair<>("PARAMETER", EnumSet.of(KotlinTarget.VALUE_PARAMETER));
      Pair constructorTarget = new Pair<>("CONSTRUCTOR", EnumSet.of(KotlinTarget.CONSTRUCTOR));
      // METHOD covers ordinary functions and both property accessors, which gives three kinds.
      Pair methodTarget = new Pair<>("METHOD", EnumSet.of(KotlinTarget.FUNCTION, KotlinTarget.PROPERTY_GETTER, KotlinTarget.PROPERTY_SETTER));
      targetNameMap = MapsKt.mapOf(packageTarget, typeTarget, annotationTypeTarget, typeParameterTarget, fieldTarget, localVariableTarget, parameterTarget, constructorTarget, methodTarget, new Pair("TYPE_USE", EnumSet.of(KotlinTarget.TYPE)));

      // Java RetentionPolicy names mapped to the matching retention kinds
      Pair runtimeRetention = new Pair<>("RUNTIME", KotlinRetention.RUNTIME);
      // Java CLASS retention keeps the annotation in the class file but not at run time, which
      // matches BINARY rather than a Kotlin CLASS kind.
      Pair classRetention = new Pair<>("CLASS", KotlinRetention.BINARY);
      retentionNameMap = MapsKt.mapOf(runtimeRetention, classRetention, new Pair("SOURCE", KotlinRetention.SOURCE));
   }
}
