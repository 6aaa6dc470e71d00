/*
 * Once the ImageView has a size, scales the drawable to cover the whole view at its own aspect
 * ratio, then offsets it so the overflow is cut from the left or the top.
 */
package app.ui.items;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * После разметки заполняет ImageView изображением с обрезкой,
 * прижимая его к нижнему и правому краям.
 */
public final class ImageBottomCropListener implements View.OnLayoutChangeListener {

    public final Integer imageResId;

    public ImageBottomCropListener(Integer imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    public void onLayoutChange(View view, int left,
            int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Removing the listener first makes the crop run only once per registration.
        view.removeOnLayoutChangeListener(this);
        ImageView imageView = (ImageView) view;
        // A null imageResId fails here when it is unboxed.
        int drawableResId = imageResId;
        // MATRIX must be set, or the matrix applied below is not used for drawing.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageResource(drawableResId);
        float dx = 0.0F;
        float dy = 0.0F;
        float scale;
        int visibleWidth = imageView.getWidth();
        int visibleHeight = imageView.getHeight();
        Matrix matrix = imageView.getImageMatrix();
        Drawable drawable = imageView.getDrawable();
        int scaledHeight = (drawable.getIntrinsicWidth() * visibleHeight);
        Drawable heightDrawable = imageView.getDrawable();
        // Compares aspect ratios without dividing, as intrinsicWidth/intrinsicHeight against
        // viewWidth/viewHeight; true means the drawable is relatively wider than the view.
        if (scaledHeight > (heightDrawable.getIntrinsicHeight() * visibleWidth)) {
            Drawable scaleDrawable = imageView.getDrawable();
            scale = (visibleHeight / (float) scaleDrawable.getIntrinsicHeight());
            Drawable offsetDrawable = imageView.getDrawable();
            // Fit to height; the extra width gives a negative dx, which lines up the right edges.
            dx = (visibleWidth - offsetDrawable.getIntrinsicWidth() * scale);
        } else {
            Drawable scaleDrawable = imageView.getDrawable();
            scale = (visibleWidth / (float) scaleDrawable.getIntrinsicWidth());
            Drawable offsetDrawable = imageView.getDrawable();
            // Example: a 200x100 view with a 100x100 drawable gives scale 2 and dy -100, so the
            // top half is cut off.
            dy = (visibleHeight - offsetDrawable.getIntrinsicHeight() * scale);
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        imageView.setImageMatrix(matrix);
    }
}
