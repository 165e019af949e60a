/*
 * Holds a data source and a mutable state seeded with MediaServiceHub's default state, exposed as
 * stateFlow through t6.e_2.B, plus paging fields.
 */
package app.fragment.collectors;

import androidx.lifecycle.ViewModel;
import app.di.RankDataSource;
import app.media.MediaServiceHub;

public final class CachedStateViewModel extends ViewModel {
    public final RankDataSource source;
    public final kotlinx.coroutines.flow.MutableStateFlow state;
    public final kotlinx.coroutines.flow.StateFlow stateFlow;
    /**
     * Starts at -1 rather than 0, so the initial value differs from a first page index of 0.
     */
    public int pageIndex = -1;
    /** search: the keyword being paged and the job paging it (SourceCollector.search). */
    public String keyword;
    public kotlinx.coroutines.Job job;

    public CachedStateViewModel(RankDataSource rankDataSource) {
        this.source = rankDataSource;
        Object createDefaultState = MediaServiceHub.createDefaultState();
        kotlinx.coroutines.flow.MutableStateFlow mutableState = K5.y0_2.c(createDefaultState);
        this.state = mutableState;
        this.stateFlow = t6.e_2.B(mutableState);
    }
}
