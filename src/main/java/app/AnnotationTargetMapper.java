package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Maps Java annotation argument entries to AnnotationTarget and AnnotationRetention enum entry
 * constants through the two lookup tables built in the static block.
 */
public final class AnnotationTargetMapper {
   public static final AnnotationTargetMapper INSTANCE = new AnnotationTargetMapper();
   private static final Map<String, EnumSet<TargetKind>> targetNameMap;
   private static final Map<String, RetentionKind> retentionNameMap;

   private AnnotationTargetMapper() {
   }

   /**
    * Non-enum arguments are skipped, and empty input gives an empty array. Kinds keep argument
    * order, with each set in TargetKind declaration order, and repeated names are not
    * deduplicated: TYPE then METHOD yields five entries, CLASS, FILE, FUNCTION, PROPERTY_GETTER,
    * PROPERTY_SETTER.
    */
   public static ConstantValue<?> mapTargetArguments(List<? extends AnnotationArgument> annotations) {
      Collection enumArguments = new ArrayList<>();

      for (Object element : annotations) {
         if (element instanceof EnumValueArgument) {
            enumArguments.add(element);
         }
      }

      Collection targets = new ArrayList<>();

      for (EnumValueArgument argument : (Iterable<EnumValueArgument>) enumArguments) {
         String entryName = argument.entryName().text;
         EnumSet<TargetKind> kinds = targetNameMap.get(entryName);
         // unknown target names contribute nothing
         CollectionsKt.addAll(targets, (Iterable) (kinds == null ? (Set) EmptySetValue.INSTANCE : (Set) kinds));
      }

      Collection values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targets, 10));

      for (TargetKind kind : (Iterable<TargetKind>) targets) {
         ClassIdentifier classId = ClassIdentifier.topLevel(BuiltinNames.Known.annotationTarget);
         Identifier entry = new Identifier(kind.name(), false);
         values.add(new EnumEntryValue(classId, entry));
      }

      // The array's element type is not fixed here; TargetArrayType resolves it later from a
      // module.
      return (ConstantValue) new TypedArrayConstant((List) values, AnnotationTargetMapper$TargetArrayType.INSTANCE);
   }

   /**
    * Returns null when the argument is not enum-valued or names no known retention policy.
    */
   public static ConstantValue<?> mapRetentionArgument(AnnotationArgument argument) {
      EnumEntryValue value = null;
      EnumValueArgument enumArgument;
      if (argument instanceof EnumValueArgument) {
         enumArgument = (EnumValueArgument) argument;
      } else {
         enumArgument = null;
      }

      if (enumArgument != null) {
         Map<String, RetentionKind> map = retentionNameMap;
         String entryName = enumArgument.entryName().text;
         RetentionKind retention = map.get(entryName);
         if (retention != null) {
            ClassIdentifier classId = ClassIdentifier.topLevel(BuiltinNames.Known.annotationRetention);
            Identifier entry = new Identifier(retention.name(), false);
            value = new EnumEntryValue(classId, entry);
         }
      }

      return (ConstantValue) value;
   }

   static {
      // Java ElementType names mapped to the matching target kinds
      ValuePair packageTarget = new ValuePair<>("PACKAGE", EnumSet.noneOf(TargetKind.class));
      ValuePair typeTarget = new ValuePair<>("TYPE", EnumSet.of(TargetKind.CLASS, TargetKind.FILE));
      ValuePair annotationTypeTarget = new ValuePair<>("ANNOTATION_TYPE", EnumSet.of(TargetKind.ANNOTATION_CLASS));
      ValuePair typeParameterTarget = new ValuePair<>("TYPE_PARAMETER", EnumSet.of(TargetKind.TYPE_PARAMETER));
      ValuePair fieldTarget = new ValuePair<>("FIELD", EnumSet.of(TargetKind.FIELD));
      ValuePair localVariableTarget = new ValuePair<>("LOCAL_VARIABLE", EnumSet.of(TargetKind.LOCAL_VARIABLE));
      ValuePair parameterTarget = new ValuePair<>("PARAMETER", EnumSet.of(TargetKind.VALUE_PARAMETER));
      ValuePair constructorTarget = new ValuePair<>("CONSTRUCTOR", EnumSet.of(TargetKind.CONSTRUCTOR));
      // METHOD covers plain functions and both property accessors.
      ValuePair methodTarget = new ValuePair<>("METHOD", EnumSet.of(TargetKind.FUNCTION, TargetKind.PROPERTY_GETTER, TargetKind.PROPERTY_SETTER));
      // PACKAGE maps to an empty set, so it contributes no targets. TYPE_USE maps to TYPE.
      targetNameMap = MapFactory.mapOf(packageTarget, typeTarget, annotationTypeTarget, typeParameterTarget, fieldTarget, localVariableTarget, parameterTarget, constructorTarget, methodTarget, new ValuePair("TYPE_USE", EnumSet.of(TargetKind.TYPE)));

      // Java RetentionPolicy names mapped to the matching retention kinds
      ValuePair runtimeRetention = new ValuePair<>("RUNTIME", RetentionKind.RUNTIME);
      // CLASS is the one name whose retention kind differs: it becomes BINARY.
      ValuePair classRetention = new ValuePair<>("CLASS", RetentionKind.BINARY);
      retentionNameMap = MapFactory.mapOf(runtimeRetention, classRetention, new ValuePair("SOURCE", RetentionKind.SOURCE));
   }
}
