package o;

public final class NotificationBuilderWithBuilderAccessor
  implements LogContextProvider
{}
