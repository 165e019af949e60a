/*
 * Holds one video's detail record as immutable fields: 31 required values, the last of which is a
 * collection status, plus an optional history item. The constructor takes a 32-bit mask of which
 * elements were read, along with wrapper objects for the long counters. It rejects the record,
 * naming every missing required element, before it stores anything. CHILD_SERIALIZERS is shared
 * with VideoDetailInfoSerializer, which indexes it by element position. equals and hashCode cover
 * all 32 fields, so a field added to one must be added to the other.
 */
package app.network.model;

import java.util.ArrayList;
import java.util.List;

@kotlinx.serialization.Serializable
public final class VideoDetailInfo {

    public static final VideoDetailInfoCompanion Companion = new VideoDetailInfoCompanion();
    /**
     * Slots line up with element indices 0 to 31. Only slot 29 (playFrom, built on
     * PlayFromSerializer) and slot 30 (collection, built from CollectionStatus.values()) are
     * non-null. The serializer reaches them as childSerializers[29] and [30].
     */
    public static final T5.c_2[] CHILD_SERIALIZERS;

    public final int id;
    public final long typeId;
    public final String name;
    public final String subTitle;
    public final String tags;
    public final String clazz;
    public final String pic;
    public final String actor;
    public final String director;
    public final String writer;
    public final String blurb;
    public final String remarks;
    public final long total;
    public final String weekday;
    public final String area;
    public final String year;
    public final String version;
    public final long vodHits;
    public final long hitsDay;
    public final long hitsWeek;
    public final long hitsMonth;
    public final long up;
    public final long down;
    public final float score;
    public final long scoreAll;
    public final long scoreNum;
    public final long time;
    public final long timeHits;
    public final String content;
    public final List playFrom;
    public final CollectionStatus collection;
    public final HistoryItem history;

    static {
        T5.c_2[] arr = {
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                new W5.d_2(PlayFromSerializer.INSTANCE, 0),
                new W5.B_2("top.calmetra.network.model.CollectionStatus", CollectionStatus.values()),
                null
        };
        CHILD_SERIALIZERS = arr;
    }

    public VideoDetailInfo(int mask, int id, k5.r_2 typeId, String name, String subTitle, String tags, String clazz,
                           String pic, String actor, String director, String writer, String blurb, String remarks,
                           k5.r_2 total, String weekday, String area, String year, String version, k5.r_2 vodHits,
                           k5.r_2 hitsDay, k5.r_2 hitsWeek, k5.r_2 hitsMonth, k5.r_2 up, k5.r_2 down, float score,
                           k5.r_2 scoreAll, k5.r_2 scoreNum, k5.r_2 time, k5.r_2 timeHits, String content, List playFrom,
                           CollectionStatus collection, HistoryItem history) {
        // Every field except history is required; collect the names of the missing ones
        if (Integer.MAX_VALUE != (mask & 0x7FFFFFFF)) {
            W5.i0_2 underscore = VideoDetailInfoSerializer.DESCRIPTOR;
            // The check needs only bits 0 to 30 of mask. Integer.MAX_VALUE is exactly those 31
            // bits, so bit 31 (history) never counts as missing. The second slot is zero in both
            // arrays and so never adds a name.
            int[] masks = {mask, 0};
            int[] bits = {Integer.MAX_VALUE, 0};
            o5.h_2.J(underscore, "descriptor");
            ArrayList all = new ArrayList<>();
            for (int idx = 0; idx < 2; idx++) {
                // missing keeps the required bits that mask lacks. For example, if only bits 2
                // (name) and 30 (collection) are clear, missing is (1 << 2) | (1 << 30), and the
                // inner loop adds entries 2 and 30 of underscore.e.
                int missing = bits[idx] & ~masks[idx];
                if (missing != 0) {
                    for (int sub = 0; sub < 32; sub++) {
                        if ((missing & 1) != 0) {
                            all.add(underscore.e[idx * 32 + sub]);
                        }
                        // The unsigned shift moves the next bit into position 0. The inner loop
                        // still runs all 32 steps even after missing reaches zero.
                        missing >>>= 1;
                    }
                }
            }
            // All missing names are reported together in a single MissingFieldException, rather than failing on
            // the first one.
            throw new kotlinx.serialization.MissingFieldException(all, underscore.a);
        }
        // This point is reached only with bits 0 to 30 set. Each long field is read from the a
        // field of its wrapper argument, so a null wrapper throws a NullPointerException here.
        this.id = id;
        this.typeId = typeId.a;
        this.name = name;
        this.subTitle = subTitle;
        this.tags = tags;
        this.clazz = clazz;
        this.pic = pic;
        this.actor = actor;
        this.director = director;
        this.writer = writer;
        this.blurb = blurb;
        this.remarks = remarks;
        this.total = total.a;
        this.weekday = weekday;
        this.area = area;
        this.year = year;
        this.version = version;
        this.vodHits = vodHits.a;
        this.hitsDay = hitsDay.a;
        this.hitsWeek = hitsWeek.a;
        this.hitsMonth = hitsMonth.a;
        this.up = up.a;
        this.down = down.a;
        this.score = score;
        this.scoreAll = scoreAll.a;
        this.scoreNum = scoreNum.a;
        this.time = time.a;
        this.timeHits = timeHits.a;
        this.content = content;
        this.playFrom = playFrom;
        this.collection = collection;
        // Bit 31 decides history: with the bit clear, the argument is ignored and the field is
        // null, even if a non-null value was passed.
        this.history = (mask & 0x80000000) == 0 ? null : history;
    }

