package o;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.io.Serializable;

public class OnBackPressedDispatcherApi33Impl
  extends BasicDeserializerFactory
  implements Serializable
{
  /**
   * Shared instance built with default settings.
   */
  public static final OnBackPressedDispatcherApi33Impl INSTANCE = new OnBackPressedDispatcherApi33Impl(new DeserializerSettings());
  
  private OnBackPressedDispatcherApi33Impl(DeserializerSettings settings)
  {
    super(settings);
  }
  
  @Override
  public final unregisterOnBackInvokedCallback read(DeserializerSettings settings)
  {
    // Identity check: the same settings object returns this, so no copy is made.
    if (this.settings == settings) {
      return this;
    }
    // The check runs only when a new instance is about to be built.
    ClassUtil.verifyMustOverride(OnBackPressedDispatcherApi33Impl.class, this, "withConfig");
    return new OnBackPressedDispatcherApi33Impl(settings);
  }
}
