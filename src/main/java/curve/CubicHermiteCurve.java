/*
 * Builds a time-parameterized path through 2D points, with one segment per pair of neighbouring
 * points. Each segment is either a straight line or a quarter-ellipse arc. The constructor picks
 * each segment's kind from position[i]. For arcs it also fills a 101-entry table that maps
 * traveled arc fraction to sweep angle, and sets a speed of arc length over duration. u0, v0 and
 * w0 clamp x to the covered span, scan for the first segment ending at or after x, and give the x
 * coordinate or the point; x0 gives the velocity there.
 */
package curve;

import D5.y_2;

import java.util.Arrays;

public final class CubicHermiteCurve extends y_2 {
    public final double[] knots;
    /**
     * One entry per gap between neighbouring times.
     */
    public final CurveSegment[] segments;

    /**
     * Needs at least two times, an entry of position for each segment, and at least two
     * coordinates in each y[i]; equal neighbouring times make inverseDuration infinite.
     */
    public CubicHermiteCurve(int[] position, double[] time, double[][] y) {
        this.knots = time;
        this.segments = new CurveSegment[time.length - 1];
        // mode 0 draws a straight segment, 3 flips the orientation of the last arc
        int pos = 1;
        // last keeps the latest arc orientation (1 or 2) for mode 3 to flip, e.g. mode 3 after
        // mode 2 gives 1; an unknown mode keeps the previous pos.
        int last = 1;
        for (int i = 0; i < segments.length; i++) {
            switch (position[i]) {
                case 0:
                    pos = 3;
                    break;
                case 1:
                    pos = last = 1;
                    break;
                case 2:
                    pos = last = 2;
                    break;
                case 3:
                    last = ((last != 1)) ? 1 : 2;
                    pos = last;
                    break;
                default:
                    break;
            }
            double t0 = time[i];
            double t1 = time[i + 1];
            double[] p0 = y[i];
            double x0 = p0[0];
            double y0 = p0[1];
            double[] p1 = y[i + 1];
            double x1 = p1[0];
            double y1 = p1[1];
            CurveSegment segment = new CurveSegment();
            segment.linear = false;
            // Orientation 1 counts as reversed, which mirrors the scale signs and swaps the
            // endpoints used as offsets.
            boolean reversed = pos == 1;
            segment.reversed = reversed;
            segment.rangeStart = t0;
            segment.rangeEnd = t1;
            double duration = t1 - t0;
            segment.inverseDuration = 1.0 / duration;
            if (pos == 3) {
                segment.linear = true;
            }
            double dx = x1 - x0;
            double dy = y1 - y0;
            // An arc with |dx| or |dy| under 0.001 falls back to a straight segment.
            if (!segment.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                segment.lookup = new double[101];
                // With reversed false, scaleX = dx and offsetX = x0, so unitX 0 maps to x0 and
                // unitX 1 maps to x1.
                segment.scaleX = (reversed ? -1 : 1) * dx;
                segment.scaleY = dy * (reversed ? 1 : -1);
                segment.offsetX = reversed ? x1 : x0;
                segment.offsetY = reversed ? y0 : y1;
                // Static scratch array whose first 91 entries are rewritten for each arc; lookup
                // captures the result before the next segment reuses it.
                double[] percents = CurveSegment.arcPercents;
                // walk the quarter ellipse in 1 degree steps, summing the arc length
                double dist = 0.0;
                double lastX = 0.0;
                double lastY = 0.0;
                // k * 90.0 / 90 is k degrees; the point runs from (0, y0 - y1) at k = 0 to (dx, 0)
                // at k = 90.
                for (int k = 0; k < 91; k++) {
                    double angle = Math.toRadians(k * 90.0 / 90);
                    double px = Math.sin(angle) * dx;
                    double py = Math.cos(angle) * (y0 - y1);
                    if (k > 0) {
                        dist += Math.hypot(px - lastX, py - lastY);
                        percents[k] = dist;
                    }
                    lastX = px;
                    lastY = py;
                }
                segment.arcLength = dist;
                for (int k = 0; k < 91; k++) {
                    percents[k] /= dist;
                }
                double[] lookup = segment.lookup;
                // Inverts the table: entry k is the sweep fraction (angle over 90 degrees) at
                // which k percent of the arc length is covered.
                for (int k = 0; k < lookup.length; k++) {
                    double fraction = (double) k / (lookup.length - 1);
                    int index = Arrays.binarySearch(percents, fraction);
                    if (index >= 0) {
                        lookup[k] = index / 90.0;
                    } else if (index == -1) {
                        lookup[k] = 0.0;
                    } else {
                        // Example: fraction 0.5 between percents[44] and percents[45] gives index
                        // -46, low 44 and (44 + t) / 90, t being its linear position between the
                        // two.
                        int low = -index - 2;
                        double lowPercent = percents[low];
                        lookup[k] = ((fraction - lowPercent) / (percents[-index - 1] - lowPercent) + low) / 90;
                    }
                }
                // Arc length per unit time; x0 rescales tangents to this length.
                segment.speedScale = segment.arcLength * segment.inverseDuration;
            } else {
                segment.linear = true;
                segment.startX = x0;
                segment.endX = x1;
                segment.startY = y0;
                segment.endY = y1;
                segment.arcLength = Math.hypot(dy, dx);
                segment.speedScale = segment.arcLength * segment.inverseDuration;
                // For straight segments offsetX and offsetY hold velocity per unit time, which x0
                // returns directly.
                segment.offsetX = dx / duration;
                segment.offsetY = dy / duration;
            }
            segments[i] = segment;
        }
    }

