/*
 * Draws a circular progress indicator: a filled disc with a region cut out of it, bounded by a
 * curve and an arc, plus a ring of tick marks, all driven by progress. The constructor reads
 * sizes, tick count, curve factor and colours from styled attributes. onSizeChanged then fixes
 * bounds and radius, builds circlePath and hands it to pathMeasure. onDraw finds two points on
 * that circle from progress, builds the cut-out shape, erases it from the disc in an offscreen
 * layer, then draws the remaining ticks. It depends on onSizeChanged having run first.
 */
package com.cj.videoprogressview;

import app.styleable.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

public class LightProgressView extends View {

    public final float angleStep;//角度步数
    public final float progressStep;//进度步数
    public final PathMeasure pathMeasure;//路径测量
    public final Path arcPath;//圆弧路径
    public final Path circlePath;//圆圈路径
    public final Paint paint;//画笔
    public final Paint clearPaint;//清除画笔
    public final RectF bounds;//边界矩形
    /**
     * The defaults are in dp, and the constructor converts them to pixels.
     */
    public float tickLength = 7;//刻度线长度
    public float tickWidth = 2;//刻度线宽度
    public int tickCount = 16;//刻度线数量
    /**
     * Expected between 0 and 1: onDraw's formulas switch at 0.1 and 0.5, and the tick count
     * reaches zero at 1.
     */
    public float progress = 0;//进度
    public float radius = 0;//半径
    public int arcColor;//圆弧颜色
    public int tickColor;//刻度线颜色
    /**
     * How far the curve's control point sits from the chord midpoint, as a fraction of the chord
     * length.
     */
    public float curveFactor = 0.43f;//曲线因子

