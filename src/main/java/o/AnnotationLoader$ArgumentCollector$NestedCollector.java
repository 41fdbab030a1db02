package o;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Forwards every callback to the visitor of a nested annotation. At the end it stores that
 * annotation under name in the parent's arguments.
 */
public final class AnnotationLoader$ArgumentCollector$NestedCollector implements AnnotationVisitors.ArgumentVisitor {
    private ArrayList<LoadedAnnotation> collected;
    private ArgumentName name;
    private AnnotationLoader$ArgumentCollector parent;
    private AnnotationVisitors.ArgumentVisitor visitor;
    /**
     * Holds the same visitor as the visitor field.
     */
    private final AnnotationVisitors.ArgumentVisitor val$visitor;

    AnnotationLoader$ArgumentCollector$NestedCollector(AnnotationVisitors.ArgumentVisitor visitor, AnnotationLoader$ArgumentCollector parent, ArgumentName name, ArrayList<LoadedAnnotation> collected) {
        this.visitor = visitor;
        this.parent = parent;
        this.name = name;
        this.collected = collected;
        this.val$visitor = visitor;
    }

    @Override
    public final void visitEnd() {
        // The inner visitor must end first, because its visitEnd adds the nested annotation to
        // collected. single then throws unless collected holds exactly one element.
        this.visitor.visitEnd();
        ((Map) this.parent.arguments).put(this.name, new AnnotationConst((LoadedAnnotation) CollectionsKt.single((List) this.collected)));
    }

    @Override
    public final void visitEnum(ArgumentName name, ClassIdentifier enumClass, ArgumentName entryName) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.val$visitor.visitEnum(name, enumClass, entryName);
    }

    @Override
    public final void visitClassLiteral(ArgumentName name, ClassLiteral literal) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(literal, "");
        this.val$visitor.visitClassLiteral(name, literal);
    }

    @Override
    public final AnnotationVisitors.ArrayVisitor visitArray(ArgumentName name) {
        Checks.checkParameter(name, "");
        return this.val$visitor.visitArray(name);
    }

    @Override
    public final AnnotationVisitors.ArgumentVisitor visitAnnotation(ArgumentName name, ClassIdentifier classId) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(classId, "");
        return this.val$visitor.visitAnnotation(name, classId);
    }

    @Override
    public final void visit(ArgumentName name, Object obj) {
        this.val$visitor.visit(name, obj);
    }
}
