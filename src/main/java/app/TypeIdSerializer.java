/*
 * Base for writers of type ids. Subclasses report an inclusion style and a property name, and
 * createTypeId turns those into a WrittenTypeId for a value and its shape. writePrefix and
 * writeSuffix take such an id together with the output generator.
 */
package app;

public abstract class TypeIdSerializer {
    public abstract o.TypeInfo.Inclusion getInclusionStyle();

    public abstract String getPropertyName();

    public abstract WrittenTypeId writePrefix(OutputGenerator mapper, WrittenTypeId context);

    public abstract TypeIdSerializer forProperty(o.PropertyInfo resource);

    public abstract WrittenTypeId writeSuffix(OutputGenerator mapper, WrittenTypeId context);

    public final WrittenTypeId createTypeId(Object newCurrentValue, ValueShape idProvider) {
        WrittenTypeId unwrapped = new WrittenTypeId(newCurrentValue, idProvider);
        // Styles are renamed by where the id goes: EXISTING_PROPERTY becomes PAYLOAD_PROPERTY,
        // EXTERNAL_PROPERTY becomes PARENT_PROPERTY and PROPERTY becomes METADATA_PROPERTY, each
        // with the property name attached. The two wrapper styles keep their names and set no
        // property name.
        switch (getInclusionStyle()) {
            case EXISTING_PROPERTY:
                unwrapped.inclusion = WrittenTypeId.IdInclusion.PAYLOAD_PROPERTY;
                String readPropertyName = getPropertyName();
                unwrapped.propertyName = readPropertyName;
                break;
            case EXTERNAL_PROPERTY:
                unwrapped.inclusion = WrittenTypeId.IdInclusion.PARENT_PROPERTY;
                String readPropertyName2 = getPropertyName();
                unwrapped.propertyName = readPropertyName2;
                break;
            case PROPERTY:
                unwrapped.inclusion = WrittenTypeId.IdInclusion.METADATA_PROPERTY;
                String readPropertyName3 = getPropertyName();
                unwrapped.propertyName = readPropertyName3;
                break;
            case WRAPPER_ARRAY:
                unwrapped.inclusion = WrittenTypeId.IdInclusion.WRAPPER_ARRAY;
                break;
            case WRAPPER_OBJECT:
                unwrapped.inclusion = WrittenTypeId.IdInclusion.WRAPPER_OBJECT;
                break;
            default:
                // Any other style reaches InternalFailure.raise(). If that call returns, the id is
                // still returned with whatever inclusion its constructor set.
                InternalFailure.raise();
                break;
        }
        return unwrapped;
    }
}
