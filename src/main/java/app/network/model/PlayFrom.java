/*
 * Holds a code, a name and an int count, built only when all three presence bits are set. equals,
 * hashCode and toString use all three fields.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class PlayFrom {
	public final String code;
	public final String name;
	public final int count;
	public static final PlayFromCompanion Companion;

	/**
	 * count comes first among the value parameters, although it is the last field and serializer
	 * index 2. A mask of 3 (count missing) fails the check.
	 */
	public PlayFrom(int seenMask, int count, String code, String name) {
		// All three fields are required
		if (7 != (seenMask & 7)) {
			t6.e_2.Q1(seenMask, 7, PlayFromSerializer.descriptor);
			throw null;
		}
		this.code = code;
		this.name = name;
		this.count = count;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof PlayFrom)) {
			return false;
		} else {
			PlayFrom that = (PlayFrom)other;
			return o5.h_2.s(this.code, that.code) && o5.h_2.s(this.name, that.name) && this.count == that.count;
		}
	}

	@Override
	public final int hashCode() {
		// Combines code, then name, then count, in declaration order.
		int result = this.code.hashCode() * 31;
		result = n0.p_2.b(this.name, result, 31);
		return Integer.hashCode(this.count) + result;
	}

	@Override
	public final String toString() {
		return A0.w_2.q(new StringBuilder("PlayFrom(code=").append(this.code).append(", name=").append(this.name).append(", count="), this.count,
				")");
	}

	static {
		Companion = new PlayFromCompanion();
	}
}
