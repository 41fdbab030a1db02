package app;

import java.util.List;

/** The head (constructor) of a type, with the type parameters it takes. */
public interface TypeHead {
    List<TypeParam> getParameters();
}
