/*
 * Combines a zoomable PhotoView, an overlay of annotation markers and a touch layer for placing
 * new annotations. Every PhotoView matrix change goes to the overlay, so markers follow pan and
 * zoom. Touches on the touch layer are checked against the image's displayed rect, turned into
 * fractions of that rect and passed to actionsListener. On a layout change, the view reapplies the
 * matrix that storeImageMatrix last saved, shifted to keep the image in place.
 */
package com.telsavik.airtable.activity.detail.attachment.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.detail.attachment.addannotation.AddAnnotationOnTouchListener
import com.github.chrisbanes.photoview.PhotoView

class AnnotatedImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), AnnotatedImageContract {

    private val annotationContainer: AttachmentAnnotationContainer
    private val photoView: PhotoView
    private val addAnnotationContainer: FrameLayout
    private val touchListener: AddAnnotationOnTouchListener
    private val annotationPrompt: TextView

    var actionsListener: ActionsListener? = null

    /**
     * Copy of PhotoView's supplementary matrix, filled by storeImageMatrix and reapplied after
     * each layout change; it starts as the identity matrix.
     */
    private val imageMatrix = Matrix()

    init {
        inflate(context, R.layout.annotated_attachment_image, this)
        annotationContainer = findViewById(R.id.annotation_container)

        photoView = findViewById(R.id.photo_view)
        photoView.setOnMatrixChangeListener(annotationContainer)
        // Example: if the bottom moves from 1000 to 800, the saved matrix is translated down by
        // 100 px before it is set back on PhotoView.
        photoView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            // Shift the stored matrix by half the height change so the image stays in place
            imageMatrix.postTranslate(0f, (oldBottom - bottom) / 2F)
            photoView.setSuppMatrix(imageMatrix)
            // The display rect is read in a posted task, after the new matrix is in place, so the
            // overlay lines up with the shifted image.
            photoView.post {
                photoView.displayRect?.let {
                    annotationContainer.onMatrixChanged(it)
                }
            }
        }

        // This is half the annotation circle size; integer division rounds odd sizes down.
        val addAnnotationRadius =
            resources.getDimensionPixelSize(R.dimen.asset_review_annotation_circle_size) / 2
        // The listener calls back into this view through five function references: the bounds
        // check, a tap, a location update, a drag and the end of a drag.
        touchListener = AddAnnotationOnTouchListener(
            context,
            addAnnotationRadius,
            addAnnotationRadius,
            ::isLocationOutOfBounds,
            ::onAddAnnotationClick,
            ::onUpdateAnnotationLocation,
            ::onAddAnnotationDrag,
            ::onAddAnnotationDragComplete
        )
        addAnnotationContainer = findViewById(R.id.add_annotation_container)
        addAnnotationContainer.setOnTouchListener(touchListener)