    /**
     * Compares every field in declaration order and returns at the first difference. Strings, the
     * list and history go through o5.h_2.s, id and the longs are compared by value, and collection
     * is compared by reference.
     */
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoDetailInfo)) return false;
        VideoDetailInfo that = (VideoDetailInfo) obj;
        if (id != that.id) return false;
        if (typeId != that.typeId) return false;
        if (!o5.h_2.s(name, that.name)) return false;
        if (!o5.h_2.s(subTitle, that.subTitle)) return false;
        if (!o5.h_2.s(tags, that.tags)) return false;
        if (!o5.h_2.s(clazz, that.clazz)) return false;
        if (!o5.h_2.s(pic, that.pic)) return false;
        if (!o5.h_2.s(actor, that.actor)) return false;
        if (!o5.h_2.s(director, that.director)) return false;
        if (!o5.h_2.s(writer, that.writer)) return false;
        if (!o5.h_2.s(blurb, that.blurb)) return false;
        if (!o5.h_2.s(remarks, that.remarks)) return false;
        if (total != that.total) return false;
        if (!o5.h_2.s(weekday, that.weekday)) return false;
        if (!o5.h_2.s(area, that.area)) return false;
        if (!o5.h_2.s(year, that.year)) return false;
        if (!o5.h_2.s(version, that.version)) return false;
        if (vodHits != that.vodHits) return false;
        if (hitsDay != that.hitsDay) return false;
        if (hitsWeek != that.hitsWeek) return false;
        if (hitsMonth != that.hitsMonth) return false;
        if (up != that.up) return false;
        if (down != that.down) return false;
        // Using Float.compare rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f
        // apart, which matches Float.hashCode in hashCode.
        if (Float.compare(score, that.score) != 0) return false;
        if (scoreAll != that.scoreAll) return false;
        if (scoreNum != that.scoreNum) return false;
        if (time != that.time) return false;
        if (timeHits != that.timeHits) return false;
        if (!o5.h_2.s(content, that.content)) return false;
        if (!o5.h_2.s(playFrom, that.playFrom)) return false;
        if (collection != that.collection) return false;
        if (!o5.h_2.s(history, that.history)) return false;
        return true;
    }

    /**
     * Folds each field into a running hash in the same order that equals checks them, with 31
     * passed to each helper or applied inline. score and scoreNum are folded inline as (hash of
     * field + hash) * 31.
     */
    public int hashCode() {
        // For id 5, the seed is 5 * 31 = 155.
        int hash = Integer.hashCode(id) * 31;
        hash = A0.w_2.a(typeId, hash, 31);
        hash = n0.p_2.b(name, hash, 31);
        hash = n0.p_2.b(subTitle, hash, 31);
        hash = n0.p_2.b(tags, hash, 31);
        hash = n0.p_2.b(clazz, hash, 31);
        hash = n0.p_2.b(pic, hash, 31);
        hash = n0.p_2.b(actor, hash, 31);
        hash = n0.p_2.b(director, hash, 31);
        hash = n0.p_2.b(writer, hash, 31);
        hash = n0.p_2.b(blurb, hash, 31);
        hash = n0.p_2.b(remarks, hash, 31);
        hash = A0.w_2.a(total, hash, 31);
        hash = n0.p_2.b(weekday, hash, 31);
        hash = n0.p_2.b(area, hash, 31);
        hash = n0.p_2.b(year, hash, 31);
        hash = n0.p_2.b(version, hash, 31);
        hash = A0.w_2.a(vodHits, hash, 31);
        hash = A0.w_2.a(hitsDay, hash, 31);
        hash = A0.w_2.a(hitsWeek, hash, 31);
        hash = A0.w_2.a(hitsMonth, hash, 31);
        hash = A0.w_2.a(up, hash, 31);
        hash = A0.w_2.a(down, hash, 31);
        hash = (Float.hashCode(score) + hash) * 31;
        hash = A0.w_2.a(scoreAll, hash, 31);
        hash = (Long.hashCode(scoreNum) + hash) * 31;
        hash = A0.w_2.a(time, hash, 31);
        hash = A0.w_2.a(timeHits, hash, 31);
        hash = n0.p_2.b(content, hash, 31);
        hash = (playFrom.hashCode() + hash) * 31;
        hash = (collection.hashCode() + hash) * 31;
        // A null history adds 0. As the last term, it is added without a further multiplication by
        // 31.
        int historyHash = history == null ? 0 : history.hashCode();
        return historyHash + hash;
    }

    @Override
    public String toString() {
        // The long counters are turned to text through k5.r_2.a before concatenation instead of
        // being appended as plain longs.
        String typeIdText = k5.r_2.a(typeId);
        String totalText = k5.r_2.a(total);
        String hitsText = k5.r_2.a(vodHits);
        String hitsDayText = k5.r_2.a(hitsDay);
        String hitsWeekText = k5.r_2.a(hitsWeek);
        String hitsMonthText = k5.r_2.a(hitsMonth);
        String upText = k5.r_2.a(up);
        String downText = k5.r_2.a(down);
        String scoreAllText = k5.r_2.a(scoreAll);
        String scoreNumText = k5.r_2.a(scoreNum);
        String timeText = k5.r_2.a(time);
        String timeHitsText = k5.r_2.a(timeHits);

        // The clazz field is labelled class in the output, and all 32 fields appear in declaration
        // order.
        return "VideoDetailInfo(id=" + id + ", typeId=" + typeIdText + ", name=" + name + ", subTitle=" + subTitle
                + ", tags=" + tags + ", class=" + clazz + ", pic=" + pic + ", actor=" + actor + ", director="
                + director + ", writer=" + writer + ", blurb=" + blurb + ", remarks=" + remarks + ", total="
                + totalText + ", weekday=" + weekday + ", area=" + area + ", year=" + year + ", version=" + version
                + ", vodHits=" + hitsText + ", hitsDay=" + hitsDayText + ", hitsWeek=" + hitsWeekText
                + ", hitsMonth=" + hitsMonthText + ", up=" + upText + ", down=" + downText + ", score=" + score
                + ", scoreAll=" + scoreAllText + ", scoreNum=" + scoreNumText + ", time=" + timeText
                + ", timeHits=" + timeHitsText + ", content=" + content + ", playFrom=" + playFrom
                + ", collection=" + collection + ", history=" + history + ")";
    }
}
