/*
 * Key subtype that adds a name to the parameters, variables, arguments and boolean flag held by
 * Key. Its constructor checks each argument through KotlinIntrinsics.read before storing the name.
 * Copies build a new instance with the same name, parameters, variables and arguments, changing
 * only the boolean passed to Key.
 */
package o;

import java.util.List;

/**
 * The format methods return this unchanged; the formatter only goes to KotlinIntrinsics.read.
 */
public final class NamedKey extends Key {
	public final String name;

	private NamedKey(String name,
		KeyParameters paramsTable,
		MotionPlaceholder variablesTable,
		List<? extends KeyArgument> arguments,
		boolean isInterfaceType) {
		// Key's constructor receives null and 16 as fixed trailing arguments.
		super(paramsTable, variablesTable, arguments, isInterfaceType, null, 16);
		KotlinIntrinsics.read((Object) name, "");
		KotlinIntrinsics.read(paramsTable, "");
		KotlinIntrinsics.read(variablesTable, "");
		KotlinIntrinsics.read(arguments, "");
		this.name = name;
	}

	@Override
	public final BaseType formatBase(KeyFormatter formatter) {
		KotlinIntrinsics.read(formatter, "");
		return this;
	}

	@Override
	public final ValueType formatValue(KeyFormatter formatter) {
		KotlinIntrinsics.read(formatter, "");
		return this;
	}

	@Override
	public final Key formatKey(KeyFormatter formatter) {
		KotlinIntrinsics.read(formatter, "");
		return this;
	}

	@Override
	public final String getName() {
		return this.name;
	}

	@Override
	public final ValueType copyValue(boolean immutable) {
		// copyValue and copyWith build identical instances and differ only in their declared
		// return type.
		var copy = new NamedKey(this.name, this.getParameters(), this.getVariables(), getArguments(),
			immutable);
		return copy;
	}

	@Override
	public final SimpleValueType copyWith(boolean immutable) {
		return new NamedKey(this.name, this.getParameters(), this.getVariables(), getArguments(),
			immutable);
	}
}
