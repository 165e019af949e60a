package top.calmetra.talnotia.fragment.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The rank screen's view model as the view-model map registers it (made from the rank store, which
 * it does not keep). The rank pages read their lists from RankViewModel, so it holds no state.
 */
class RankInfoViewModel : ViewModel()
