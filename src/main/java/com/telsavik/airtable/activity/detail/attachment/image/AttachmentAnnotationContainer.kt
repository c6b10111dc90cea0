/*
 * Draws circular labels and optional rectangles over a zoomable image and keeps them lined up with
 * it as the image moves. Each annotation gets a label view and, when it has a box, a box view,
 * placed in two stacked layers. The pair is stored with its normalized coordinates in a list. When
 * onMatrixChanged gets the displayed image's bounds, every entry is repositioned through
 * denormalizeCoordinates, using top and left margins. The list order is treated as label order:
 * deleting an entry relabels every entry after it.
 */
package com.telsavik.airtable.activity.detail.attachment.image

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager
import com.github.chrisbanes.photoview.OnMatrixChangedListener
import kotlin.math.roundToInt

/**
 * A view that draws annotation labels and boxes over an image for rendering an attachment
 * with annotations.
 */
class AttachmentAnnotationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), OnMatrixChangedListener {

    /**
     * Boxes go in this layer, which is added before labelsLayout, so labels always draw on top of
     * boxes.
     */
    private val boxesLayout = FrameLayout(context)
    private val labelsLayout = FrameLayout(context)

    /**
     * Labels are square, labelSize by labelSize. Offsetting by halfLabelSize centres a label on
     * its point: with size 24 and a point at (100, 50), the margins become (88, 38). Integer
     * division rounds odd sizes down.
     */
    private val labelSize = resources.getDimensionPixelSize(R.dimen.asset_review_annotation_circle_size)
    private val halfLabelSize = labelSize / 2
    /**
     * Boxes with handles are enlarged by this margin on every side so the handles sit outside the
     * annotated area.
     */
    private val boxHandleMargin = resources.getDimensionPixelSize(R.dimen.asset_review_annotation_box_handle_margin)
    private val labelTextColor = ContextCompat.getColor(context, R.color.white)
    private val labelBackground: Drawable? = ContextCompat.getDrawable(context, R.drawable.annotation_circle_background)

    // A list of annotation coordinates that have been drawn on the image.
    // This list is not guaranteed to be in any particular order.
    private var annotationCoordinatesAndViews = mutableListOf<AnnotationCoordinatesAndViews?>()

    // The bounds of the displayed image, updated whenever the image matrix changes.
    private var imageMatrix = RectF()

