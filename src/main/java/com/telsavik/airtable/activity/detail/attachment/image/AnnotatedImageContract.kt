/*
 * Lists what a presenter can drive on the annotated image view: loading the image, syncing
 * annotation markers, showing or hiding them, entering or leaving add mode, and saving the current
 * zoom matrix.
 */
package com.telsavik.airtable.activity.detail.attachment.image

import com.telsavik.airtable.android.core.lib.ui.View

interface AnnotatedImageContract : View {
    fun loadUrl(attachmentUrl: String)
    fun setAnnotations(annotations: List<AnnotatedImage.AnnotationViewData>)
    fun addAnnotation(annotation: AnnotatedImage.AnnotationViewData)
    fun deleteAnnotation(annotationIndex: Int)
    fun updateAnnotationLocation(annotation: AnnotatedImage.AnnotationViewData)
    fun setAnnotationVisibility(show: Boolean)
    fun areAnnotationsVisible(): Boolean
    fun startAddAnnotation()
    fun cancelAddAnnotation()
    fun storeImageMatrix()
}
