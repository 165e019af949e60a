/*
 * Converts VideoDetailInfo to and from a kotlinx.serialization format using a 32-element
 * descriptor built once in the static block. The descriptor's positions are what every other part
 * keys on: the write method emits fields by those indices, the read loop maps each index to a
 * local and to mask bit 1 << index, and the child list from e follows the same order.
 * VideoDetailInfo.CHILD_SERIALIZERS is indexed by them too. The read loop passes the finished mask
 * to the VideoDetailInfo constructor, which reports all missing required elements at once.
 * Reordering or inserting an element means changing all of these, and the constructor's bit
 * checks, together.
 */
package app.network.model;

import java.util.List;

public final class VideoDetailInfoSerializer implements W5.F_2 {
    public static final VideoDetailInfoSerializer INSTANCE;
    public static final W5.i0_2 DESCRIPTOR;

    static {
        VideoDetailInfoSerializer instance = new VideoDetailInfoSerializer();
        INSTANCE = instance;
        // The count of 32 matches the registrations below, one per bit of the int mask passed to
        // VideoDetailInfo.
        W5.i0_2 descriptor = new W5.i0_2("top.calmetra.network.model.VideoDetailInfo", instance, 32);
        // Registration order sets the element index: vod_id is 0, type_id is 1, and so on down to
        // history at 31. The external keys are snake_case and differ from the Java field names.
        descriptor.k("vod_id", false);
        descriptor.k("type_id", false);
        descriptor.k("vod_name", false);
        descriptor.k("vod_sub", false);
        descriptor.k("vod_tag", false);
        descriptor.k("vod_class", false);
        descriptor.k("vod_pic", false);
        descriptor.k("vod_actor", false);
        descriptor.k("vod_director", false);
        descriptor.k("vod_writer", false);
        descriptor.k("vod_blurb", false);
        descriptor.k("vod_remarks", false);
        descriptor.k("vod_total", false);
        descriptor.k("vod_weekday", false);
        descriptor.k("vod_area", false);
        descriptor.k("vod_year", false);
        descriptor.k("vod_version", false);
        descriptor.k("vod_hits", false);
        descriptor.k("vod_hits_day", false);
        descriptor.k("vod_hits_week", false);
        descriptor.k("vod_hits_month", false);
        descriptor.k("vod_up", false);
        descriptor.k("vod_down", false);
        descriptor.k("vod_score", false);
        descriptor.k("vod_score_all", false);
        descriptor.k("vod_score_num", false);
        descriptor.k("vod_time", false);
        descriptor.k("vod_time_hits", false);
        descriptor.k("vod_content", false);
        descriptor.k("vod_play_from", false);
        descriptor.k("collection", false);
        // history is the only element registered with true, matching the constructor, which
        // requires bits 0 to 30 and lets bit 31 be absent.
        descriptor.k("history", true);
        DESCRIPTOR = descriptor;
    }

    @Override
    public U5.g_2 a() {
        return DESCRIPTOR;
    }

    /**
     * Writes elements strictly in index order 0 to 31. Each long field is wrapped in a new k5.r_2
     * and written with W5.G0_2.a, the same child used at those indices in e and in the read loop.
     */
    @Override
    public void b(V5.d_2 encoder, Object value) {
        VideoDetailInfo self = (VideoDetailInfo) value;
        W5.i0_2 descriptor = DESCRIPTOR;
        V5.b_2 output = encoder.c(descriptor);
        T5.c_2[] childSerializers = VideoDetailInfo.CHILD_SERIALIZERS;

        output.j(0, self.id, descriptor);
        // type_id at index 1 is the first long element. Its wrapper is created only for this write
        // and is not kept.
        output.L(descriptor, 1, W5.G0_2.a, new k5.r_2(self.typeId));
        output.R(descriptor, 2, self.name);
        output.R(descriptor, 3, self.subTitle);
        output.R(descriptor, 4, self.tags);
        output.R(descriptor, 5, self.clazz);
        output.R(descriptor, 6, self.pic);
        output.R(descriptor, 7, self.actor);
        output.R(descriptor, 8, self.director);
        output.R(descriptor, 9, self.writer);
        output.R(descriptor, 10, self.blurb);
        output.R(descriptor, 11, self.remarks);
        output.L(descriptor, 12, W5.G0_2.a, new k5.r_2(self.total));
        output.R(descriptor, 13, self.weekday);
        output.R(descriptor, 14, self.area);
        output.R(descriptor, 15, self.year);
        output.R(descriptor, 16, self.version);
        output.L(descriptor, 17, W5.G0_2.a, new k5.r_2(self.vodHits));
        output.L(descriptor, 18, W5.G0_2.a, new k5.r_2(self.hitsDay));
        output.L(descriptor, 19, W5.G0_2.a, new k5.r_2(self.hitsWeek));
        output.L(descriptor, 20, W5.G0_2.a, new k5.r_2(self.hitsMonth));
        output.L(descriptor, 21, W5.G0_2.a, new k5.r_2(self.up));
        output.L(descriptor, 22, W5.G0_2.a, new k5.r_2(self.down));
        // score is the one float element and goes through b0 rather than the long path.
        output.b0(descriptor, 23, self.score);
        output.L(descriptor, 24, W5.G0_2.a, new k5.r_2(self.scoreAll));
        output.L(descriptor, 25, W5.G0_2.a, new k5.r_2(self.scoreNum));
        output.L(descriptor, 26, W5.G0_2.a, new k5.r_2(self.time));
        output.L(descriptor, 27, W5.G0_2.a, new k5.r_2(self.timeHits));
        output.R(descriptor, 28, self.content);
        // The list and collection values take their children from CHILD_SERIALIZERS, so these two
        // slots and the ones returned from e are the same objects.
        output.L(descriptor, 29, childSerializers[29], self.playFrom);
        output.L(descriptor, 30, childSerializers[30], self.collection);

        // history is optional: written only when set or when the encoder asks for defaults
        if (output.I(descriptor, 31) || self.history != null) {
            output.T(descriptor, 31, HistoryItemSerializer.INSTANCE, self.history);
        }

        output.b(descriptor);
    }

