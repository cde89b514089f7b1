// Stand-in for the app's modified Universal-Image-Loader fork's ImageViewAware (obfuscated b.g.a.b.l.b_2), which
// also takes a ViewScaleType. For LEFT_INTERCEPT / RIGHT_INTERCEPT it shows the left / right half of the loaded
// picture; for ANY_INTERCEPT the rows getTopY()..getBottomY() of the wrapped view (the reading views have them).
package b.g.a.b.l;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.lang.reflect.Method;

public class b_2 extends ImageViewAware {
    private final ViewScaleType scaleType;

    public b_2(ImageView imageView) {
        this(imageView, null);
    }

    public b_2(ImageView imageView, ViewScaleType scaleType) {
        super(imageView);
        this.scaleType = scaleType;
    }

    @Override
    public ViewScaleType getScaleType() {
        return scaleType != null ? scaleType : super.getScaleType();
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        super.setImageBitmapInto(cut(bitmap, view), view);
    }

    private Bitmap cut(Bitmap bitmap, View view) {
        if (bitmap == null || bitmap.isRecycled() || scaleType == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        try {
            switch (scaleType) {
                case LEFT_INTERCEPT:
                    return Bitmap.createBitmap(bitmap, 0, 0, width / 2, height);
                case RIGHT_INTERCEPT:
                    return Bitmap.createBitmap(bitmap, width / 2, 0, width / 2, height);
                case ANY_INTERCEPT: {
                    int top = intOf(view, "getTopY");
                    int bottom = Math.min(height, intOf(view, "getBottomY"));
                    if (top >= 0 && bottom > top) {
                        return Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);
                    }
                    return bitmap;
                }
                default:
                    return bitmap;
            }
        } catch (RuntimeException | OutOfMemoryError e) {
            return bitmap;
        }
    }

    private static int intOf(View view, String getter) {
        try {
            Method m = view.getClass().getMethod(getter);
            Object v = m.invoke(view);
            return v instanceof Integer ? (Integer) v : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
