package o;

import android.os.Binder;

public final class MotionWidgetPropertySet
  extends Binder
{
  /**
   * Final, so the key never changes after construction.
   */
  final MotionKey key;
  
  public MotionWidgetPropertySet(MotionKey key)
  {
    // The key goes through KotlinIntrinsics.read before it is stored.
    KotlinIntrinsics.read(key, "");
    this.key = key;
  }
}
