/*
 * Holds an array of log context providers copied from the given collection when it is built.
 */
package o;

import java.util.Collection;

final class BundleContextProvider
  implements LogContextProvider
{
  private final LogContextProvider[] delegates;
  
  BundleContextProvider(Collection<LogContextProvider> collection)
  {
    this.delegates = collection.toArray(new LogContextProvider[0]);
  }
}
