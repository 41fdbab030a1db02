/*
 * Reports a loaded Java class to Kotlin metadata readers through reflection. Factory.create first
 * reads the class annotations into a HeaderCollector and builds a scanner only when a header
 * results. After that, the header, the class id and a class-file style location all come from the
 * stored class. visitMembers replays declared methods, then constructors, then fields to a
 * MemberVisitor, passing annotations and parameter annotations through AnnotationReader and
 * closing each member with visitEnd. Two scanners are equal when they wrap the same class.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ClassMetadataScanner implements BinaryClassSource {
    /**
     * create is static, so callers do not need this shared instance to call it.
     */
    public static final Factory FACTORY = new Factory((byte) 0);
    public final Class<?> type;
    /**
     * The header is read once by Factory.create and is never null for instances made there.
     */
    public final ClassHeader metadata;

    /**
     * Reached only through the byte-marker constructor that Factory.create calls.
     */
    private ClassMetadataScanner(Class<?> cls, ClassHeader header) {
        this.type = cls;
        this.metadata = header;
    }

    @Override
    public final ClassHeader getHeader() {
        return this.metadata;
    }

    @Override
    public final String getLocation() {
        String name = this.type.getName();
        KotlinIntrinsics.checkNotNullExpressionValue(name, "");
        KotlinIntrinsics.checkNotNullParameter((Object) name, "");
        String path = name.replace('.', '/');
        KotlinIntrinsics.checkNotNullExpressionValue(path, "");
        return KotlinIntrinsics.stringPlus(path, (Object) ".class");
    }

    @Override
    public final KotlinClassId getClassId() {
        return ClassIds.fromClass(this.type);
    }

    @Override
    public final void loadClassAnnotations(BinaryClassSource.AnnotationVisitor visitor) {
        KotlinIntrinsics.checkNotNullParameter(visitor, "");
        AnnotationReader.INSTANCE.readClassAnnotations(this.type, visitor);
    }

    @Override
    public final void visitMembers(BinaryClassSource.MemberVisitor visitor) {
        KotlinIntrinsics.checkNotNullParameter(visitor, "");
        AnnotationReader reader = AnnotationReader.INSTANCE;
        Class<?> cls = this.type;
        KotlinIntrinsics.checkNotNullParameter(cls, "");
        KotlinIntrinsics.checkNotNullParameter(visitor, "");
        Method[] declaredMethods = cls.getDeclaredMethods();
        KotlinIntrinsics.checkNotNullExpressionValue(declaredMethods, "");
        int methodCount = declaredMethods.length;
        int methodIndex = 0;
        while (methodIndex < methodCount) {
            Method method = declaredMethods[methodIndex];
            methodIndex++;
            String methodName = method.getName();
            if (methodName == null) {
                Identifier.reportNull(3);
            }
            Identifier identifier = new Identifier(methodName, false);
            KotlinIntrinsics.checkNotNullExpressionValue(identifier, "");
            SignatureWriter signatureWriter = SignatureWriter.INSTANCE;
            KotlinIntrinsics.checkNotNullExpressionValue(method, "");
            // Each method is keyed by its plain name and the JVM descriptor built by
            // SignatureWriter. The returned MethodVisitor receives all of that method's
            // annotations until visitEnd.
            BinaryClassSource.MethodVisitor methodVisitor = visitor.visitMethod(identifier, SignatureWriter.methodDesc(method));
            Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
            KotlinIntrinsics.checkNotNullExpressionValue(declaredAnnotations, "");
            int annotationCount = declaredAnnotations.length;
            int annotationIndex = 0;
            while (annotationIndex < annotationCount) {
                Annotation annotation = declaredAnnotations[annotationIndex];
                annotationIndex++;
                // The MethodVisitor is also used as the AnnotationVisitor for the method's own
                // annotations; a visitor class lacking that interface fails here with
                // ClassCastException.
                BinaryClassSource.AnnotationVisitor annotationVisitor = (BinaryClassSource.AnnotationVisitor) methodVisitor;
                KotlinIntrinsics.checkNotNullExpressionValue(annotation, "");
                reader.processAnnotation(annotationVisitor, annotation);
            }
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            KotlinIntrinsics.checkNotNullExpressionValue(parameterAnnotations, "");
            int parameterCount = parameterAnnotations.length;
            // Parameter indexes start at 0 and follow the order of getParameterAnnotations, with
            // one inner array per parameter.
            for (int parameterIndex = 0; parameterIndex < parameterCount; parameterIndex++) {
                Annotation[] annotations = parameterAnnotations[parameterIndex];
                KotlinIntrinsics.checkNotNullExpressionValue(annotations, "");
                int count = annotations.length;
                int index = 0;
                while (index < count) {
                    Annotation annotation = annotations[index];
                    index++;
                    // The annotation's type is resolved to its Java class to build the
                    // KotlinClassId that names it to the visitor; the cast expects a ClassRef
                    // here.
                    TypeRef typeRef = TypedValuesTransitionType.annotationType(annotation);
                    KotlinIntrinsics.checkNotNullParameter(typeRef, "");
                    Class<?> annotationClass = ((ClassRef) typeRef).getJavaClass();
                    KotlinIntrinsics.checkNotNull(annotationClass, "");
                    KotlinClassId classId = ClassIds.fromClass(annotationClass);
                    KotlinIntrinsics.checkNotNullExpressionValue(annotation, "");
                    // A null ArgumentVisitor means the caller wants no argument values, so
                    // processArguments is skipped for that annotation.
                    BinaryClassSource.ArgumentVisitor argumentVisitor = methodVisitor.visitParameterAnnotation(parameterIndex, classId, new AnnotationHolder(annotation));
                    if (argumentVisitor != null) {
                        reader.processArguments(argumentVisitor, annotation, annotationClass);
                    }
                }
            }
            // Closes each method before the next one starts, so visitors can finish their
            // per-member state.
            methodVisitor.visitEnd();
        }
        Constructor<?>[] declaredConstructors = cls.getDeclaredConstructors();
        KotlinIntrinsics.checkNotNullExpressionValue(declaredConstructors, "");
        int constructorCount = declaredConstructors.length;
        int constructorIndex = 0;
        while (constructorIndex < constructorCount) {
            Constructor<?> constructor = declaredConstructors[constructorIndex];
            constructorIndex++;
            // Constructors are reported as methods under the special name <init>, with a
            // descriptor from SignatureWriter.constructorDesc.
            Identifier identifier = Identifier.special("<init>");
            KotlinIntrinsics.checkNotNullExpressionValue(identifier, "");
            SignatureWriter signatureWriter = SignatureWriter.INSTANCE;
            KotlinIntrinsics.checkNotNullExpressionValue(constructor, "");
            BinaryClassSource.MethodVisitor constructorVisitor = visitor.visitMethod(identifier, SignatureWriter.constructorDesc(constructor));
            Annotation[] declaredAnnotations = constructor.getDeclaredAnnotations();
            KotlinIntrinsics.checkNotNullExpressionValue(declaredAnnotations, "");
            int annotationCount = declaredAnnotations.length;
            int annotationIndex = 0;
            while (annotationIndex < annotationCount) {
                Annotation annotation = declaredAnnotations[annotationIndex];
                annotationIndex++;
                BinaryClassSource.AnnotationVisitor annotationVisitor = (BinaryClassSource.AnnotationVisitor) constructorVisitor;
                KotlinIntrinsics.checkNotNullExpressionValue(annotation, "");
                reader.processAnnotation(annotationVisitor, annotation);
            }
            Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
            KotlinIntrinsics.checkNotNullExpressionValue(parameterAnnotations, "");
            // With no annotation arrays there is nothing to report, and the offset below is not
            // computed.
            if (parameterAnnotations.length != 0) {
                // Parameter annotations may cover only the trailing parameters.
                int parameterOffset = constructor.getParameterTypes().length - parameterAnnotations.length;
                int parameterCount = parameterAnnotations.length;
                for (int parameterIndex = 0; parameterIndex < parameterCount; parameterIndex++) {
                    Annotation[] annotations = parameterAnnotations[parameterIndex];
                    KotlinIntrinsics.checkNotNullExpressionValue(annotations, "");
                    int count = annotations.length;
                    int index = 0;
                    while (index < count) {
                        Annotation annotation = annotations[index];
                        index++;
                        TypeRef typeRef = TypedValuesTransitionType.annotationType(annotation);
                        KotlinIntrinsics.checkNotNullParameter(typeRef, "");
                        Class<?> annotationClass = ((ClassRef) typeRef).getJavaClass();
                        KotlinIntrinsics.checkNotNull(annotationClass, "");
                        KotlinClassId classId = ClassIds.fromClass(annotationClass);
                        KotlinIntrinsics.checkNotNullExpressionValue(annotation, "");
                        BinaryClassSource.ArgumentVisitor argumentVisitor = constructorVisitor.visitParameterAnnotation(parameterIndex + parameterOffset, classId, new AnnotationHolder(annotation));
                        if (argumentVisitor != null) {
                            reader.processArguments(argumentVisitor, annotation, annotationClass);
                        }
                    }
                }
            }
            constructorVisitor.visitEnd();
        }
        // Fields carry no parameters, so only their declared annotations are passed on.
        Field[] declaredFields = cls.getDeclaredFields();
        KotlinIntrinsics.checkNotNullExpressionValue(declaredFields, "");
        int fieldCount = declaredFields.length;
        int fieldIndex = 0;
        while (fieldIndex < fieldCount) {
            Field field = declaredFields[fieldIndex];
            fieldIndex++;
            String fieldName = field.getName();
            if (fieldName == null) {
                Identifier.reportNull(3);
            }
            Identifier identifier = new Identifier(fieldName, false);
            KotlinIntrinsics.checkNotNullExpressionValue(identifier, "");
            SignatureWriter signatureWriter = SignatureWriter.INSTANCE;
            KotlinIntrinsics.checkNotNullExpressionValue(field, "");
            // visitField returns an AnnotationVisitor directly; it takes the field's annotations
            // and is closed with visitEnd below.
            BinaryClassSource.AnnotationVisitor fieldVisitor = visitor.visitField(identifier, SignatureWriter.fieldDesc(field));
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            KotlinIntrinsics.checkNotNullExpressionValue(declaredAnnotations, "");
            int annotationCount = declaredAnnotations.length;
            int annotationIndex = 0;
            while (annotationIndex < annotationCount) {
                Annotation annotation = declaredAnnotations[annotationIndex];
                annotationIndex++;
                KotlinIntrinsics.checkNotNullExpressionValue(annotation, "");
                reader.processAnnotation(fieldVisitor, annotation);
            }
            fieldVisitor.visitEnd();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode depend only on the wrapped class, so the header plays no part in
        // them.
        return (obj instanceof ClassMetadataScanner) && KotlinIntrinsics.areEqual(this.type, ((ClassMetadataScanner) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(": ");
        sb.append(this.type);
        return sb.toString();
    }

    /**
     * The byte marker is not read; this constructor only gives Factory.create a way to build an
     * instance.
     */
    public ClassMetadataScanner(Class<?> cls, ClassHeader header, byte marker) {
        this(cls, header);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns null when the collector yields no header, so callers must check the result
         * before using the scanner.
         */
        public static ClassMetadataScanner create(Class<?> cls) {
            KotlinIntrinsics.checkNotNullParameter(cls, "");
            HeaderCollector collector = new HeaderCollector();
            AnnotationReader.INSTANCE.readClassAnnotations(cls, collector);
            ClassHeader header = collector.createHeader();
            if (header == null) {
                return null;
            }
            return new ClassMetadataScanner(cls, header, (byte) 0);
        }

        public Factory(byte marker) {
            this();
        }
    }
}
