// Stand-in for com.github.chrisbanes.photoview.PhotoView, which no registry serves: an ImageView that fits its
// drawable in the centre, applies a supplementary matrix on top and reports the displayed rect. No gestures.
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
        imageMatrix = computeDrawMatrix()
        displayRect?.let { matrixChangeListener?.onMatrixChanged(it) }
    }
}
