package app.fragment

// The listeners a screen hands its state container when it shows the content (MultiStatePage's
// show with an empty block): each call site had its own empty lambda; here all are EmptyConsumer.

/** Search results (LoadStateCollector kind 3): the content shows while a refresh runs. */
object PageStateActions {
    val searchRefreshing get() = EmptyConsumer
}

/** The category list (CategoryStateCollector kind 1) once its items are in. */
object ContainerCallbacks {
    val categoryCallback get() = EmptyConsumer
}

/** The avatar grid (ProfileEventHandler kind 1) once its items are in. */
val ContentState get() = EmptyConsumer
