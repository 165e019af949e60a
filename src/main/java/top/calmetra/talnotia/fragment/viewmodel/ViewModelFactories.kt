package top.calmetra.talnotia.fragment.viewmodel

import app.fragment.collectors.MultiViewModelFactory
import app.fragment.collectors.ViewModelFactory
import app.repository.CommonStore
import app.repository.ContentRepository
import app.repository.RankStore

/** The home page's factory: ViewModelFactory kind 0 (HomeViewModel over the content repository and the common store). */
typealias HomeViewModelFactory = ViewModelFactory

fun HomeViewModelFactory(repository: ContentRepository, store: CommonStore): HomeViewModelFactory =
    ViewModelFactory(0, repository, store)

/** The rank pages' factory: MultiViewModelFactory kind 1 (RankViewModel over the rank store). */
typealias RankViewModelFactory = MultiViewModelFactory

fun RankViewModelFactory(store: RankStore): RankViewModelFactory = MultiViewModelFactory(1, store)
