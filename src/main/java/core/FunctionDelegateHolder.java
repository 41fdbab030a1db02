package core;

public interface FunctionDelegateHolder {

   /**
    * Gives access to the BaseFunction this object delegates to.
    */
   BaseFunction<?> getFunctionDelegate();
}
