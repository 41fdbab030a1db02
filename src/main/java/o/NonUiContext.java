package o;

public final class NonUiContext
{
  public final String name;
  
  public NonUiContext(String name)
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
  public static NonUiContext read(String name)
  {
    return new NonUiContext(name);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NonUiContext)) {
      return false;
    }
    return this.name.equals(((NonUiContext)other).name);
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
