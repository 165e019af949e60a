/*
 * Returns the same stored numbers for any x. u0 gives values[0], and v0 and w0 copy each entry of
 * values into c as double or float. x0 writes zeros, since the curve has no slope, and y0 wraps
 * the separate value field in a new array.
 */
package curve;

import D5.y_2;

public final class ConstantCurve extends y_2 {
    public double value;
    public double[] values;

    @Override
    public final double u0(double x) {
        return values[0];
    }

    @Override
    public final void v0(double x, double[] c) {
        System.arraycopy(values, 0, c, 0, values.length);
    }

    @Override
    public final void w0(double x, float[] c) {
        for (int i = 0; i < values.length; i++) {
            c[i] = (float) values[i];
        }
    }

    @Override
    public final void x0(double x, double[] c) {
        for (int i = 0; i < values.length; i++) {
            c[i] = 0;
        }
    }

    @Override
    public final double[] y0() {
        return new double[]{value};
    }
}
