package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ErrorValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the arguments of one annotation. Each visitEnd call appends one AnnotationDescriptorImpl to
 * result.
 */
public final class AnnotationLoaderArgumentCollector implements KotlinJvmBinaryClass.AnnotationArgumentVisitor {
    AnnotationLoader loader;
    private ClassDescriptor annotationClass;
    /**
     * Package-visible so that array and nested collectors can write into it. A later put under the
     * same name replaces the earlier value.
     */
    final HashMap<Name, ConstantValue<?>> arguments = new HashMap<>();
    private List<AnnotationDescriptor> result;
    private SourceElement source;

    AnnotationLoaderArgumentCollector(ClassDescriptor annotationClass, AnnotationLoader loader, List<AnnotationDescriptor> result, SourceElement source) {
        this.annotationClass = annotationClass;
        this.loader = loader;
        this.result = result;
        this.source = source;
    }

    @Override
    public final void visit(Name name, Object obj) {
        // Values without a name are ignored.
        if (name != null) {
            ((Map) this.arguments).put(name, createConstant(name, obj));
        }
    }

    @Override
    public final void visitClassLiteral(Name name, ClassLiteralValue literal) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(literal, "");
        this.arguments.put(name, new KClassValue(literal));
    }

    @Override
    public final void visitEnum(Name name, ClassId enumClass, Name entryName) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.arguments.put(name, new EnumValue(enumClass, entryName));
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor visitArray(Name name) {
        Checks.checkParameter(name, "");
        // The array collector writes into arguments only when its own visitEnd runs.
        return new AnnotationLoaderArrayCollector(this, name, this.annotationClass);
    }

    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(Name name, ClassId classId) {
        Checks.checkParameter(name, "");
        Checks.checkParameter(classId, "");
        // A nested annotation is loaded into a fresh list with NO_SOURCE. NestedCollector later
        // takes the single element of that list.
        ArrayList nested = new ArrayList();
        AnnotationLoader annotationLoader = this.loader;
        SourceElement noSource = SourceElement.NO_SOURCE;
        Checks.checkResult(noSource, "");
        KotlinJvmBinaryClass.AnnotationArgumentVisitor visitor = annotationLoader.loadAnnotation(classId, noSource, nested);
        Checks.checkNotNull(visitor);
        return new AnnotationLoaderNestedCollector(visitor, this, name, nested);
    }

    @Override
    public final void visitEnd() {
        this.result.add(new AnnotationDescriptorImpl((KotlinType) this.annotationClass.getDefaultType(), this.arguments, this.source));
    }

    /**
     * Never returns null. An unsupported value becomes an ErrorValue whose message is "Unsupported
     * annotation argument: " followed by the name.
     */
    static ConstantValue<?> createConstant(Name name, Object obj) {
        ConstantValue<?> constant = ConstantValueFactory.INSTANCE.createConstantValue(obj, null);
        if (constant == null) {
            ErrorValue.Companion companion = ErrorValue.Companion;
            String message = Checks.concat("Unsupported annotation argument: ", name);
            Checks.checkParameter((Object) message, "");
            constant = new ErrorValue.ErrorValueWithMessage(message);
        }
        return constant;
    }
}
