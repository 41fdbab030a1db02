package app;

import java.util.ArrayList;
import java.util.List;

/** Maps each type parameter's head to the argument at the same index. */
final class IndexedTypeMapping extends TypeMapping {
    private final List<TypeHead> heads = new ArrayList<>();
    private final List<? extends TypeArgument> arguments;

    IndexedTypeMapping(List<TypeParam> parameters, List<? extends TypeArgument> arguments) {
        for (TypeParam parameter : parameters) {
            heads.add(parameter.getHead());
        }
        this.arguments = arguments;
    }

    @Override
    public TypeArgument argumentFor(TypeRef type) {
        int index = heads.indexOf(type.getHead());
        return index >= 0 && index < arguments.size() ? arguments.get(index) : null;
    }

    @Override
    public boolean isEmpty() {
        return arguments.isEmpty();
    }
}
