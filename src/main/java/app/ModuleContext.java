package app;

/** The module a declaration is resolved in; builtIns gives its built-in classes. */
public interface ModuleContext {
    BuiltIns builtIns();

    interface BuiltIns {
        /** The built-in class of this short name, e.g. "Nothing". */
        ClassEntry lookupClass(String name);
    }

    interface ClassEntry {
        /** The class's type with its own parameters as arguments. */
        SimpleTypeRef defaultType();
    }
}
