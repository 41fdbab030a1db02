package app;

public interface NamedElement extends Element {
  Container getContainer();
  
  Identifier getName();
}
