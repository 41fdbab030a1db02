package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.KClassValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gathers the elements of one array argument. It writes them to the parent as a single array
 * constant at the end.
 */
public final class AnnotationLoaderArrayCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    private Name name;
    private final ArrayList<ConstantValue<?>> elements = new ArrayList<>();
    private ClassDescriptor annotationClass;
    private AnnotationLoaderArgumentCollector parent;

    AnnotationLoaderArrayCollector(AnnotationLoaderArgumentCollector parent, Name name, ClassDescriptor annotationClass) {
        this.parent = parent;
        this.name = name;
        this.annotationClass = annotationClass;
    }

    @Override
    public final void visit(Object obj) {
        // Raw values use the same conversion as scalar arguments, so an unsupported one becomes an
        // error constant rather than being dropped.
        this.elements.add(AnnotationLoaderArgumentCollector.createConstant(this.name, obj));
    }

    @Override
    public final void visitEnum(ClassId enumClass, Name entryName) {
        Checks.checkParameter(enumClass, "");
        Checks.checkParameter(entryName, "");
        this.elements.add(new EnumValue(enumClass, entryName));
    }

    @Override
    public final void visitClassLiteral(ClassLiteralValue literal) {
        Checks.checkParameter(literal, "");
        this.elements.add(new KClassValue(literal));
    }

    // A nested annotation element is loaded on its own; its loaded annotation joins the elements when its visitor ends.
    @Override
    public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        List<AnnotationDescriptor> sink = new ArrayList<AnnotationDescriptor>() {
            @Override public boolean add(AnnotationDescriptor annotation) { return elements.add(new AnnotationValue(annotation)); }
        };
        return this.parent.loader.loadAnnotation(classId, SourceElement.NO_SOURCE, sink);
    }

    // Stores the collected elements only when the annotation class declares a parameter with this name.
    @Override
    public final void visitEnd() {
        // Without a matching parameter, the gathered elements are discarded and nothing is stored.
        ValueParameterDescriptor parameter = DescriptorResolverUtils.getAnnotationParameterByName(this.name, this.annotationClass);
        if (parameter != null) {
            Map map = (Map) this.parent.arguments;
            Name name = this.name;
            ConstantValueFactory factory = ConstantValueFactory.INSTANCE;
            List list = CollectionsKt.compact(this.elements);
            // The array type comes from the declared parameter, not from the elements, so an empty
            // array still gets a type.
            KotlinType type = parameter.getType();
            Checks.checkResult(type, "");
            map.put(name, factory.createArrayValue(list, type));
        }
    }
}
