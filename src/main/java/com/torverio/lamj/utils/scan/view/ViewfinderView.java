/*
 * Each draw derives a square from the view's current size, paints four translucent rectangles
 * around it, then eight bars forming L-shaped corner marks. Nothing is cached, so the frame
 * follows any size change.
 */
package com.torverio.lamj.utils.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Drawn over the camera preview: dims everything but a centred square and marks that square's
 * corners, showing where to hold the code.
 */
public class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int CORNER_COLOR = 0xFF00C853;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The side is three fifths of the shorter edge: a 1080x1920 view gives side 648, left 216,
        // top 636.
        int side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;

        paint.setColor(MASK_COLOR);
        // The full-width strips above and below the square and the side strips level with it never
        // overlap, so the dimming is even and the square stays clear.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        float density = getResources().getDisplayMetrics().density;
        // The bars are 4 dp thick and one eighth of the side long (81 px for side 648); each
        // corner gets a horizontal and a vertical bar meeting at its point.
        int thick = (int) (4 * density);
        int len = side / 8;
        paint.setColor(CORNER_COLOR);
        canvas.drawRect(left, top, left + len, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + len, paint);
        canvas.drawRect(right - len, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + len, paint);
        canvas.drawRect(left, bottom - thick, left + len, bottom, paint);
        canvas.drawRect(left, bottom - len, left + thick, bottom, paint);
        canvas.drawRect(right - len, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - len, right, bottom, paint);
    }
}
