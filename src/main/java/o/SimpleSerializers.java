package o;

import java.io.Serializable;
import java.util.HashMap;

public final class SimpleSerializers implements SerializerSource, Serializable {
	boolean hasEnumSerializer = false;
	/**
	 * Stays null until the first addSerializer call creates it.
	 */
	HashMap<app.ClassKey, Serializer<?>> serializers = null;
}
