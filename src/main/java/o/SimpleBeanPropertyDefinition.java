package o;

public final class SimpleBeanPropertyDefinition extends PropertyDefinition {
    private MemberIntrospector owner;
    private BeanMember target;
    private LabeledText type;
    private PropertyMetadata returnType;
    private Inclusion.Value transact;

    private SimpleBeanPropertyDefinition(MemberIntrospector introspector, BeanMember member, LabeledText labeledText,
                      PropertyMetadata metadata, Inclusion.Value inclusion) {
        owner = introspector;
        target = member;
        type = labeledText;
        // A null metadata becomes DEFAULT, so getMetadata never returns null.
        returnType = metadata == null ? PropertyMetadata.DEFAULT : metadata;
        transact = inclusion;
    }

    public static SimpleBeanPropertyDefinition construct(BeanConfig<?> config, BeanMember member, LabeledText labeledText,
                                      PropertyMetadata metadata, Inclusion.Mode mode) {
        Inclusion.Value inclusion;
        // Both a null mode and USE_DEFAULTS fall back to the shared DEFAULT_INCLUSION.
        if (mode == null || mode == Inclusion.Mode.USE_DEFAULTS) {
            inclusion = DEFAULT_INCLUSION;
        } else {
            inclusion = Inclusion.Value.of(mode);
        }
        return new SimpleBeanPropertyDefinition(config.getIntrospector(), member, labeledText, metadata, inclusion);
    }

    @Override
    public final String getName() {
        return type.text;
    }

    @Override
    public final LabeledText getFullName() {
        return type;
    }

    @Override
    public final LabeledText findIntrospectedName() {
        MemberIntrospector introspector = owner;
        // With no introspector or no member there is nothing to ask, so there is no introspected
        // name.
        if (introspector == null) {
            return null;
        }
        BeanMember member = target;
        if (member == null) {
            return null;
        }
        return introspector.findName(member);
    }

    @Override
    public final PropertyMetadata getMetadata() {
        return returnType;
    }

    @Override
    public final Class<?> getRawPropertyType() {
        BeanElement element = target;
        // A definition without a member has no declared type and reports Object.
        if (element == null) {
            return Object.class;
        }
        return element.getRawType();
    }

    @Override
    public final Inclusion.Value getInclusion() {
        return transact;
    }

    @Override
    public final BeanMethod getGetter() {
        BeanMember member = target;
        if (member instanceof BeanMethod) {
            BeanMethod method =
                    (BeanMethod) member;
            // Parameter types are looked up lazily and cached on the method.
            if (method.parameterTypes == null) {
                method.parameterTypes = method.method.getParameterTypes();
            }
            // Only a method with no parameters counts as a getter; any other arity yields null.
            if (method.parameterTypes.length == 0) {
                return (BeanMethod) target;
            }
        }
        return null;
    }

    @Override
    public final BeanMethod getSetter() {
        BeanMember member = target;
        if (member instanceof BeanMethod) {
            BeanMethod method =
                    (BeanMethod) member;
            if (method.parameterTypes == null) {
                method.parameterTypes = method.method.getParameterTypes();
            }
            // Only a method with exactly one parameter counts as a setter.
            if (method.parameterTypes.length == 1) {
                return (BeanMethod) target;
            }
        }
        return null;
    }

    @Override
    public final BeanField getField() {
        BeanMember member = target;
        if (member instanceof BeanField) {
            return (BeanField) member;
        }
        return null;
    }

    @Override
    public final BeanParameter getParameter() {
        BeanMember member = target;
        if (member instanceof BeanParameter) {
            return (BeanParameter) member;
        }
        return null;
    }

    @Override
    public final BeanMember getMember() {
        return target;
    }

    @Override
    public final boolean isExplicitlyIncluded() {
        // Definitions built here are never marked as explicitly included or named.
        return false;
    }

    @Override
    public final boolean isExplicitlyNamed() {
        return false;
    }
}
