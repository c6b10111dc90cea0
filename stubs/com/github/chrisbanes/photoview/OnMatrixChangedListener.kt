// Stand-in for com.github.chrisbanes.photoview.OnMatrixChangedListener of PhotoView, which no registry serves.
package com.github.chrisbanes.photoview

import android.graphics.RectF

fun interface OnMatrixChangedListener {
    fun onMatrixChanged(rect: RectF)
}
