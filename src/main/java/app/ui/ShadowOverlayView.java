/*
 * Draws a translucent shade over the whole view with a hole around a target rectangle, given by
 * its top-left corner (fx, fy) and its size. The path is filled with the inverse even-odd rule, so
 * everything outside the hole shape is painted. From Lollipop on, the shade is a gradient between
 * two translucent dark colours, running from the target corner to the bottom-left of the view. A
 * target whose width and height differ by at least 30% of its width then gets an oval hole; below
 * Lollipop the shade is plain grey and the hole is always a circle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowOverlayView extends View {
    /**
     * Left and top of the target rectangle: the oval is built outward from this corner, and the
     * circle is centred at this corner plus half the size.
     */
    public final float fx;
    public final float fy;
    public final float width;
    public final float height;

    public ShadowOverlayView(Context context,
                             float fx,
                             float fy,
                             float width,
                             float height) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.fx = fx;
        this.fy = fy;
        this.width = width;
        this.height = height;
    }

    public final float getFx() { return this.fx; }

    public final float getFy() { return this.fy; }

    /**
     * These getters are named so they do not clash with View's final getWidth and getHeight.
     */
    public final float getShadowWidth() { return this.width; }

    public final float getShadowHeight() { return this.height; }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setShader(new LinearGradient(this.fx,
                    this.fy,
                    0.0f,
                    (float) getHeight(),
                    Color.parseColor("#90494949"),
                    Color.parseColor("#90000000"),
                    Shader.TileMode.CLAMP));
        }
        Path path = new Path();
        // Clearly non-square targets get an oval hole, the rest a circle
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !(Math.abs(this.width - this.height) < ((double) this.width) * 0.3d)) {
            // E.g. width 100 and height 50 differ by 50, which is not below 30, so the oval is
            // used, while 100 by 80 differ by 20 and get a circle. The oval reaches 20% of the
            // size past each side, clamped to the screen from OverlayView.displayMetrics: fx 10
            // and width 100 give left max(10-20, 0) = 0 and right min(130, screen width).
            float max = Math.max(this.fx - (this.width * 0.2f), 0.0f);
            float max2 = Math.max(this.fy - (this.height * 0.2f), 0.0f);
            float min = Math.min(this.fx + (this.width * 1.2f), (float) OverlayView.displayMetrics.widthPixels);
            float min2 = Math.min(this.fy + (this.height * 1.2f), (float) OverlayView.displayMetrics.heightPixels);
            path.addOval(max, max2, min, min2, Path.Direction.CW);
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            Intrinsics.checkNotNull(canvas);
            canvas.drawPath(path, paint);
            return;
        }
        // The circle is centred on the target, with a radius equal to the smaller side; e.g. 100
        // by 80 gives radius 80, so the hole is 160 across.
        float radius = this.height > this.width ? this.width : this.height;
        float shape_width = this.fx + (this.width / 2.0f);
        float shape_height = this.fy + (this.height / 2.0f);
        path.addCircle(shape_width, shape_height, radius, Path.Direction.CW);
        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        Intrinsics.checkNotNull(canvas);
        canvas.drawPath(path, paint);
    }
}
