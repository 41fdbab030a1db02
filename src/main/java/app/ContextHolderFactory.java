package app;

import android.content.Context;

public final class ContextHolderFactory implements InstanceFactory {

	public static final ContextHolderFactory INSTANCE = new ContextHolderFactory();

	private ContextHolderFactory() {
	}

	@Override
	public final Object create(final DependencyScope module) {
		// Fetches Context from the given scope on every call, and each call returns a new holder.
		return new ContextHolder(module.get(Context.class));
	}
}