        annotationPrompt = findViewById(R.id.add_annotation_prompt)
    }

    override fun loadUrl(attachmentUrl: String) {
        val request = ImageRequest.Builder(photoView.context)
            .data(attachmentUrl)
            .target(photoView)
            .build()
        val imageLoader = Coil.imageLoader(photoView.context)
        imageLoader.enqueue(request)
    }

    override fun setAnnotations(annotations: List<AnnotationViewData>) {
        // Marker taps are passed on by annotation index; while actionsListener is null they are
        // dropped.
        annotationContainer.setAnnotations(annotations) { annotationIndex ->
            actionsListener?.onTapAnnotation(annotationIndex)
        }
    }

    override fun addAnnotation(annotation: AnnotationViewData) {
        annotationContainer.addAnnotation(annotation) { annotationIndex ->
            actionsListener?.onTapAnnotation(annotationIndex)
        }
    }

    override fun deleteAnnotation(annotationIndex: Int) {
        annotationContainer.deleteAnnotation(annotationIndex)
    }

    override fun updateAnnotationLocation(annotation: AnnotationViewData) {
        annotationContainer.updateAnnotationLocation(annotation)
    }

    override fun setAnnotationVisibility(show: Boolean) {
        annotationContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun areAnnotationsVisible(): Boolean {
        return annotationContainer.visibility == View.VISIBLE
    }

    /**
     * Existing markers are cleared and the overlay shown before the listener is reset, so only the
     * new annotation appears while the prompt and touch layer are visible.
     */
    override fun startAddAnnotation() {
        annotationContainer.clearAnnotations()
        annotationContainer.visibility = View.VISIBLE
        touchListener.startAddingAnnotation()
        togglePrompt(show = true)
        addAnnotationContainer.visibility = View.VISIBLE
    }

    /**
     * This only hides the touch layer; the overlay and the prompt keep their current visibility.
     */
    override fun cancelAddAnnotation() {
        addAnnotationContainer.visibility = View.GONE
    }

    override fun storeImageMatrix() {
        photoView.getSuppMatrix(imageMatrix)
    }

    /**
     * The first tap hides the prompt; the listener receives the top-left corner as fractions of
     * the image, with no box.
     */
    internal fun onAddAnnotationClick(x: Float, y: Float) {
        togglePrompt(show = false)

        val normalizedCoordinates = getNormalizedCoordinates(x, y)
        actionsListener?.onCreateAnnotation(normalizedCoordinates.left, normalizedCoordinates.top)
    }

    internal fun onUpdateAnnotationLocation(x: Float, y: Float) {
        val normalizedCoordinates = getNormalizedCoordinates(x, y)
        actionsListener?.onUpdateAnnotationLocation(
            normalizedCoordinates.left,
            normalizedCoordinates.top,
        )
    }

    /**
     * The dragged box is sent with all four edges normalized, so the receiver gets a box rather
     * than a point.
     */
    internal fun onAddAnnotationDrag(rect: RectF) {
        togglePrompt(show = false)

        val normalizedCoordinates = getNormalizedCoordinates(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
        )
        actionsListener?.onUpdateAnnotationLocation(
            normalizedCoordinates.left,
            normalizedCoordinates.top,
            normalizedCoordinates.right,
            normalizedCoordinates.bottom,
        )
    }

    internal fun onAddAnnotationDragComplete() {
        actionsListener?.onAnnotationBoxCompleted()
    }

    /**
     * Returns true when PhotoView has no display rect yet, when the box leaves the displayed
     * image, or when it leaves this view. Example: if the image spans x 100..500, a left edge of
     * 90 is out of bounds.
     */
    internal fun isLocationOutOfBounds(left: Float, top: Float, right: Float, bottom: Float): Boolean {
        val areaOutOfBounds = photoView.displayRect?.let { photoRect ->
            left < photoRect.left ||
                top < photoRect.top ||
                right > photoRect.right ||
                bottom > photoRect.bottom
        } ?: true
        return areaOutOfBounds || left < 0 || top < 0 ||
            right > width ||
            bottom > height
    }

    // Converts view coordinates to fractions of the displayed image's bounds
    private fun getNormalizedCoordinates(left: Float, top: Float, right: Float? = null, bottom: Float? = null): AnnotationCoordinates {
        // Needs PhotoView to have a display rect. Example: rect left 100, width 400, x 300 gives
        // (300-100)/400 = 0.5; a missing right or bottom stays null.
        return photoView.displayRect!!.let { photoRect ->
            val normalizedLeft = (left - photoRect.left).toDouble() / photoRect.width()
            val normalizedTop = (top - photoRect.top).toDouble() / photoRect.height()
            val normalizedRight = right?.let { (it - photoRect.left).toDouble() / photoRect.width() }
            val normalizedBottom = bottom?.let { (it - photoRect.top).toDouble() / photoRect.height() }
            AnnotationCoordinates(normalizedLeft, normalizedTop, normalizedRight, normalizedBottom)
        }
    }

    private fun togglePrompt(show: Boolean) {
        annotationPrompt.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * index is the value that tap callbacks and deleteAnnotation use to refer to this annotation.
     */
    data class AnnotationViewData(
        val index: Int,
        val normalizedCoordinates: AnnotationCoordinates,
        val isEditable: Boolean = false,
    )

    /**
     * Fractions of the displayed image; a point has only left and top.
     */
    data class AnnotationCoordinates(
        val left: Double,
        val top: Double,
        val right: Double? = null,
        val bottom: Double? = null,
    ) {
        /**
         * True only when both right and bottom are set, that is, when the annotation is a box.
         */
        fun hasBox() = right != null && bottom != null
    }

    /**
     * All coordinates here are fractions of the displayed image, not view pixels.
     */
    interface ActionsListener {
        fun onCreateAnnotation(x: Double, y: Double)
        fun onUpdateAnnotationLocation(left: Double, top: Double, right: Double? = null, bottom: Double? = null)
        fun onAnnotationBoxCompleted()
        fun onTapAnnotation(index: Int)
    }
}
