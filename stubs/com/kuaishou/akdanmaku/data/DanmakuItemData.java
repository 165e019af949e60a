// Stand-in for AkDanmaku's item data (com.kuaishou.akdanmaku.data), which no registry serves: one
// danmaku as the app builds it (VideoDataCollector, DanmakuSender): id, time on the video's
// timeline in ms, text, mode (1 scrolling, 4 bottom, 5 top), text size, colour and the rest.
// Written in Java so that the app's Java callers can use the default-argument constructor that
// Kotlin would make synthetic: (11 values, mask of the values left at their defaults, marker).
package com.kuaishou.akdanmaku.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DanmakuItemData {
    public static final Companion Companion = new Companion();

    public static final int MODE_SCROLL = 1;
    public static final int MODE_BOTTOM = 4;
    public static final int MODE_TOP = 5;
    /** danmakuStyle of a danmaku the user has just sent: drawn with a frame. */
    public static final int DANMAKU_STYLE_SELF_SEND = 8;

    public final long danmakuId;
    /** Time on the video's timeline, in ms. */
    public final long position;
    public final String content;
    public final int mode;
    public final int textSize;
    public final int textColor;
    public final int score;
    public final int danmakuStyle;
    public final int rank;
    public final Long userId;
    public final int mergedType;

    public DanmakuItemData(long danmakuId, long position, String content, int mode, int textSize, int textColor,
                           int score, int danmakuStyle, int rank, Long userId, int mergedType) {
        this.danmakuId = danmakuId;
        this.position = position;
        this.content = content;
        this.mode = mode;
        this.textSize = textSize;
        this.textColor = textColor;
        this.score = score;
        this.danmakuStyle = danmakuStyle;
        this.rank = rank;
        this.userId = userId;
        this.mergedType = mergedType;
    }

    /**
     * The default-argument form: each bit of mask (bit i for the i-th value) marks a value left at
     * its default (mode 1, text size 25, colour white, user null, the rest 0).
     */
    public DanmakuItemData(long danmakuId, long position, String content, int mode, int textSize, int textColor,
                           int score, int danmakuStyle, int rank, Long userId, int mergedType, int mask,
                           DefaultConstructorMarker marker) {
        this(danmakuId, position, content,
                (mask & (1 << 3)) != 0 ? MODE_SCROLL : mode,
                (mask & (1 << 4)) != 0 ? 25 : textSize,
                (mask & (1 << 5)) != 0 ? 0xFFFFFFFF : textColor,
                (mask & (1 << 6)) != 0 ? 0 : score,
                (mask & (1 << 7)) != 0 ? 0 : danmakuStyle,
                (mask & (1 << 8)) != 0 ? 0 : rank,
                (mask & (1 << 9)) != 0 ? null : userId,
                (mask & (1 << 10)) != 0 ? 0 : mergedType);
    }

    public long getDanmakuId() {
        return danmakuId;
    }

    public long getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "DanmakuItemData(danmakuId=" + danmakuId + ", position=" + position + ", content=" + content + ")";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
