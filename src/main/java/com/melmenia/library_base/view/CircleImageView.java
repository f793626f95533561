/*
 * ImageView that, when it has a drawable and a non-zero size, paints the image through a
 * BitmapShader onto a circle whose diameter is the smaller side of the padded content area,
 * centred in that area; otherwise it uses normal ImageView drawing. Drawables that are not
 * BitmapDrawables are rendered into a cached bitmap, which is reused until a different drawable
 * object is set.
 */
package com.melmenia.library_base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：图片按 centerCrop 缩放后裁成内切圆显示（头像用）。
 */
public class CircleImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Drawable cachedDrawable;
    private Bitmap cachedBitmap;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // The content area excludes padding, so the circle sits inside the padding.
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // Taking the larger ratio fills the circle and crops the longer side; for example, a
        // 200×100 bitmap with size 100 gets scale max(0.5, 1) = 1, and its left and right ends
        // fall outside the circle.
        float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // The translation puts the centre of the scaled bitmap on the circle's centre.
        matrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        // CLAMP repeats the edge pixels if the circle reaches past the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(cx, cy, size / 2f, paint);
    }

    private Bitmap getBitmap() {
        Drawable d = getDrawable();
        // A view with no size yet has nothing to render into, so it falls back to normal drawing.
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        // Renders again only when the drawable object changes; the same instance reuses the cached
        // bitmap.
        if (d != cachedDrawable || cachedBitmap == null) {
            // When a drawable reports no intrinsic size (-1), the view's size is used instead.
            int bw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth();
            int bh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight();
            cachedBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(cachedBitmap);
            d.setBounds(0, 0, bw, bh);
            d.draw(c);
            cachedDrawable = d;
        }
        return cachedBitmap;
    }
}
