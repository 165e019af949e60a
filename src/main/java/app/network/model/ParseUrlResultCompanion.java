/*
 * Exposes ParseUrlResultSerializer.INSTANCE as the serializer for ParseUrlResult values.
 */
package app.network.model;

public final class ParseUrlResultCompanion {

	public final T5.c_2 serializer() {
		return ParseUrlResultSerializer.INSTANCE;
	}
}
