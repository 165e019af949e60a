/*
 * Applies results from upstream flows to a VideoViewModel, with kind choosing the payload: 0 for
 * comment totals, 1 for video details, any other value for a danmaku page. The details branch
 * fills the title, subtitle, source list, image and flags, then starts playback, resuming from the
 * history entry when there is one. The danmaku branch updates paging values on the view model and
 * converts each item into the danmaku library's DanmakuItemData. emit does all its work at once
 * and returns Unit.
 */
package app.player.jobs;

import android.graphics.Color;

import com.kuaishou.akdanmaku.data.DanmakuItemData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.fragment.collectors.Success;
import app.model2.CommentData;
import app.model2.DanmakuData;
import app.model2.Danmaku;
import app.model2.FromData;
import app.model2.HistoryItemData;
import app.model2.VideoInfoData;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import top.calmetra.talnotia.player.VideoViewModel;

public final class VideoDataCollector implements FlowCollector {
    public final int kind;
    public final VideoViewModel viewModel;

    public VideoDataCollector(VideoViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        var kind = this.kind;
        var viewModel = this.viewModel;
        // The playback time used when the danmaku page is empty.
        long parseFloat = 0L;
        switch (kind) {
            case 0:
                CommentData data = ((CommentData) obj);
                // Only the comment total is kept, boxed as a Long inside Success.
                viewModel.watchCounter.setValue(new Success(Long.valueOf(data.total)));
                break;
            case 1:
                var detailData = ((VideoInfoData) obj);
                viewModel.detailData.setValue(detailData);
                String title = detailData.name;
                viewModel.videoTitle.setValue(title);
                var subtitle = detailData.weekday;
                // Example: weekday "五" gives "每五更新"; an empty weekday gives the area and the class
                // joined by one space, so "A" and "B" give "A B".
                if (subtitle.length() == 0) {
                    subtitle = detailData.area + " " + detailData.vodClass;
                } else {
                    subtitle = "每" + subtitle + "更新";
                }
                viewModel.videoSubtitle.setValue(new Success(subtitle));
                List fromData = detailData.playFrom;
                viewModel.videoFrom.setValue(new Success(fromData));
                viewModel.videoImage.setValue(detailData.pic);
                // hasPrev takes the collection flag unchanged.
                viewModel.hasPrev.setValue(detailData.collection);
                MutableStateFlow a = viewModel.hasSub;
                HistoryItemData historyData = detailData.historyData;
                Success result;
                if (historyData != null) {
                    Iterable pairs = (Iterable) fromData;
                    boolean z = pairs instanceof Collection;
                    String str = historyData.playerCode;
                    // Whether the source saved in the history is still offered
                    boolean matchesPlayerCode = false;
                    // Looks for the saved player code among the sources; an empty source list
                    // skips the loop and leaves no match.
                    if (!z || !((Collection) pairs).isEmpty()) {
                        for (Iterator it2 = pairs.iterator(); it2.hasNext(); ) {
                            FromData fromData2 = (FromData) it2.next();
                            if (Intrinsics.areEqual(fromData2.code, str)) {
                                matchesPlayerCode = true;
                                break;
                            }
                        }
                    }
                    // With a history entry and at least one source, playback jumps to the saved
                    // episode index and watch time, then loads the saved source if it is still
                    // listed, or else the first one. For example, saved code "x" with sources "y"
                    // and "z" loads "y", and hasSub becomes Success(true).
                    if (!((Collection) fromData).isEmpty()) {
                        viewModel.playEpisode(historyData.videoSectionIndex, historyData.watchTime);
                        viewModel.loadVideo(!matchesPlayerCode ? ((FromData) fromData.get(0)).code : str);
                        result = new Success(Boolean.TRUE);
                    } else {
                        result = new Success(Boolean.FALSE);
                    }
                } else if (!((Collection) fromData).isEmpty()) {
                    viewModel.playEpisode(0, 0L);
                    viewModel.loadVideo(((FromData) fromData.get(0)).code);
                    result = new Success(Boolean.TRUE);
                } else {
                    // With no sources at all, nothing is loaded and hasSub becomes Success(false).
                    result = new Success(Boolean.FALSE);
                }
                a.setValue(result);
                break;
            default:
                DanmakuData danData = ((DanmakuData) obj);
                // playbackPosition takes the page's total, and playbackIndex grows by the page
                // size; for example, index 40 plus a page of 20 items gives 60.
                viewModel.playbackPosition = danData.total;
                int playbackIndex = viewModel.playbackIndex;
                List danmakuList = danData.data;
                viewModel.playbackIndex = danmakuList.size() + playbackIndex;
                Danmaku firstDanmaku = (Danmaku) CollectionsKt.firstOrNull(danmakuList);
                // Item times are text seconds turned into milliseconds, so "12.5" becomes 12500;
                // the first item's time becomes playbackTime. A time that cannot be parsed throws
                // NumberFormatException.
                viewModel.playbackTime = firstDanmaku != null ? (long) (Float.parseFloat(firstDanmaku.time) * 1000) : parseFloat;
                Iterable danmakuItems = (Iterable) danmakuList;
                // The initial capacity is the list size, or 10 when the items are not a
                // Collection.
                ArrayList danmakuDataList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(danmakuItems, 10));
                Iterator<Danmaku> iterator = ((Iterable<Danmaku>) danmakuItems).iterator();
                while (iterator.hasNext()) {
                    Danmaku item = iterator.next();
                    Object companion = DanmakuItemData.Companion;
                    long id = item.id;
                    long time = (long) (Float.parseFloat(item.time) * 1000);
                    String content = item.content;
                    // Color.parseColor accepts forms such as "#RRGGBB"; any other text throws
                    // IllegalArgumentException, which stops the whole page.
                    int color = Color.parseColor(item.color);
                    Long userId = Long.valueOf(item.userId);
                    // Default-argument constructor; the mask marks the parameters left at their defaults
                    danmakuDataList.add(new DanmakuItemData(id, time, content, 1, 32, color, 0, 0, 0, userId, 0, 1472, null));
                }
                // The converted list replaces the previous danmakuData value; it is not appended
                // to it.
                viewModel.danmakuData.setValue(danmakuDataList);
                break;
        }
        return unit;
    }
}
