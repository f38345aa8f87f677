/*
 * A ProgressBar that draws a text label centred over its normal drawing, using a white 30-pixel
 * paint by default. setText and setTextColor update the text and the shared paint, then call
 * postInvalidate so that the next onDraw shows the change.
 */
package com.Ixbenex.Malayalam.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {

    private String text = "0/100"; // sample text
    private Paint textPaint = new Paint();

    public TextProgressBar(Context context) {
        super(context);
        // The paint is white
        textPaint.setColor(Color.WHITE);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) { //in this method the canvas is ready to be modified
        super.onDraw(canvas);

        Rect bounds = new Rect();
        // The size is in raw pixels and is not scaled for screen density.
        textPaint.setTextSize(30f);
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        // The label is drawn centred on the bar
        int x = getWidth()/ 2 - bounds.centerX();
        // The bounds are measured from the baseline origin, so subtracting their centre centres
        // the glyphs. For example, a width of 200 with a centerX of 40 gives x = 60. centerY is
        // negative, so y lands below the middle.
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text, x, y, textPaint);
    }

    public synchronized void setText(String text) { // don't forget the synchronized!
        this.text = text;
        this.drawableStateChanged();
        // postInvalidate can be called from any thread and schedules a redraw on the UI thread.
        postInvalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        drawableStateChanged();
        postInvalidate();
    }
}
