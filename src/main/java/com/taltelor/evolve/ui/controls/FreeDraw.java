package com.taltelor.evolve.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing pad: the finger's strokes are drawn over the background in the chosen colour.
 */
public class FreeDraw extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FreeDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Removes every stroke; the background stays. */
    public void erase() {
        path.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            path.moveTo(event.getX(), event.getY());
        else if (event.getAction() == MotionEvent.ACTION_MOVE)
            path.lineTo(event.getX(), event.getY());
        invalidate();
        return true;
    }
}
