package o;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.Serializable;

public class BeanDeserializerFactory
  extends BasicDeserializerFactory
  implements Serializable
{
  /**
   * Shared instance built with default settings.
   */
  public static final BeanDeserializerFactory INSTANCE = new BeanDeserializerFactory(new DeserializerSettings());
  
  private BeanDeserializerFactory(DeserializerSettings settings)
  {
    super(settings);
  }
  
  @Override
  public final DeserializerFactory read(DeserializerSettings settings)
  {
    // Identity check: the same settings object returns this, so no copy is made.
    if (this.settings == settings) {
      return this;
    }
    // The check runs only when a new instance is about to be built.
    ClassUtil.verifyMustOverride(BeanDeserializerFactory.class, this, "withConfig");
    return new BeanDeserializerFactory(settings);
  }
}