    public LightProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        arcColor = Color.WHITE;
        tickColor = Color.WHITE;

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdsPrimary);

        // Converted before the attributes are read, so getDimension's pixel values, when present,
        // replace these defaults.
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tickLength, this.getContext().getResources().getDisplayMetrics());
        tickWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tickWidth, this.getContext().getResources().getDisplayMetrics());

        tickLength = typedArray.getDimension(1, tickLength);
        tickWidth = typedArray.getDimension(2, tickWidth);
        tickCount = typedArray.getInteger(5, tickCount);
        curveFactor = typedArray.getFloat(3, curveFactor);
        arcColor = typedArray.getColor(4, arcColor);
        tickColor = typedArray.getColor(0, tickColor);

        typedArray.recycle();
        // The steps follow the tick count that the layout may give.
        angleStep = 360f / tickCount;
        progressStep = 1f / tickCount;

        pathMeasure = new PathMeasure();
        arcPath = new Path();
        circlePath = new Path();
        bounds = new RectF();

        paint = new Paint();//画笔
        paint.setColor(arcColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        clearPaint = new Paint();//清除画笔
        clearPaint.setColor(arcColor);
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL);
        // DST_OUT makes whatever this paint fills erase the pixels beneath it, using only the
        // paint's alpha.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        setWillNotDraw(false);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算圆弧的开始和结束点
        float[] startPoint = new float[]{0.0F, 0.0F};
        float[] endPoint = new float[]{0.0F, 0.0F};

        // The start point is a fraction of the circumference, clockwise on screen from the
        // rightmost point. It is 0.1 at progress 0 and 0 at 0.5, then wraps to 1.0 and falls to
        // 0.9 at progress 1.
        if ((double) progress <= 0.5D) {
            this.pathMeasure.getPosTan(
                    this.pathMeasure.getLength() * (-0.2F * progress + 0.1F),
                    startPoint, null);
        } else {
            this.pathMeasure.getPosTan(
                    this.pathMeasure.getLength() * (-0.2F * progress + 1.1F),
                    startPoint, null);
        }

        // The end point coincides with the start point at progress 0 and reaches 0 at 0.1. It then
        // wraps to 1.0 and falls to 0.3 at progress 1; at 0.5 it is about 0.689, in the upper-left
        // quarter.
        if ((double) progress <= 0.1D) {
            this.pathMeasure.getPosTan(
                    this.pathMeasure.getLength() * (-1.0F * progress + 0.1F),
                    endPoint, null);
        } else {
            this.pathMeasure.getPosTan(
                    this.pathMeasure.getLength() * (-0.7777778F * progress + 1.0777777F),
                    endPoint, null);
        }

        // 计算圆弧的路径
        this.arcPath.reset();
        this.arcPath.moveTo(startPoint[0], startPoint[1]);

        // 计算圆弧的起始和终点坐标
        float[] arcStartPoint = new float[]{startPoint[0], startPoint[1]};
        float[] arcEndPoint = new float[]{endPoint[0], endPoint[1]};

        // 计算圆的中心坐标
        float circleCenterX = this.bounds.centerX();
        float circleCenterY = this.bounds.centerY();

        // 计算圆弧的半径和比例系数
        float arcRadius = (float) Math.sqrt(
                (arcStartPoint[0] - arcEndPoint[0]) * (arcStartPoint[0] - arcEndPoint[0]) +
                        (arcStartPoint[1] - arcEndPoint[1]) * (arcStartPoint[1] - arcEndPoint[1]));
        // arcRadius is the chord length. slope and intercept give the chord's perpendicular
        // bisector, y = slope * x + intercept: slope is the negative reciprocal of the chord's
        // slope, and the line passes through the midpoint.
        float midpointX = (arcStartPoint[0] + arcEndPoint[0]) / 2;
        float midpointY = (arcStartPoint[1] + arcEndPoint[1]) / 2;
        float slope = (arcStartPoint[0] - arcEndPoint[0]) / (arcEndPoint[1] - arcStartPoint[1]);
        float intercept = midpointY - (arcStartPoint[0] * arcStartPoint[0] - arcEndPoint[0] * arcEndPoint[0]) / 2 / (arcEndPoint[1] - arcStartPoint[1]);

        // 计算圆弧的控制点坐标
        float[] controlPoint = new float[]{0, 0};
        // The x component of a unit vector along the bisector, so the control point lands
        // arcRadius * curveFactor from the midpoint along that line.
        float unitVectorX = (float) (1 / Math.sqrt(slope * slope + 1));

        // The offset's sign, chosen from the slope and the quadrants of the two points, sets which
        // side of the chord the curve bulges to. A zero slope means a vertical chord, leaving the
        // control point on it and the edge straight.
        if (slope < 0) {
            controlPoint[0] = midpointX - unitVectorX * arcRadius * curveFactor;
        } else if (slope > 0) {
            if (arcStartPoint[0] > circleCenterX && arcStartPoint[1] > circleCenterY) {
                if (arcEndPoint[0] > circleCenterX) {
                    controlPoint[0] = midpointX - unitVectorX * arcRadius * curveFactor;
                } else {
                    controlPoint[0] = midpointX + unitVectorX * arcRadius * curveFactor;
                }
            } else {
                controlPoint[0] = midpointX + unitVectorX * arcRadius * curveFactor;
            }
        } else {
            controlPoint[0] = midpointX;
        }

        controlPoint[1] = slope * controlPoint[0] + intercept;

        this.arcPath.quadTo(controlPoint[0], controlPoint[1], arcEndPoint[0], arcEndPoint[1]);

        float startRadians;
        float endRadians;
        // Both branches give arcTo a start angle in degrees, clockwise from the positive x axis,
        // and a sweep running clockwise from the end point back to the start point. In the else
        // branch endAngle is the counterclockwise angle, so 360 minus it is clockwise. At progress
        // 0.5, endAngle is 112 and the start angle 0, so the arc starts at 248 and sweeps 112.
        if (arcEndPoint[0] > circleCenterX && arcEndPoint[1] > circleCenterY) {
            startRadians = (float) Math.toDegrees(Math.asin((double) ((arcEndPoint[1] - circleCenterY) / this.radius)));
            endRadians = (float) Math.toDegrees(Math.asin((double) ((arcStartPoint[1] - circleCenterY) / this.radius))) - startRadians;
        } else {
            // 终点所在的角度
            float endAngle = 0.0F;
            if (arcEndPoint[0] > circleCenterX) {
                if (arcEndPoint[1] < circleCenterY) {
                    endAngle = (float) Math.toDegrees(Math.asin((double) ((circleCenterY - arcEndPoint[1]) / this.radius)));
                }
            } else if (arcEndPoint[1] < circleCenterY) {
                endAngle = 180.0F - (float) Math.toDegrees(Math.asin((double) ((circleCenterY - arcEndPoint[1]) / this.radius)));
            } else {
                endAngle = (float) Math.toDegrees(Math.asin((double) ((arcEndPoint[1] - circleCenterY) / this.radius))) + 180.0F;
            }
            endRadians = endAngle - (float) Math.toDegrees(Math.asin((double) ((circleCenterY - arcStartPoint[1]) / this.radius)));
            startRadians = 360.0F - endAngle;
        }

        Pair<Float, Float> arcAngle = new Pair<>(startRadians, endRadians);
        // The arc uses a rectangle 2 pixels larger than the disc on every side, so the cut reaches
        // past the disc's edge.
        RectF r = new RectF(this.bounds);
        r.left -= 2.0F;
        r.top -= 2.0F;
        r.right += 2.0F;
        r.bottom += 2.0F;
        this.arcPath.arcTo(r, (Float) arcAngle.first, (Float) arcAngle.second);
        this.arcPath.moveTo(arcStartPoint[0], arcStartPoint[1]);
        this.arcPath.close();

        // Drawing in an offscreen layer lets DST_OUT erase only the disc and not what lies behind
        // the view.
        canvas.saveLayer(this.bounds, null, Canvas.ALL_SAVE_FLAG);

        paint.setColor(arcColor);

        canvas.drawPath(this.circlePath, paint);
        canvas.drawPath(this.arcPath, this.clearPaint);
        canvas.restore();



        canvas.save();
        canvas.translate(this.bounds.centerX(), this.bounds.centerY());
        // One tick vanishes per progressStep: with 16 ticks and progress 0.5, 0.5 / 0.0625 = 8, so
        // 8 remain.
        int visibleTickCount = this.tickCount - (int) (progress / progressStep);
        float htw = tickWidth * 0.5f;

        paint.setColor(tickColor);


        // Each tick points up from the centre, centerY minus paddingTop away, inside the margin
        // kept above bounds. The canvas then turns clockwise, so the ticks run clockwise from the
        // top.
        for (int i = 0; i < visibleTickCount; i++) {
            // 绘制刻度线
            RectF tickRect = new RectF(-htw, -this.bounds.centerY() + this.getPaddingTop(),
                    htw, this.tickLength - this.bounds.centerY() + this.getPaddingTop());
            canvas.drawRoundRect(tickRect, htw, htw, paint);

            // 旋转画布
            canvas.rotate(this.angleStep);
        }
        canvas.restore();
    }


    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        float paddingLeft = this.getPaddingLeft();
        float paddingRight = this.getPaddingRight();
        float paddingTop = this.getPaddingTop();
        float paddingBottom = this.getPaddingBottom();

        float max = this.tickLength + this.tickWidth * 2F;

        this.bounds.set(paddingLeft + max,
                paddingTop + max,
                width - max - paddingRight,
                height - max - paddingBottom);

        this.circlePath.reset();
        // The shorter side sets the radius. For 200 by 200 with no padding, 7 px ticks and 2 px
        // width, the margin is 11, bounds run 11 to 189 and the radius is 89.
        if (width > height) {
            this.radius = ((float) height - 2.0f * max - paddingTop - paddingBottom) / 2.0F;
        } else {
            this.radius = ((float) width - 2.0f * max - paddingLeft - paddingRight) / 2.0F;
        }

        this.circlePath.addCircle(this.bounds.centerX(), this.bounds.centerY(), this.radius, Path.Direction.CW);
        // onDraw takes its positions along this path, so it is re-set whenever the circle changes.
        this.pathMeasure.setPath(this.circlePath, false);
    }
}
