package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gathers the elements of one array argument. It writes them to the parent as a single array
 * constant at the end.
 */
public final class AnnotationLoader$ArgumentCollector$ArrayCollector implements AnnotationVisitors.ArrayVisitor {
    private ArgumentName name;
    private final ArrayList<ConstValue<?>> elements = new ArrayList<>();
    private ResolvedClass annotationClass;
    private AnnotationLoader$ArgumentCollector parent;

    AnnotationLoader$ArgumentCollector$ArrayCollector(AnnotationLoader$ArgumentCollector parent, ArgumentName name, ResolvedClass annotationClass) {
        this.parent = parent;
        this.name = name;
        this.annotationClass = annotationClass;
    }

    @Override
    public final void visit(Object obj) {
        // Raw values use the same conversion as scalar arguments, so an unsupported one becomes an
        // error constant rather than being dropped.
        this.elements.add(AnnotationLoader$ArgumentCollector.createConstant(this.name, obj));
    }

    @Override
    public final void visitEnum(ClassIdentifier enumClass, ArgumentName entryName) {
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.elements.add(new EnumEntryConst(enumClass, entryName));
    }

    @Override
    public final void visitClassLiteral(ClassLiteral literal) {
        Checks.checkParameter(literal, "");
        this.elements.add(new ClassLiteralConst(literal));
    }

    // Stores the collected elements only when the annotation class declares a parameter with this name.
    @Override
    public final void visitEnd() {
        // Without a matching parameter, the gathered elements are discarded and nothing is stored.
        ParameterInfo parameter = ParameterLookup.find(this.name, this.annotationClass);
        if (parameter != null) {
            Map map = (Map) this.parent.arguments;
            ArgumentName name = this.name;
            ConstFactory factory = ConstFactory.INSTANCE;
            List list = ListSupport.compact(this.elements);
            // The array type comes from the declared parameter, not from the elements, so an empty
            // array still gets a type.
            TypeRef type = parameter.type();
            Checks.checkResult(type, "");
            map.put(name, ConstFactory.createArray(list, type));
        }
    }
}
