package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets this be read through reflection; ANNOTATION_TYPE allows using it on other
 * annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.TYPE, ElementType.PARAMETER})
public @interface JsonSerialize
{
  // NoOp class and Void.class defaults mark an element as not set.
  Class<? extends JacksonConverter> contentAs() default JacksonConverter.NoOp.class;
  
  Class<? extends JacksonConverter> contentUsing() default JacksonConverter.NoOp.class;
  
  // Deprecated and kept only for existing uses; DEFAULT_INCLUSION is the unset value.
  @Deprecated
  Inclusion include() default Inclusion.DEFAULT_INCLUSION;
  
  Class<?> keyUsing() default Void.class;
  
  Class<?> targetType() default Void.class;
  
  Class<? extends ValueConverter> contentConverter() default ValueConverter.NoOp.class;
  
  Class<?> keyType() default Void.class;
  
  Class<? extends ValueConverter> nullConverter() default ValueConverter.NoOp.class;
  
  Class<? extends ValueConverter> converter() default ValueConverter.NoOp.class;
  
  Class<? extends ValueConverter> keyConverter() default ValueConverter.NoOp.class;
  
  // DEFAULT_TYPING is the unset value.
  Typing typing() default Typing.DEFAULT_TYPING;
  
  @Deprecated
  public static enum Inclusion
  {
    ALWAYS,  NON_NULL,  NON_DEFAULT,  NON_EMPTY,  DEFAULT_INCLUSION;
    
    private Inclusion() {}
  }
  
  public static enum Typing
  {
    DYNAMIC,  STATIC,  DEFAULT_TYPING;
    
    private Typing() {}
  }
}
