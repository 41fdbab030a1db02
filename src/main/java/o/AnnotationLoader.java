package o;

import java.util.List;

/**
 * Loads annotations from class-file visitors and from proto messages, resolving annotation classes
 * through the module and class registry.
 */
public final class AnnotationLoader extends AnnotationLoaderBase {
    private final ModuleScope module;
    private final ClassRegistry classes;
    private final ProtoAnnotationReader protoReader;

    public AnnotationLoader(ModuleScope module, ClassRegistry classes, ClassFileFinder finder, LoaderStorage storage) {
        super(finder, storage);
        Checks.checkParameter(module, "");
        Checks.checkParameter(classes, "");
        Checks.checkParameter(finder, "");
        Checks.checkParameter(storage, "");
        this.module = module;
        this.classes = classes;
        this.protoReader = new ProtoAnnotationReader(module, classes);
    }

    @Override
    protected final AnnotationVisitors.ArgumentVisitor loadAnnotation(ClassIdentifier classId, SourceElement source, List list) {
        Checks.checkParameter(classId, "");
        Checks.checkParameter(source, "");
        Checks.checkParameter(list, "");
        // The resolved class lets collectors look up parameter types, which array arguments need.
        ResolvedClass annotationClass = ClassLookup.resolve(this.module, classId, this.classes);
        // The collector appends one loaded annotation to list only when its visitEnd is called.
        return (AnnotationVisitors.ArgumentVisitor) new AnnotationLoader$ArgumentCollector(annotationClass, this, list, source);
    }

    // Replaces byte, short, int and long constants by their converted counterparts.
    @Override
    protected final Object transformConstant(Object constant) {
        ConstValue value = (ConstValue) constant;
        Checks.checkParameter(value, "");
        // The same numeric value is carried over. For example, a ByteConst holding -1 becomes an
        // UnsignedByteConst built from byte -1. Any other constant kind is returned unchanged.
        if (value instanceof ByteConst) {
            value = (ConstValue) new UnsignedByteConst(((Number) ((ByteConst) value).value()).byteValue());
        } else if (value instanceof ShortConst) {
            value = (ConstValue) new UnsignedShortConst(((Number) ((ShortConst) value).value()).shortValue());
        } else if (value instanceof IntConst) {
            value = (ConstValue) new UnsignedIntConst(((Number) ((IntConst) value).value()).intValue());
        } else if (value instanceof LongConst) {
            value = (ConstValue) new UnsignedLongConst(((Number) ((LongConst) value).value()).longValue());
        }
        return value;
    }

    @Override
    protected final Object readAnnotation(ProtoMessages.AnnotationMessage proto, NameTable nameTable) {
        Checks.checkParameter(proto, "");
        Checks.checkParameter(nameTable, "");
        return this.protoReader.read(proto, nameTable);
    }
}
