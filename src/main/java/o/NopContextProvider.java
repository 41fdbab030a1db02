package o;

public final class NopContextProvider
  implements LogContextProvider
{}
