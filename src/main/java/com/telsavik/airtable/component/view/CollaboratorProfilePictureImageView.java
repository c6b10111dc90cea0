/*
 * Image view that shows its picture clipped to a circle. onSizeChanged creates an offscreen bitmap
 * of the view's size, wraps it in a canvas, and sets a clamped BitmapShader over it on mPaint.
 * onDraw lets ImageView paint the image into that canvas and then draws a centered circle filled
 * through the shader. The three image setters raise mNeedToRedraw and invalidate, so a new image
 * is repainted into the bitmap.
 */
package com.telsavik.airtable.component.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telsavik.airtable.R;

public class CollaboratorProfilePictureImageView extends ImageView {
    private float mHeight;
    private boolean mNeedToRedraw;
    private Canvas mOriginalCanvas;
    private Paint mPaint;
    private float mRadius;
    private float mWidth;

    public CollaboratorProfilePictureImageView(Context context) {
        super(context);
        init();
    }

    public CollaboratorProfilePictureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CollaboratorProfilePictureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.mNeedToRedraw = true;
        this.mPaint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        getPaddingLeft();
        getPaddingRight();
        getPaddingTop();
        getPaddingBottom();
        // The radius is half the smaller side, so the circle fits the view: a 48 by 40 view gets
        // radius 20 centered at (24, 20).
        this.mRadius = Math.min(w, h) / 2.0f;
        this.mWidth = w;
        this.mHeight = h;
        // The bitmap and shader are recreated on every size change, so the shader matches the
        // current view size.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        this.mOriginalCanvas = new Canvas(b);
        BitmapShader shader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.mPaint.setShader(shader);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn into an offscreen bitmap that backs the circular shader
        if (this.mNeedToRedraw) {
            super.onDraw(this.mOriginalCanvas);
        }
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.transparent));
        canvas.drawCircle(this.mWidth / 2.0f, this.mHeight / 2.0f, this.mRadius, this.mPaint);
    }

    /**
     * Each setter marks the bitmap stale and requests a draw, so the next onDraw paints the new
     * image into the shader bitmap.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        this.mNeedToRedraw = true;
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        this.mNeedToRedraw = true;
        invalidate();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        this.mNeedToRedraw = true;
        invalidate();
    }
}
