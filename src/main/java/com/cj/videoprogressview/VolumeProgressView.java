/*
 * Draws a volume indicator: one of three icons stretched over the inner bounds, ringed by tick
 * marks whose number drops as progress rises. The constructor reads tick sizes, count, colour and
 * icon resource ids from styled attributes. The icons are decoded into bitmaps in
 * onAttachedToWindow and recycled and cleared in onDetachedFromWindow, so onDraw depends on the
 * view being attached. onSizeChanged sets the bounds that the icon and the tick positions share.
 */
package com.cj.videoprogressview;

import app.styleable.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import top.calmetra.talnotia.R;

public class VolumeProgressView extends View {

    public final float angleStep;//角度步数
    public final float progressStep;//进度步数
    public final Paint paint;//画笔
    public final RectF bounds;//边界矩形
    public float progress = 0;//进度
    public int tickColor;//刻度线颜色
    public float tickLength = 7;//刻度线长度
    public float tickWidth = 2;//刻度线宽度
    public int tickCount = 16;//刻度线数量


    /**
     * Attributes can override these resource ids; the bitmaps below hold them decoded only while
     * the view is attached.
     */
    public int fullIconRes = R.drawable.full_volume;
    public int mediumIconRes = R.drawable.medium_volume;
    public int muteIconRes = R.drawable.mute_volume;
    public Bitmap fullVolumeIcon;
    public Bitmap mediumVolumeIcon;
    public Bitmap muteVolumeIcon;


    public VolumeProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        tickColor = Color.WHITE;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.attrIdsSecondary);
        // The dp defaults become pixels first, so attribute values, already in pixels, replace
        // them.
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tickLength, this.getContext().getResources().getDisplayMetrics());
        tickWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.tickWidth, this.getContext().getResources().getDisplayMetrics());
        tickLength = typedArray.getDimension(1, tickLength);
        tickWidth = typedArray.getDimension(2, tickWidth);
        tickCount = typedArray.getInteger(3, tickCount);
        fullIconRes = typedArray.getResourceId(5, fullIconRes);
        mediumIconRes = typedArray.getResourceId(6, mediumIconRes);
        muteIconRes = typedArray.getResourceId(4, muteIconRes);
        tickColor = typedArray.getColor(0, tickColor);

        typedArray.recycle();
        // The steps follow the tick count that the layout may give.
        angleStep = 360f / tickCount;
        progressStep = 1f / tickCount;
        bounds = new RectF();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(tickColor);
        paint.setStyle(Paint.Style.FILL);

        setWillNotDraw(false);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 获取音量级别
        int volumeLevel = (int) ((1 - progress) / 0.33F);

        // 根据音量级别获取相应的音量图标
        Bitmap volumeIcon;
        if (volumeLevel == 0) {
            volumeIcon = fullVolumeIcon;
        } else if (volumeLevel == 1) {
            volumeIcon = mediumVolumeIcon;
        } else {
            volumeIcon = muteVolumeIcon;
        }

        // 绘制音量图标
        canvas.drawBitmap(volumeIcon, null, bounds, paint);


        canvas.save();
        canvas.translate(this.bounds.centerX(), this.bounds.centerY());
        // One tick disappears per progressStep, so at progress 1, which shows the full icon, none
        // remain.
        int visibleTickCount = this.tickCount - (int) (progress / progressStep);
        float htw = tickWidth * 0.5f;

        // Ticks start at the top, centerY minus paddingTop above the centre, and step clockwise by
        // angleStep.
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
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        fullVolumeIcon = BitmapFactory.decodeResource(getResources(), fullIconRes);
        mediumVolumeIcon = BitmapFactory.decodeResource(getResources(), mediumIconRes);
        muteVolumeIcon = BitmapFactory.decodeResource(getResources(), muteIconRes);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each bitmap is recycled once and its field cleared, so the next attach decodes fresh
        // copies.
        if (fullVolumeIcon != null && !fullVolumeIcon.isRecycled()) {
            fullVolumeIcon.recycle();
            fullVolumeIcon = null;
        }

        if (mediumVolumeIcon != null && !mediumVolumeIcon.isRecycled()) {
            mediumVolumeIcon.recycle();
            mediumVolumeIcon = null;
        }

        if (muteVolumeIcon != null && !muteVolumeIcon.isRecycled()) {
            muteVolumeIcon.recycle();
            muteVolumeIcon = null;
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Leaves room for the ticks outside the icon on every side.
        float max = (this.tickLength + this.tickWidth * 2.0F);
        float paddingLeft = this.getPaddingLeft();
        float paddingRight = this.getPaddingRight();
        float paddingTop = this.getPaddingTop();
        float paddingBottom = this.getPaddingBottom();
        this.bounds.set(paddingLeft + max,
                paddingTop + max,
                width - max - paddingRight,
                height - max - paddingBottom);
    }
}
