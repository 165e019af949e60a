package K3

/**
 * A shrinker-merged class: media3's FormatHolder where a sample stream reads, and a tagged
 * holder of two values (b, c) elsewhere; the kind picks the role.
 */
class e_2(@JvmField val kind: Int, @JvmField var b: Any?, @JvmField var c: Any?)
