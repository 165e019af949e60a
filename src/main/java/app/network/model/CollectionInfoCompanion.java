package app.network.model;

public final class CollectionInfoCompanion {

	/**
	 * Returns the one shared INSTANCE, so callers share one descriptor.
	 */
	public final T5.c_2 serializer() {
		return CollectionInfoSerializer.INSTANCE;
	}
}
