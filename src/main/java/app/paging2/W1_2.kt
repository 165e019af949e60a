package app.paging2

/** A shrunk marker interface that MediaServiceHub carries; it declares no member. */
interface W1_2
