// Stand-in for AndroidX's RoundedBitmapDrawable (shortened name): a bitmap drawable that can be drawn as a circle.
package L;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;

public class c_2 extends BitmapDrawable {

    private boolean circular;

    c_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    /** setCircular */
    public void e(boolean circular) {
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
        circle.addOval(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        canvas.restore();
    }
}
