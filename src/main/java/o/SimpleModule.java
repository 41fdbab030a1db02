/*
 * Serializable module with a name and version info. It collects serializers by class and hands
 * them to a listener when registered. The serializer table and its map are created lazily on the
 * first addSerializer call. register passes the table on only if it exists, so a module with no
 * serializers adds nothing.
 */
package o;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;

public class SimpleModule extends ModuleBase implements Serializable {
	private String moduleName;
	private app.LibraryVersion moduleId;
	private ModifierSet modifiers = null;
	private SimpleSerializers mappings = null;
	private LinkedHashSet<ModuleObserver> observers = null;
	private ValueSerializerTable valueSerializers = null;
	private SerializerTable serializers = null;
	private DeserializerTable deserializers = null;
	private KeySerializerTable keySerializers = null;
	private DeserializerTable extraDeserializers = null;
	private ResolverConfig resolver = null;
	private TypeResolverConfig typeResolver = null;
	private HashMap<Class<?>, Class<?>> superTypes = null;

	public SimpleModule() {
		// a plain instance gets a name unique to the instance, subclasses use their class name
		this.moduleName =
			this.getClass() == SimpleModule.class ?
				"SimpleModule-" + System.identityHashCode(this) :
				this.getClass().getName();
		// The default version info is all zero numbers with null remaining fields.
		this.moduleId = new app.LibraryVersion(0, 0, 0, null, null);
	}

	/**
	 * Name and version info are stored as given, without checks.
	 */
	public SimpleModule(String name, app.LibraryVersion id) {
		this.moduleName = name;
		this.moduleId = id;
	}

	@Override
	public final String getName() {
		return this.moduleName;
	}

	@Override
	public final Object getKey() {
		// A plain SimpleModule has a null key; subclasses use ModuleBase's key.
		return this.getClass() == SimpleModule.class ? null : super.getKey();
	}

	@Override
	public void register(ModuleBase.Listener context) {
		if(this.mappings != null) {
			context.addHandlers(this.mappings);
		}
	}

	public final <T> SimpleModule addSerializer(Class<T> baseCl,
		Serializer<? extends T> foundConverter) {
		if(this.mappings == null) {
			this.mappings = new SimpleSerializers();
		}
		SimpleSerializers mappings = this.mappings;
		// Classes are keyed through ClassKey, so a second serializer for the same class replaces
		// the first.
		var baseCl1 = new app.ClassKey(baseCl);
		if(mappings.serializers == null) {
			mappings.serializers = new HashMap<>();
		}
		mappings.serializers.put(baseCl1, foundConverter);
		// Only Enum.class itself sets the enum flag; registering a specific enum class leaves it
		// unset.
		if(baseCl == Enum.class) {
			mappings.hasEnumSerializer = true;
		}
		// Returns this, so calls can be chained.
		return this;
	}

	@Override
	public final app.LibraryVersion getInfo() {
		return this.moduleId;
	}
}
