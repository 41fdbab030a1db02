/*
 * A zero-argument function that builds the fixed arguments of a Java deprecation annotation. The
 * result is a single-entry map from the name "message" to the string constant "Deprecated in
 * Java".
 */
package app;

import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

final class DeprecatedAnnotationInfo$MessageArguments extends Lambda implements Function0 {
   /**
    * The result never varies, so one shared instance is enough for every lazy value that uses it.
    */
   public static final DeprecatedAnnotationInfo$MessageArguments INSTANCE = new DeprecatedAnnotationInfo$MessageArguments();

   DeprecatedAnnotationInfo$MessageArguments() {
      super(0);
   }

   @Override
   public final Object invoke() {
      JavaAnnotationMapper names = JavaAnnotationMapper.INSTANCE;
      Name messageName = Name.identifier("message");
      StringValue message = new StringValue("Deprecated in Java");
      Pair pair = new Pair<>(messageName, message);
      // The map has exactly one entry and cannot be modified.
      Map map = Collections.singletonMap(pair.getFirst(), pair.getSecond());
      return map;
   }
}
