// Stand-in for androidx.percentlayout:percentlayout's PercentFrameLayout, which no registry serves here:
// a FrameLayout whose children can take a height (or width) that is a fraction of the parent's size.
package androidx.percentlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

open class PercentFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams = LayoutParams(lp)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        for (i in 0 until childCount) {
            val params = getChildAt(i).layoutParams as? LayoutParams ?: continue
            // The library also restores each child's original width and height after layout; here
            // the computed sizes stay in the child's params.
            params.percentLayoutInfo.fillLayoutParams(params, width, height)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    class LayoutParams : FrameLayout.LayoutParams {
        val percentLayoutInfo = PercentLayoutInfo()

        constructor(width: Int, height: Int) : super(width, height)
        /**
         * Percentages written in XML are never read here, unlike the library, whose LayoutParams
         * read them from the attributes. They stay at -1 unless set in code.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /**
     * A negative percentage leaves that dimension as the layout params give it.
     */
    class PercentLayoutInfo {
        @JvmField var widthPercent: Float = -1f
        @JvmField var heightPercent: Float = -1f

        internal fun fillLayoutParams(params: ViewGroup.LayoutParams, parentWidth: Int, parentHeight: Int) {
            if (widthPercent >= 0f) params.width = (parentWidth * widthPercent).toInt()
            if (heightPercent >= 0f) params.height = (parentHeight * heightPercent).toInt()
        }
    }
}
