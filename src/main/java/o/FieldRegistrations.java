/*
 * Defines a fixed set of typed field descriptors as static constants and copies them into a
 * registry. Each constant pairs a container type instance with a default value, a default message
 * instance (null for the integer field), an Info record carrying a field number and field type,
 * and the value class. register walks the twelve constants in declaration order, builds a
 * Registry.Key from each entry's type and Info name, and puts the entry into registry.map. Static
 * initialization of the class finishes these constants before register can read them.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class FieldRegistrations {

    /**
     * INT32 field numbered 151 on IntType, with a default of 0 and no default message. Its fourth
     * Info argument is false; that argument is true for every List-valued entry here.
     */
    public static final Descriptor.Entry<ModelTypes.IntType, Integer> intField = new Descriptor.Entry(ModelTypes.IntType.create(), 0, null, new Descriptor.Info(null, 151, Fields.FieldType.INT32, false, false), Integer.class);

    /**
     * Repeated MESSAGE field numbered 150 with Collections.emptyList() as its default. The created
     * MessageType goes in the third constructor slot, which is null for intField.
     */
    public static final Descriptor.Entry<ModelTypes.RepeatedSpec, List<ModelTypes.MessageType>> listFieldOne = new Descriptor.Entry(ModelTypes.RepeatedSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    /**
     * Reuses number 150 from listFieldOne but on ListSpec, so the two entries differ only by
     * container type, and the key built in register includes entry.type.
     */
    public static final Descriptor.Entry<ModelTypes.ListSpec, List<ModelTypes.MessageType>> listFieldTwo = new Descriptor.Entry(ModelTypes.ListSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.ExtensionSpec, List<ModelTypes.MessageType>> listFieldThree = new Descriptor.Entry(ModelTypes.ExtensionSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.SharedSpec, List<ModelTypes.MessageType>> listFieldFour = new Descriptor.Entry(ModelTypes.SharedSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    /**
     * SharedSpec holds four entries with distinct numbers: 150, 152 and 153 for the three list
     * fields and 151 for nestedField.
     */
    public static final Descriptor.Entry<ModelTypes.SharedSpec, List<ModelTypes.MessageType>> listFieldFive = new Descriptor.Entry(ModelTypes.SharedSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 152, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.SharedSpec, List<ModelTypes.MessageType>> listFieldSix = new Descriptor.Entry(ModelTypes.SharedSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 153, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    /**
     * Non-repeated MESSAGE field 151 whose default value, default message and value class are all
     * Field.Kind. Like intField, its Info flag is false, which matches a single value rather than
     * a List.
     */
    public static final Descriptor.Entry<ModelTypes.SharedSpec, ModelTypes.MessageType.Field.Kind> nestedField = new Descriptor.Entry(ModelTypes.SharedSpec.create(), ModelTypes.MessageType.Field.Kind.create(), ModelTypes.MessageType.Field.Kind.create(), new Descriptor.Info(null, 151, Fields.FieldType.MESSAGE, false, false), ModelTypes.MessageType.Field.Kind.class);

    /**
     * groupField, mediaField, metadataField and ratingField repeat the listFieldOne pattern on
     * their own container types: repeated MESSAGE number 150 with an empty-list default.
     */
    public static final Descriptor.Entry<ModelTypes.GroupSpec, List<ModelTypes.MessageType>> groupField = new Descriptor.Entry(ModelTypes.GroupSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.MediaSpec, List<ModelTypes.MessageType>> mediaField = new Descriptor.Entry(ModelTypes.MediaSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.MetadataSpec, List<ModelTypes.MessageType>> metadataField = new Descriptor.Entry(ModelTypes.MetadataSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    public static final Descriptor.Entry<ModelTypes.RatingSpec, List<ModelTypes.MessageType>> ratingField = new Descriptor.Entry(ModelTypes.RatingSpec.create(), Collections.emptyList(), ModelTypes.MessageType.create(), new Descriptor.Info(null, 150, Fields.FieldType.MESSAGE, true, false), ModelTypes.MessageType.class);

    /**
     * registry must be non-null because registry.map is read directly on the first put. The raw
     * Descriptor.Entry local lets one variable hold entries of every generic type in turn.
     */
    public static void register(Registry registry) {
        Descriptor.Entry entry = FieldRegistrations.intField;
        // The key combines the entry's type with the name from its Info. The same key-then-put
        // pair is repeated below for each constant in declaration order.
        Registry.Key key = new Registry.Key(entry.type, entry.info.name);

        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldOne;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldTwo;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldThree;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldFour;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldFive;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.listFieldSix;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.nestedField;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.groupField;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.mediaField;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.metadataField;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
        entry = FieldRegistrations.ratingField;
        key = new Registry.Key(entry.type, entry.info.name);
        registry.map.put(key, entry);
    }
}
