/*
 * Exposes CollectionResultSerializer.INSTANCE as the serializer for CollectionResult values.
 */
package app.network.model;

public final class CollectionResultCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return CollectionResultSerializer.INSTANCE;
	}
}
