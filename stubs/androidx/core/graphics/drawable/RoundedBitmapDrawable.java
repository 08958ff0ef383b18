// Stand-in for AndroidX's RoundedBitmapDrawable: a bitmap drawable that can be drawn as a circle.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;

public class RoundedBitmapDrawable extends BitmapDrawable {

    private boolean circular;

    RoundedBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!circular) {
            super.draw(canvas);
            return;
        }
        Path circle = new Path();
        // Non-square bounds give an ellipse here; AndroidX draws a circle centred in the bounds.
        circle.addOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        canvas.restore();
    }
}
