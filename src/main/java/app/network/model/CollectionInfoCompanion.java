/*
 * Exposes CollectionInfoSerializer.INSTANCE as the serializer for CollectionInfo records.
 */
package app.network.model;

public final class CollectionInfoCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return CollectionInfoSerializer.INSTANCE;
	}
}
