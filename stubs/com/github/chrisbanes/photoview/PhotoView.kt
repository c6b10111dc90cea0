// Stand-in for com.github.chrisbanes.photoview.PhotoView, which no registry serves: an ImageView that fits its
// drawable in the centre, applies a supplementary matrix on top, kept so that the image stays within the view, and
// reports the displayed rect. No gestures.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var matrixChangeListener: OnMatrixChangedListener? = null

    init {
        // setScaleType is not overridden here, so a later call moves the ImageView off its matrix
        // and the supplementary matrix stops showing; PhotoView keeps MATRIX and uses the type
        // only to fit the image.
        super.setScaleType(ScaleType.MATRIX)
    }

    /** The bounds of the drawable as shown now, or null without a drawable. */
    val displayRect: RectF?
        get() {
            val d = drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            computeDrawMatrix().mapRect(rect)
            return rect
        }

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener?) {
        matrixChangeListener = listener
    }

    fun getSuppMatrix(matrix: Matrix) {
        matrix.set(suppMatrix)
    }

    /**
     * Always returns true here, even without a drawable, whereas PhotoView returns false and
     * leaves its matrix unchanged when it has no drawable.
     */
    fun setSuppMatrix(matrix: Matrix): Boolean {
        suppMatrix.set(matrix)
        applyMatrix()
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyMatrix()
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        applyMatrix()
    }

    /** Keeps the image within the view: centred along an axis where it is smaller than the view, else with no gap at either edge. */
    private fun keepInView() {
        val rect = displayRect?.takeIf { width > 0 && height > 0 } ?: return
        suppMatrix.postTranslate(inView(rect.left, rect.right, width), inView(rect.top, rect.bottom, height))
    }

    private fun inView(start: Float, end: Float, size: Int) = when {
        end - start <= size -> (size - end - start) / 2
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    private fun computeDrawMatrix(): Matrix {
        baseMatrix.reset()
        val d = drawable
        if (d != null && width > 0 && height > 0 && d.intrinsicWidth > 0 && d.intrinsicHeight > 0) {
            baseMatrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER,
            )
        }
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    private fun applyMatrix() {
        keepInView()
        imageMatrix = computeDrawMatrix()
        displayRect?.let { matrixChangeListener?.onMatrixChanged(it) }
    }
}
