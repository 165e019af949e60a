/*
 * Holds a result wrapper: an int code, a message, a list of CollectionInfo entries and a long
 * total, built only after a four-bit presence check. The static block creates a Companion and a
 * childSerializers table.
 */
package app.network.model;

import java.util.List;

@kotlinx.serialization.Serializable
public final class CollectionResult {
	public final int code;
	public final String msg;
	public final List<CollectionInfo> data;
	public final long total;
	public static final CollectionResultCompanion Companion;
	/**
	 * Has four slots, and only slot 2 is filled. It holds a W5.d_2 built around
	 * CollectionInfoSerializer.INSTANCE, which matches the List<CollectionInfo> data field; the
	 * other slots stay null.
	 */
	public static final T5.c_2[] childSerializers;

	/**
	 * Parameter order is code, total, msg, data, which differs from field order, so callers must
	 * pass total second. A mask missing any of the low four bits, for example 7, goes to the
	 * failure call below.
	 */
	public CollectionResult(int seenMask, int code, long total, String msg, List data) {
		// All four fields are required
		if (15 != (seenMask & 0xf)) {
			t6.e_2.Q1(seenMask, 15, CollectionResultSerializer.descriptor);
			throw null;
		}
		this.code = code;
		this.msg = msg;
		this.data = data;
		this.total = total;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof CollectionResult)) {
			return false;
		} else {
			CollectionResult that = (CollectionResult)other;
			return this.code == that.code && o5.h_2.s(this.msg, that.msg) && o5.h_2.s(this.data, that.data) && this.total == that.total;
		}
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(this.code) * 31;
		result = n0.p_2.b(this.msg, result, 31);
		// data is hashed with List.hashCode, so its result depends on each CollectionInfo.hashCode
		// in the list.
		result = (this.data.hashCode() + result) * 31;
		return Long.hashCode(this.total) + result;
	}

	@Override
	public final String toString() {
		return A0.w_2.r(new StringBuilder("CollectionResult(code=").append(this.code).append(", msg=").append(this.msg)
				.append(", data=").append(this.data).append(", total="), this.total, ")");
	}

	static {
		Companion = new CollectionResultCompanion();
		childSerializers = new T5.c_2[]{null, null, new W5.d_2(CollectionInfoSerializer.INSTANCE, 0), null};
	}
}
