package o5

/** A shrunk marker interface that MediaServiceHub carries; it declares no member. */
interface j_2
