package o;

import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

/** Reads the parameter names of a method or constructor through Java 8 reflection. */
public final class Java8ParameterNamesLoader {
    // Null for a member that is neither a method nor a constructor.
    public static List<String> asBinder(Member member) {
        if (!(member instanceof Executable)) return null;
        List<String> names = new ArrayList<>();
        for (Parameter parameter : ((Executable) member).getParameters()) names.add(parameter.getName());
        return names;
    }
}