    @Override
    public final double u0(double x) {
        if (x < segments[0].rangeStart) {
            x = segments[0].rangeStart;
        } else if (x > segments[segments.length - 1].rangeEnd) {
            x = segments[segments.length - 1].rangeEnd;
        }
        double cx;
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].rangeEnd) {
                if (segments[i].linear) {
                    cx = segments[i].evalX(x);
                } else {
                    segments[i].prepare(x);
                    cx = segments[i].scaleX * segments[i].unitX + segments[i].offsetX;
                }
                return cx;
            }
        }

        // Reached for a NaN x, since every comparison with NaN is false.
        return Double.NaN;
    }

    @Override
    public final void v0(double x, double[] c) {
        if (x < segments[0].rangeStart) {
            x = segments[0].rangeStart;
        }
        if (x > segments[segments.length - 1].rangeEnd) {
            x = segments[segments.length - 1].rangeEnd;
        }
        for (int i = 0; i < segments.length; i++) {

            if (x <= segments[i].rangeEnd) {
                if (segments[i].linear) {
                    c[0] = segments[i].evalX(x);
                    c[1] = segments[i].evalY(x);
                    return;
                }
                // prepare(x) sets unitX and unitY; each coordinate is then scale times unit plus
                // offset.
                segments[i].prepare(x);
                c[0] = segments[i].scaleX * segments[i].unitX + segments[i].offsetX;
                c[1] = segments[i].scaleY * segments[i].unitY + segments[i].offsetY;
                return;

            }
        }

    }

    @Override
    public final void w0(double x, float[] c) {
        if (x < segments[0].rangeStart) {
            x = segments[0].rangeStart;
        } else if (x > segments[segments.length - 1].rangeEnd) {
            x = segments[segments.length - 1].rangeEnd;
        }
        for (int i = 0; i < segments.length; i++) {
            if (x <= segments[i].rangeEnd) {
                if (segments[i].linear) {
                    c[0] = (float) segments[i].evalX(x);
                    c[1] = (float) segments[i].evalY(x);
                } else {
                    segments[i].prepare(x);
                    c[0] = (float) (segments[i].scaleX * segments[i].unitX + segments[i].offsetX);
                    c[1] = (float) (segments[i].scaleY * segments[i].unitY + segments[i].offsetY);
                }
                return;
            }
        }
    }

    @Override
    public final void x0(double x, double[] c) {
        if (x < segments[0].rangeStart) {
            x = segments[0].rangeStart;
        } else if (x > segments[segments.length - 1].rangeEnd) {
            x = segments[segments.length - 1].rangeEnd;
        }
        for (int i = 0; i < segments.length; i++) {

            if (x <= segments[i].rangeEnd) {
                double dtx, dty, ds;
                if (segments[i].linear) {
                    c[0] = segments[i].offsetX;
                    c[1] = segments[i].offsetY;
                    return;
                }
                segments[i].prepare(x);
                // The arc tangent (scaleX * unitY, -scaleY * unitX) is rescaled to length
                // speedScale and negated for reversed segments; it is computed again for the y
                // part.
                dtx = segments[i].scaleX * segments[i].unitY;
                dty = -segments[i].scaleY * segments[i].unitX;
                ds = segments[i].speedScale / Math.hypot(dtx, dty);
                c[0] = (segments[i].reversed) ? -dtx * ds : dtx * ds;
                dtx = segments[i].scaleX * segments[i].unitY;
                dty = -segments[i].scaleY * segments[i].unitX;
                ds = segments[i].speedScale / Math.hypot(dtx, dty);
                c[1] = (segments[i].reversed) ? -dty * ds : dty * ds;
                return;


            }
        }
    }

    @Override
    public final double[] y0() {
        return knots;
    }
}
