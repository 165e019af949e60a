/*
 * Flow collector for VideoInfoFragment whose mode, fixed at construction, decides how each emitted
 * value is used; every branch returns Unit without suspending.
 */
package app.player.info;

import app.ads.flipped.FlippedV1Impl;
import app.binding.VideoInfoBinding;
import app.network.model.VideoPlayUrl;

import com.superad.ad_lib.SuperHalfUnifiedInterstitialAD;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UiStateCollector implements FlowCollector {
    public final int mode;
    public final VideoInfoFragment target;

    public UiStateCollector(VideoInfoFragment target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        VideoInfoFragment target = this.target;
        switch (mode) {
            case 0:
                {
                    // Mode 0 never reads the value; it builds an interstitial object from the host
                    // activity, a zero Long and a new FlippedV1Impl, and keeps no reference.
                    new SuperHalfUnifiedInterstitialAD(target.getHostActivity(), new Long(0L), new FlippedV1Impl());
                    return unit;
                }
            case 1:
                {
                    // Mode 1 needs String values; any other type throws ClassCastException.
                    String text = (String) obj;
                    ((VideoInfoBinding) target.getBinding()).titleText.setText(text);
                    return unit;
                }
            default:
                {
                    // Any other mode expects the playing episode and shows its name.
                    VideoPlayUrl series = (VideoPlayUrl) obj;
                    // Other modes need VideoPlayUrl values; a null value throws
                    // NullPointerException when reading name.
                    VideoInfoBinding binding = (VideoInfoBinding) target.getBinding();
                    String name = series.name;
                    binding.seriesText.setText(name);
                    return unit;
                }
        }
    }
}
