/*
 * Unit holding a string that evaluates by looking the string up in the provider's value table.
 */
package o;

public final class StringUnit extends BaseUnit {
	private String value;

	private StringUnit(
		String value,
		UnitRequest request,
		ArrayRes response,
		ResolvedJavaType audio
	) {
		// When no location is given, it defaults to the request's location.
		this(value, request, response, audio, request.getLocation());
	}

	private StringUnit(
		String value,
		UnitRequest request,
		ArrayRes response,
		ResolvedJavaType audio,
		UnitSource.Location location
	) {
		super(request, response, audio, location);
		this.value = value;
	}

	public static StringUnit create(
		String value,
		UnitRequest request,
		ArrayRes response,
		ResolvedJavaType audio
	) {
		return new StringUnit(value, request, response, audio);
	}

	@Override
	public final BaseUnit derive() {
		// derive always throws for this type, so callers must not derive from a string unit.
		throw new IllegalStateException("Should not be called on this type");
	}

	@Override
	public final Object evaluate(JsonSerializerProvider imm) {
		var stringValue = this.value;
		// The lookup result is returned as is, with no conversion.
		return imm.values.lookup(stringValue);
	}
}
