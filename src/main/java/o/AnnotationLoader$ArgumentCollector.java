package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the arguments of one annotation. Each visitEnd call appends one AnnotationInstance to
 * result.
 */
public final class AnnotationLoader$ArgumentCollector implements AnnotationVisitors.ArgumentVisitor {
    private AnnotationLoader loader;
    private ResolvedClass annotationClass;
    /**
     * Package-visible so that array and nested collectors can write into it. A later put under the
     * same name replaces the earlier value.
     */
    final HashMap<ArgumentName, ConstValue<?>> arguments = new HashMap<>();
    private List<LoadedAnnotation> result;
    private SourceElement source;

    AnnotationLoader$ArgumentCollector(ResolvedClass annotationClass, AnnotationLoader loader, List<LoadedAnnotation> result, SourceElement source) {
        this.annotationClass = annotationClass;
        this.loader = loader;
        this.result = result;
        this.source = source;
    }

    @Override
    public final void visit(ArgumentName name, Object obj) {
        // Values without a name are ignored.
        if (name != null) {
            ((Map) this.arguments).put(name, createConstant(name, obj));
        }
    }

    @Override
    public final void visitClassLiteral(ArgumentName name, ClassLiteral literal) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(literal, "");
        this.arguments.put(name, new ClassLiteralConst(literal));
    }

    @Override
    public final void visitEnum(ArgumentName name, ClassIdentifier enumClass, ArgumentName entryName) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.arguments.put(name, new EnumEntryConst(enumClass, entryName));
    }

    @Override
    public final AnnotationVisitors.ArrayVisitor visitArray(ArgumentName name) {
        Checks.checkParameter(name, "");
        // The array collector writes into arguments only when its own visitEnd runs.
        return new AnnotationLoader$ArgumentCollector$ArrayCollector(this, name, this.annotationClass);
    }

    @Override
    public final AnnotationVisitors.ArgumentVisitor visitAnnotation(ArgumentName name, ClassIdentifier classId) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(classId, "");
        // A nested annotation is loaded into a fresh list with NO_SOURCE. NestedCollector later
        // takes the single element of that list.
        ArrayList nested = new ArrayList();
        AnnotationLoader annotationLoader = this.loader;
        SourceElement noSource = SourceElement.NO_SOURCE;
        Checks.checkResult(noSource, "");
        AnnotationVisitors.ArgumentVisitor visitor = annotationLoader.loadAnnotation(classId, noSource, nested);
        Checks.checkNotNull(visitor);
        return new AnnotationLoader$ArgumentCollector$NestedCollector(visitor, this, name, nested);
    }

    @Override
    public final void visitEnd() {
        this.result.add(new AnnotationInstance((TypeRef) this.annotationClass.type(), this.arguments, this.source));
    }

    /**
     * Never returns null. An unsupported value becomes an ErrorConst whose message is "Unsupported
     * annotation argument: " followed by the name.
     */
    static ConstValue<?> createConstant(ArgumentName name, Object obj) {
        ConstValue<?> constant = ConstFactory.INSTANCE.create(obj);
        if (constant == null) {
            ErrorConst.Companion companion = ErrorConst.Companion;
            String message = Checks.concat("Unsupported annotation argument: ", name);
            Checks.checkParameter((Object) message, "");
            constant = new ErrorConst.WithMessage(message);
        }
        return constant;
    }
}
