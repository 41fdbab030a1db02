package app;

import java.util.Collections;
import java.util.Map;

final class DeprecatedAnnotationInfo$MessageArguments extends ArityLambda implements NoArgFunction {
   public static final DeprecatedAnnotationInfo$MessageArguments INSTANCE = new DeprecatedAnnotationInfo$MessageArguments();

   DeprecatedAnnotationInfo$MessageArguments() {
      super(0);
   }

   /**
    * Returns an immutable one-entry map from the message parameter to "Deprecated in Java";
    * callers cannot add to it.
    */
   @Override
   public final Object invoke() {
      AnnotationNames names = AnnotationNames.INSTANCE;
      Identifier messageName = AnnotationNames.messageParameterName();
      StringConstant message = new StringConstant("Deprecated in Java");
      ValuePair pair = new ValuePair<>(messageName, message);
      Map map = Collections.singletonMap(pair.first, pair.second);
      return map;
   }
}
