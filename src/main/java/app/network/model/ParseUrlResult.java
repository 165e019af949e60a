/*
 * Holds a url, an int code and a message, set only when all three presence bits are present.
 * equals, hashCode and toString cover all three fields.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class ParseUrlResult {
	public final String url;
	public final int code;
	public final String msg;
	public static final ParseUrlResultCompanion Companion;

	/**
	 * The constructor takes code before url, while the serializer's index order is url, code, msg.
	 * A mask such as 5 (code bit 2 clear) fails the check.
	 */
	public ParseUrlResult(int seenMask, int code, String url, String msg) {
		// All three fields are required
		if (7 != (seenMask & 7)) {
			t6.e_2.Q1(seenMask, 7, ParseUrlResultSerializer.descriptor);
			throw null;
		}
		this.url = url;
		this.code = code;
		this.msg = msg;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof ParseUrlResult)) {
			return false;
		} else {
			ParseUrlResult that = (ParseUrlResult)other;
			return o5.h_2.s(this.url, that.url) && this.code == that.code && o5.h_2.s(this.msg, that.msg);
		}
	}

	@Override
	public final int hashCode() {
		// The hash begins with url, not code, following field declaration order.
		int result = this.url.hashCode() * 31;
		result = n0.p_2.a(this.code, result, 31);
		return this.msg.hashCode() + result;
	}

	@Override
	public final String toString() {
		return A0.w_2.s(new StringBuilder("ParseUrlResult(url=").append(this.url).append(", code=").append(this.code).append(", msg="),
				this.msg, ")");
	}

	static {
		Companion = new ParseUrlResultCompanion();
	}
}
