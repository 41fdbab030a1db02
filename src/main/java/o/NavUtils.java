package o;

import java.util.Collection;

final class NavUtils
  implements shouldUpRecreateTask
{
  /**
   * The collection is copied into an array, so later changes to it are not seen.
   */
  private final shouldUpRecreateTask[] delegates;
  
  NavUtils(Collection<shouldUpRecreateTask> collection)
  {
    this.delegates = collection.toArray(new shouldUpRecreateTask[0]);
  }
}
