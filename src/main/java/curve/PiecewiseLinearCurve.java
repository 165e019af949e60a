/*
 * Interpolates linearly between vectors stored at increasing knot times, with values[i] being the
 * vector at knots[i]. u0 gives the first component. v0 and w0 fill c with every component as
 * double or float, holding the end values outside the knot span. x0 writes the slope of the
 * segment that contains x.
 */
package curve;

import D5.y_2;

public final class PiecewiseLinearCurve extends y_2 {
    public double[] knots;
    public double[][] values;

    @Override
    public final double u0(double x) {
        int knotLength = knots.length;
        // Example: knots {0, 2} and values {{10}, {20}} give u = 0.25 at x = 0.5, hence 12.5.
        if (x <= knots[0]) return values[0][0];
        if (x >= knots[knotLength - 1]) return values[knotLength - 1][0];
        for (int j = 0; j < knotLength - 1; j++) {
            if (x == knots[j]) return values[j][0];
            if (x < knots[j + 1]) {
                double u = (x - knots[j]) / (knots[j + 1] - knots[j]);
                return values[j][0] * (1 - u) + values[j + 1][0] * u;
            }
        }
        // Reached for a NaN x, since all comparisons fail.
        return 0;
    }

    @Override
    public final void v0(double x, double[] c) {
        int knotLength = knots.length;
        int dim = values[0].length;
        if (x <= knots[0]) {
            for (int j = 0; j < dim; j++) {
                c[j] = values[0][j];
            }
            return;
        }
        if (x >= knots[knotLength - 1]) {
            for (int j = 0; j < dim; j++) {
                c[j] = values[knotLength - 1][j];
            }
            return;
        }
        for (int j = 0; j < knotLength - 1; j++) {
            // An exact hit copies the knot's values without leaving the loop; the next check then
            // interpolates with u = 0, giving the same values.
            if (x == knots[j]) {
                for (int k = 0; k < dim; k++) {
                    c[k] = values[j][k];
                }
            }
            if (x < knots[j + 1]) {
                double u = (x - knots[j]) / (knots[j + 1] - knots[j]);
                for (int k = 0; k < dim; k++) {
                    c[k] = values[j][k] * (1 - u) + values[j + 1][k] * u;
                }
                break;
            }
        }
    }

    @Override
    public final void w0(double x, float[] c) {
        int knotLength = knots.length;
        int dim = values[0].length;
        if (x <= knots[0]) {
            for (int j = 0; j < dim; j++) {
                c[j] = (float) values[0][j];
            }
            return;
        }
        if (x >= knots[knotLength - 1]) {
            for (int j = 0; j < dim; j++) {
                c[j] = (float) values[knotLength - 1][j];
            }
            return;
        }
        for (int j = 0; j < knotLength - 1; j++) {
            if (x == knots[j]) {
                for (int k = 0; k < dim; k++) {
                    c[k] = (float) values[j][k];
                }
            }
            if (x < knots[j + 1]) {
                double u = (x - knots[j]) / (knots[j + 1] - knots[j]);
                for (int k = 0; k < dim; k++) {
                    c[k] = (float) (values[j][k] * (1 - u) + values[j + 1][k] * u);
                }
                break;
            }
        }
    }

    @Override
    public final void x0(double x, double[] c) {
        int knotLength = knots.length;
        int dim = values[0].length;
        // Clamping gives the first or last segment's slope outside the span, not zero.
        if (x <= knots[0]) {
            x = knots[0];
        } else if (x >= knots[knotLength - 1]) {
            x = knots[knotLength - 1];
        }
        for (int j = 0; j < knotLength - 1; j++) {
            double range = knots[1 + j] - knots[j];
            // At an interior knot the segment ending there wins, e.g. knots {0, 2, 4} and x = 2
            // use the slope of [0, 2].
            if (x <= knots[j + 1]) {
                for (int k = 0; k < dim; k++) {
                    c[k] = (values[j + 1][k] - values[j][k]) / range;
                }
                break;
            }
        }
    }

    @Override
    public final double[] y0() {
        return knots;
    }
}
