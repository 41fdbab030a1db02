package o;

public final class Provider {}
