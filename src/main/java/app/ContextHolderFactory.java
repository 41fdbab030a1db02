/*
 * Component factory that fetches the Context from the container and wraps it in a new
 * SharedPrefManager; the private constructor leaves INSTANCE as the only factory object.
 */
package app;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class ContextHolderFactory implements ComponentFactory {

	public static final ContextHolderFactory INSTANCE = new ContextHolderFactory();

	private ContextHolderFactory() {
	}

	@Override
	public final Object create(final ComponentContainer module) {
		return new SharedPrefManager(module.get(Context.class));
	}
}