    /**
     * Reads elements in the order the input reports them until index -1, storing each in a local
     * and setting its mask bit, then builds the object. All validation is left to the constructor.
     */
    @Override
    public Object c(V5.c_2 decoder) {
        W5.i0_2 descriptor = DESCRIPTOR;
        V5.a_2 input = decoder.c(descriptor);
        T5.c_2[] childSerializers = VideoDetailInfo.CHILD_SERIALIZERS;

        input.Q();
        // Locals start as null or zero. A required element that never arrives keeps its bit clear,
        // so the constructor throws before any of these defaults is stored.
        int mask0 = 0;
        int index = 0;
        int id = 0;
        k5.r_2 typeId = null;
        k5.r_2 vodTotal = null;
        k5.r_2 vodHits = null;
        k5.r_2 vodHitsDay = null;
        k5.r_2 vodHitsWeek = null;
        k5.r_2 vodHitsMonth = null;
        k5.r_2 vodUp = null;
        k5.r_2 vodDown = null;
        float vodScore = 0.0f;
        k5.r_2 vodScoreAll = null;
        k5.r_2 vodScoreNum = null;
        k5.r_2 vodTime = null;
        k5.r_2 vodTimeHits = null;
        String vodName = null;
        String vodSub = null;
        String vodTag = null;
        String vodClass = null;
        String vodPic = null;
        String vodActor = null;
        String vodDirector = null;
        String vodWriter = null;
        String vodBlurb = null;
        String vodRemarks = null;
        String vodWeekday = null;
        String vodArea = null;
        String vodYear = null;
        String vodVersion = null;
        String vodContent = null;
        List playFrom = null;
        CollectionStatus collectionStatus = null;
        HistoryItem history = null;
        boolean keepOnReading = true;

        while (keepOnReading) {
            // The loop has no fixed count and ends only when index is -1 or a case throws.
            index = input.H(descriptor);
            switch (index) {
                case -1:
                    keepOnReading = false;
                    break;
                case 0:
                    id = input.v(descriptor, 0);
                    // Each case sets bit 1 << index: index 12 gives 4096 and index 23 gives
                    // 8388608.
                    mask0 |= 1;
                    break;
                case 1:
                    // The current value is passed back as the last argument, so a repeated type_id
                    // hands the earlier value to M, and the bit is simply set again.
                    typeId = (k5.r_2) input.M(descriptor, 1, W5.G0_2.a, typeId);
                    mask0 |= 2;
                    break;
                case 2:
                    vodName = input.n(descriptor, 2);
                    mask0 |= 4;
                    break;
                case 3:
                    vodSub = input.n(descriptor, 3);
                    mask0 |= 8;
                    break;
                case 4:
                    vodTag = input.n(descriptor, 4);
                    mask0 |= 16;
                    break;
                case 5:
                    vodClass = input.n(descriptor, 5);
                    mask0 |= 32;
                    break;
                case 6:
                    vodPic = input.n(descriptor, 6);
                    mask0 |= 64;
                    break;
                case 7:
                    vodActor = input.n(descriptor, 7);
                    mask0 |= 128;
                    break;
                case 8:
                    vodDirector = input.n(descriptor, 8);
                    mask0 |= 256;
                    break;
                case 9:
                    vodWriter = input.n(descriptor, 9);
                    mask0 |= 512;
                    break;
                case 10:
                    vodBlurb = input.n(descriptor, 10);
                    mask0 |= 1024;
                    break;
                case 11:
                    vodRemarks = input.n(descriptor, 11);
                    mask0 |= 2048;
                    break;
                case 12:
                    vodTotal = (k5.r_2) input.M(descriptor, 12, W5.G0_2.a, vodTotal);
                    mask0 |= 4096;
                    break;
                case 13:
                    vodWeekday = input.n(descriptor, 13);
                    mask0 |= 8192;
                    break;
                case 14:
                    vodArea = input.n(descriptor, 14);
                    mask0 |= 16384;
                    break;
                case 15:
                    vodYear = input.n(descriptor, 15);
                    mask0 |= 32768;
                    break;
                case 16:
                    vodVersion = input.n(descriptor, 16);
                    mask0 |= 65536;
                    break;
                case 17:
                    vodHits = (k5.r_2) input.M(descriptor, 17, W5.G0_2.a, vodHits);
                    mask0 |= 131072;
                    break;
                case 18:
                    vodHitsDay = (k5.r_2) input.M(descriptor, 18, W5.G0_2.a, vodHitsDay);
                    mask0 |= 262144;
                    break;
                case 19:
                    vodHitsWeek = (k5.r_2) input.M(descriptor, 19, W5.G0_2.a, vodHitsWeek);
                    mask0 |= 524288;
                    break;
                case 20:
                    vodHitsMonth = (k5.r_2) input.M(descriptor, 20, W5.G0_2.a, vodHitsMonth);
                    mask0 |= 1048576;
                    break;
                case 21:
                    vodUp = (k5.r_2) input.M(descriptor, 21, W5.G0_2.a, vodUp);
                    mask0 |= 2097152;
                    break;
                case 22:
                    vodDown = (k5.r_2) input.M(descriptor, 22, W5.G0_2.a, vodDown);
                    mask0 |= 4194304;
                    break;
                case 23:
                    vodScore = input.i(descriptor, 23);
                    mask0 |= 8388608;
                    break;
                case 24:
                    vodScoreAll = (k5.r_2) input.M(descriptor, 24, W5.G0_2.a, vodScoreAll);
                    mask0 |= 16777216;
                    break;
                case 25:
                    vodScoreNum = (k5.r_2) input.M(descriptor, 25, W5.G0_2.a, vodScoreNum);
                    mask0 |= 33554432;
                    break;
                case 26:
                    vodTime = (k5.r_2) input.M(descriptor, 26, W5.G0_2.a, vodTime);
                    mask0 |= 67108864;
                    break;
                case 27:
                    vodTimeHits = (k5.r_2) input.M(descriptor, 27, W5.G0_2.a, vodTimeHits);
                    mask0 |= 134217728;
                    break;
                case 28:
                    vodContent = input.n(descriptor, 28);
                    mask0 |= 268435456;
                    break;
                case 29:
                    playFrom = (List) input.M(descriptor, 29, childSerializers[29], playFrom);
                    mask0 |= 536870912;
                    break;
                case 30:
                    collectionStatus = (CollectionStatus) input.M(descriptor, 30, childSerializers[30], collectionStatus);
                    mask0 |= 1073741824;
                    break;
                case 31:
                    // history goes through w with HistoryItemSerializer directly instead of
                    // through CHILD_SERIALIZERS, whose slot 31 is null.
                    history = (HistoryItem) input.w(descriptor, 31, HistoryItemSerializer.INSTANCE, history);
                    // Bit 31 is the sign bit, so Integer.MIN_VALUE is 1 << 31. With every element
                    // present, the mask is -1.
                    mask0 |= Integer.MIN_VALUE;
                    break;
                default:
                    // An index outside 0 to 31 stops decoding rather than being skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.b(descriptor);
        // The mask goes first, and the constructor checks it before unwrapping any of the k5.r_2
        // locals.
        return new VideoDetailInfo(
                mask0, id, typeId, vodName, vodSub, vodTag, vodClass, vodPic,
                vodActor, vodDirector, vodWriter, vodBlurb, vodRemarks, vodTotal,
                vodWeekday, vodArea, vodYear, vodVersion, vodHits, vodHitsDay,
                vodHitsWeek, vodHitsMonth, vodUp, vodDown, vodScore, vodScoreAll,
                vodScoreNum, vodTime, vodTimeHits, vodContent, playFrom,
                collectionStatus, history
        );
    }

    @Override
    public T5.c_2[] d() {
        return W5.g0_2.b;
    }

    /**
     * Returns one child per element in index order, mirroring the write and read paths: W5.G0_2.a
     * at every long index, W5.u0_2.a at every String index, W5.M_2.a for id and W5.E_2.a for
     * score.
     */
    @Override
    public T5.c_2[] e() {
        T5.c_2[] arr = VideoDetailInfo.CHILD_SERIALIZERS;

        // Slots 29 and 30 reuse the CHILD_SERIALIZERS objects. Slot 31 is the only one that wraps
        // its serializer, passing HistoryItemSerializer through t6.e_2.R0 rather than using it as
        // is.
        return new T5.c_2[]{
                W5.M_2.a,
                W5.G0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.G0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.u0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.E_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.G0_2.a,
                W5.u0_2.a,
                arr[29],
                arr[30],
                t6.e_2.R0(HistoryItemSerializer.INSTANCE)
        };
    }
}
