/*
 * Exposes PlayFromSerializer.INSTANCE as the serializer for PlayFrom values.
 */
package app.network.model;

public final class PlayFromCompanion {

	public final T5.c_2 serializer() {
		return PlayFromSerializer.INSTANCE;
	}
}
