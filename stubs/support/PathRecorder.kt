// Stand-in for the path type the curve fits draw into, named support.PathRecorder where app.reflect.AppUtils (a shrinker-merged utility class) calls it; written from that caller.
package support

/** Receives the points a curve fit lays out between two positions. */
interface PathRecorder
