package o;

public final class TransportEncoding
{
  public final String name;
  
  public TransportEncoding(String name)
  {
    // A null name is rejected here, so equals and hashCode can dereference it without a check.
    if (name == null) {
      throw new NullPointerException("name is null");
    }
    this.name = name;
  }
  
  /**
   * Always builds a new instance; equal names give equal but separate objects.
   */
  public static TransportEncoding read(String name)
  {
    return new TransportEncoding(name);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TransportEncoding)) {
      return false;
    }
    return this.name.equals(((TransportEncoding)other).name);
  }
  
  @Override
  public final int hashCode()
  {
    // Depends only on the name, which keeps it consistent with equals.
    return 0xF4243 ^ this.name.hashCode();
  }
  
  @Override
  public final String toString()
  {
    return "Encoding{name=\"" + this.name + "\"}";
  }
}
