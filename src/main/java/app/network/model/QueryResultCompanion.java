/*
 * Exposes QueryResultSerializer.INSTANCE as the serializer for QueryResult values.
 */
package app.network.model;

public final class QueryResultCompanion {

	public final T5.c_2 serializer() {
		return QueryResultSerializer.INSTANCE;
	}
}
