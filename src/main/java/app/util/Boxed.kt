package app.util

/** A value in a box that may hold null (SwitchCollector case 2 passes on only a non-null [t]). */
class Boxed(@JvmField val t: Any?)