    init {
        // Child order sets drawing order: later children draw above earlier ones.
        addView(boxesLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(labelsLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun clearAnnotations() {
        boxesLayout.removeAllViews()
        labelsLayout.removeAllViews()
        annotationCoordinatesAndViews.clear()
    }

    fun setAnnotations(
        annotations: List<AnnotatedImage.AnnotationViewData>,
        onTapAnnotation: (Int) -> Unit,
    ) {
        // Existing views are removed first, so this replaces the annotations instead of adding to
        // them. Sorting by index makes list position match label order, which deleteAnnotation
        // relies on.
        clearAnnotations()
        annotationCoordinatesAndViews = annotations
            .sortedBy { it.index }
            .map { annotation -> addAnnotationViews(annotation, onTapAnnotation) }
            .toMutableList<AnnotationCoordinatesAndViews?>()
    }

    fun addAnnotation(
        annotation: AnnotatedImage.AnnotationViewData,
        onTapAnnotation: (Int) -> Unit,
    ) {
        // The new entry is appended without sorting, so callers must add annotations in label
        // order to keep the positions in step with the labels.
        annotationCoordinatesAndViews.add(
            element = addAnnotationViews(
                annotation = annotation,
                onTapAnnotation = onTapAnnotation,
            ),
        )
    }

    /**
     * An out-of-range index does nothing. Removing position 1 of five entries shifts positions 2
     * to 4 down and gives them the labels for 1 to 3.
     */
    fun deleteAnnotation(annotationIndex: Int) {
        annotationCoordinatesAndViews.getOrNull(annotationIndex)?.let {
            labelsLayout.removeView(it.labelView)
            boxesLayout.removeView(it.boxView)
            annotationCoordinatesAndViews.removeAt(annotationIndex)
            // Update labels for the items left in the list since we removed a label.
            annotationCoordinatesAndViews.subList(annotationIndex, annotationCoordinatesAndViews.size).forEachIndexed { i, coordinatesAndViews ->
                coordinatesAndViews?.labelView?.text = AttachmentCommentsManager.getAnnotationLabelByIndex(i + annotationIndex)
            }
        }
    }

    /**
     * Only the first and only entry is updated. Its existing views are reused, and only its stored
     * coordinates are replaced.
     */
    fun updateAnnotationLocation(annotation: AnnotatedImage.AnnotationViewData) {
        //We only support editing one annotation at a time currently.
        if(annotationCoordinatesAndViews.size != 1) {
            return
        }
        annotationCoordinatesAndViews[0] = annotationCoordinatesAndViews[0]?.copy(normalizedCoordinates = annotation.normalizedCoordinates)
            ?.apply {
                // Repositions the views with the last known image bounds.
                updateCoordinates(
                    halfLabelSize = halfLabelSize,
                    imageMatrix = imageMatrix,
                    boxHandleMargin = boxHandleMargin,
                )
            }
    }

    override fun onMatrixChanged(rect: RectF) {
        // The bounds are kept so that annotations added or updated later are placed against the
        // current image position.
        imageMatrix = rect
        annotationCoordinatesAndViews.forEach { it?.updateCoordinates(
            halfLabelSize = halfLabelSize,
            imageMatrix = imageMatrix,
            boxHandleMargin = boxHandleMargin,
        ) }
    }

    private fun addAnnotationViews(
        annotation: AnnotatedImage.AnnotationViewData,
        onTapAnnotation: (Int) -> Unit,
    ): AnnotationCoordinatesAndViews {
        // A box view is created only when the coordinates hold two points. Editable annotations
        // get the inflated layout with drag handles.
        val boxView: View? = when (annotation.normalizedCoordinates.hasBox()) {
            true -> {
                when (annotation.isEditable) {
                    // Editable boxes get drag handles.
                    true -> addBoxWithHandles()
                    // Otherwise we use a regular box.
                    false -> addBox()
                }
            }
            else -> null
        }
        val labelView = addLabel(label = AttachmentCommentsManager.getAnnotationLabelByIndex(annotation.index))
        // The tap callback gets the index captured when the annotation was added, not its current
        // list position.
        labelView.setOnClickListener {
            onTapAnnotation.invoke(annotation.index)
        }
        val coordinatesAndViews = AnnotationCoordinatesAndViews(
            normalizedCoordinates = annotation.normalizedCoordinates,
            labelView = labelView,
            boxView = boxView,
        )
        // Positions the views right away with the current image bounds. Until onMatrixChanged
        // first runs, these bounds are an empty rect.
        coordinatesAndViews.updateCoordinates(
            halfLabelSize = halfLabelSize,
            imageMatrix = imageMatrix,
            boxHandleMargin = boxHandleMargin,
        )
        return coordinatesAndViews
    }

    private fun addLabel(label: String): TextView {
        return TextView(context).apply {
            setTextColor(labelTextColor)
            gravity = Gravity.CENTER
            background = labelBackground
            text = label
            // Add the label to the view.
            labelsLayout.addView(this, LayoutParams(
                labelSize,
                labelSize,
            ))
        }
    }

    private fun addBox(): View {
        return View(context).apply {
            background = ContextCompat.getDrawable(
                context,
                R.drawable.annotation_rounded_box,
            )
            // It is added with default layout params. updateCoordinates gives it its real size and
            // position.
            boxesLayout.addView(this)
        }
    }

    private fun addBoxWithHandles(): View {
        // It is inflated with no parent and then added by hand, so it gets the boxes layer's
        // default params until it is positioned.
        return inflate(context, R.layout.annotation_box_with_handles, null).also {
            boxesLayout.addView(it)
        }
    }

    private data class AnnotationCoordinatesAndViews(
        val normalizedCoordinates: AnnotatedImage.AnnotationCoordinates,
        val labelView: TextView,
        val boxView: View? = null,
    ) {
        fun updateCoordinates(
            halfLabelSize: Int,
            imageMatrix: RectF,
            boxHandleMargin: Int,
        ) {
            val coordinates = denormalizeCoordinates(normalizedCoordinates, imageMatrix)
            // This cast only works for labels created by addLabel.
            val labelLayoutParams = labelView.layoutParams as ViewGroup.MarginLayoutParams
            labelLayoutParams.setMargins(
                (coordinates.left - halfLabelSize).roundToInt(),
                (coordinates.top - halfLabelSize).roundToInt(),
                0,
                0,
            )
            // Reassigning the params makes the changed margins take effect in layout.
            labelView.layoutParams = labelLayoutParams

            val right = coordinates.right
            val bottom = coordinates.bottom
            // right and bottom are set only for two-point coordinates; a single point moves just
            // the label.
            if (right != null && bottom != null) {
                // If we're drawing a box (vs. a point), size and position the box.
                val boxHandleMarginSafe = when(boxView) {
                    is FrameLayout -> boxHandleMargin
                    else -> 0
                }
                // For example, left 100, right 200 and margin 8 give a width of 116 and a left
                // margin of 92, so the box extends 8 pixels past each edge.
                boxView?.layoutParams = FrameLayout.LayoutParams(
                    ((right - coordinates.left).roundToInt() + (boxHandleMarginSafe * 2)),
                    ((bottom - coordinates.top).roundToInt() + (boxHandleMarginSafe * 2)),
                ).apply {
                    setMargins(
                        coordinates.left.roundToInt() - boxHandleMarginSafe,
                        coordinates.top.roundToInt() - boxHandleMarginSafe,
                        0,
                        0,
                    )
                }
            }
        }
    }
}
