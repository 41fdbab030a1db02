/*
 * App Center typed property holding a string. It reads and writes the value under the "value" JSON
 * key on top of the base fields and reports its type as "string". The value also counts in
 * equality and hashing.
 */
package core;

import com.microsoft.appcenter.ingestion.models.properties.TypedProperty;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class StringValueProperty extends TypedProperty {

	public String value;


	@Override
	public final void read(JSONObject object) throws JSONException {
		super.read(object);
		// getString throws JSONException when the key is absent, so a missing value fails the
		// whole read.
		this.value = object.getString("value");
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(this == other) {
			return true;
		} else if(other != null && this.getClass() == other.getClass()) {
			if(!super.equals(other)) {
				return false;
			} else {
				StringValueProperty property = (StringValueProperty)other;
				String value = this.value;
				String otherValue = property.value;
				if(value != null) {
					// Two null values compare equal, but null and non-null do not.
					equal = value.equals(otherValue);
				} else if(otherValue != null) {
					equal = false;
				}

				return equal;
			}
		} else {
			return false;
		}
	}

	@Override
	public final String getType() {
		return "string";
	}

	@Override
	public final int hashCode() {
		int hash = super.hashCode();
		String value = this.value;
		int valueHash;
		if(value != null) {
			valueHash = value.hashCode();
		} else {
			valueHash = 0;
		}

		return hash * 31 + valueHash;
	}

	@Override
	public final void write(JSONStringer stringer) throws JSONException {
		super.write(stringer);
		stringer.key("value").value(this.value);
	}
}
