/*
 * Holds one collection entry as eleven final fields, set by a constructor that first checks a bit
 * mask of which fields were supplied. equals and hashCode walk all eleven fields in declaration
 * order, and toString prints them. The static Companion gives access to
 * CollectionInfoSerializer.INSTANCE.
 */
package app.network.model;

@kotlinx.serialization.Serializable
public final class CollectionInfo {
	public final int id;
	public final int userId;
	public final int videoId;
	public final long createTime;
	public final String name;
	public final String pic;
	public final String area;
	public final String year;
	public final String remarks;
	public final String actor;
	public final String classes;
	/**
	 * Created once in the static block; its serializer() returns
	 * CollectionInfoSerializer.INSTANCE.
	 */
	public static final CollectionInfoCompanion Companion;

	/**
	 * Only the low 11 bits of seenMask are tested, so any higher bits do not matter. The value
	 * arguments are stored as given, with no null checks.
	 */
	public CollectionInfo(int seenMask, int id, int userId, int videoId, long createTime, String name, String pic, String area, String year, String remarks, String actor, String classes) {
		// All eleven fields are required
		if (2047 != (seenMask & 0x7ff)) {
			// If any of those bits is clear, this call receives the mask, the expected 2047 and
			// the descriptor. If it returns, the throw null below raises a NullPointerException,
			// so a half-filled object is never finished. For example, a mask of 2045 (bit 1 clear)
			// ends up here.
			t6.e_2.Q1(seenMask, 2047, CollectionInfoSerializer.descriptor);
			throw null;
		}
		this.id = id;
		this.userId = userId;
		this.videoId = videoId;
		this.createTime = createTime;
		this.name = name;
		this.pic = pic;
		this.area = area;
		this.year = year;
		this.remarks = remarks;
		this.actor = actor;
		this.classes = classes;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof CollectionInfo)) {
			return false;
		} else {
			CollectionInfo that = (CollectionInfo)other;
			// The four primitive fields are compared with == first, then the seven String fields
			// go through o5.h_2.s. The first mismatch stops the comparison.
			return this.id == that.id && this.userId == that.userId && this.videoId == that.videoId && this.createTime == that.createTime && o5.h_2.s(this.name, that.name) && o5.h_2.s(this.pic, that.pic) && o5.h_2.s(this.area, that.area) && o5.h_2.s(this.year, that.year) && o5.h_2.s(this.remarks, that.remarks) && o5.h_2.s(this.actor, that.actor) && o5.h_2.s(this.classes, that.classes);
		}
	}

	@Override
	public final int hashCode() {
		// The hash starts from id times 31 and folds in each later field in declaration order,
		// passing the same multiplier 31 to the helpers. classes is added last with no further
		// multiply.
		int result = Integer.hashCode(this.id) * 31;
		result = n0.p_2.a(this.userId, result, 31);
		result = n0.p_2.a(this.videoId, result, 31);
		result = A0.w_2.a(this.createTime, result, 31);
		result = n0.p_2.b(this.name, result, 31);
		result = n0.p_2.b(this.pic, result, 31);
		result = n0.p_2.b(this.area, result, 31);
		result = n0.p_2.b(this.year, result, 31);
		result = n0.p_2.b(this.remarks, result, 31);
		result = n0.p_2.b(this.actor, result, 31);
		return this.classes.hashCode() + result;
	}

	@Override
	public final String toString() {
		// The label printed for the classes field is "class=", not "classes=".
		return A0.w_2.s(new StringBuilder("CollectionInfo(id=").append(this.id).append(", userId=").append(this.userId)
				.append(", videoId=").append(this.videoId).append(", createTime=").append(this.createTime).append(", name=").append(this.name)
				.append(", pic=").append(this.pic).append(", area=").append(this.area).append(", year=").append(this.year).append(", remarks=")
				.append(this.remarks).append(", actor=").append(this.actor).append(", class="), this.classes, ")");
	}

	static {
		Companion = new CollectionInfoCompanion();
	}
}
