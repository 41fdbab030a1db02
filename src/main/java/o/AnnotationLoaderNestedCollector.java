package o;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Forwards every callback to the visitor of a nested annotation. At the end it stores that
 * annotation under name in the parent's arguments.
 */
public final class AnnotationLoaderNestedCollector implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    private ArrayList<AnnotationDescriptor> collected;
    private Name name;
    private AnnotationLoaderArgumentCollector parent;
    private KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor;
    /**
     * Holds the same visitor as the visitor field.
     */
    private final KotlinJvmBinaryClass.AnnotationArgumentVisitor val$visitor;

    AnnotationLoaderNestedCollector(KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor, AnnotationLoaderArgumentCollector parent, Name name, ArrayList<AnnotationDescriptor> collected) {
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
        ((Map) this.parent.arguments).put(this.name, new AnnotationValue((AnnotationDescriptor) CollectionsKt.single((List) this.collected)));
    }

    @Override
    public final void visitEnum(Name name, ClassId enumClass, Name entryName) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.val$visitor.visitEnum(name, enumClass, entryName);
    }

    @Override
    public final void visitClassLiteral(Name name, ClassLiteralValue literal) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(literal, "");
        this.val$visitor.visitClassLiteral(name, literal);
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        Checks.checkParameter(name, "");
        return this.val$visitor.visitArray(name);
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(classId, "");
        return this.val$visitor.visitAnnotation(name, classId);
    }

    @Override
    public final void visit(Name name, Object obj) {
        this.val$visitor.visit(name, obj);
    }
}
