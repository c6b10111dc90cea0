/*
 * Keeps the image annotations of one attachment's comments in a local list and shows their
 * normalized coordinates on the view. It also runs the add-annotation flow. setData resets all
 * state, resolves the attachment source, then subscribes to the first comments load and to live
 * comment events. Those events append or remove entries, using the same indices as the view.
 * During an add, drag or tap callbacks store the latest coordinates in tempResizedCoordinates, and
 * updateNewAnnotation turns them into newAnnotation. Its index is annotations.size, the slot the
 * saved annotation would take next.
 */
package com.telsavik.airtable.activity.detail.attachment.image

import com.telsavik.airtable.activity.detail.attachment.AttachmentCommentsController
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.activity.detail.attachment.lookup.WithAttachmentSourcePresenter
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.AttachmentAnnotationCoordinate
import com.telsavik.airtable.model.lib.api.ImageAttachmentAnnotation
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Comment work runs through AttachmentCommentsManager, and the bottom sheet and add or cancel
 * signals go through commentsController.
 */
class AnnotatedImagePresenterImpl @Inject constructor(
    @MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val exceptionLogger: ExceptionLogger,
    genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val attachmentCommentsManager: AttachmentCommentsManager,
    attachmentSourceManager: AttachmentSourceManager,
) : WithAttachmentSourcePresenter(
    mainThreadScheduler,
    genericHttpErrorPublisher,
    attachmentSourceManager
), AnnotatedImagePresenter, AnnotatedImage.ActionsListener {
    /**
     * Holds both subscriptions made in setData and is cleared on every setData and onDetach, so a
     * fresh setData never leaves the old attachment's streams running.
     */
    override val disposable: CompositeDisposable = CompositeDisposable()

    /**
     * A position in this list is the index given to the view and later to removeAt on destroy
     * events, so list and view must change in step.
     */
    private val annotations: MutableList<AnnotationWithCoordinates> = mutableListOf()
    /**
     * Used to filter live comment events; it falls back to an empty string when the attachment has
     * no id.
     */
    private var attachmentId: String = ""
    /**
     * Set by startAddAnnotation and cleared by cancelAddAnnotation; it stops taps from opening
     * comments, stops loaded data from replacing the view's markers, and changes how this user's
     * own saved annotation is handled.
     */
    private var inEditMode = false
    override var newAnnotation: NewAnnotation? = null
        private set
    /**
     * Latest drawn coordinates of the current add flow; null means none have arrived yet, which
     * onUpdateAnnotationLocation treats as its first update.
     */
    private var tempResizedCoordinates: AnnotatedImage.AnnotationCoordinates? = null

    /**
     * When the assigned view is an AnnotatedImage, this presenter becomes its actions listener, so
     * taps and drags come back to the callbacks below.
     */
    override var view: AnnotatedImageContract? = null
        set(value) {
            field = value
            (field as? AnnotatedImage)?.actionsListener = this
        }

    override var commentsController: AttachmentCommentsController? = null

    override fun onAttach(contract: AnnotatedImageContract) {
        // The qualified super call chooses the AnnotatedImagePresenter implementation among the
        // inherited ones.
        super<AnnotatedImagePresenter>.onAttach(contract)
    }

    override fun setData(
        applicationId: String,
        attachment: Attachment,
        unresolvedSource: AttachmentSourceManager.AttachmentSource
    ) {
        attachmentId = attachment.id ?: ""

        annotations.clear()
        // The view is emptied at once so the previous attachment's markers do not stay on screen
        // while new comments load.
        view?.setAnnotations(listOf())

        // Clear previous subscription from setData
        disposable.clear()

        // The source must be set up before withResolvedSource, whose block needs the resolved row
        // and column ids for the comments query.
        setupResolvedSource(applicationId, attachmentId, unresolvedSource)

        withResolvedSource { attachmentSource ->
            disposable += attachmentCommentsManager.getComments(
                applicationId = applicationId,
                rowId = attachmentSource.rowId,
                columnId = attachmentSource.columnId,
                attachmentId = attachment.id ?: ""
            )
                .observeOn(mainThreadScheduler)
                .subscribe(
                    ::onCommentsDataLoaded,
                    exceptionLogger::reportFatalException
                )

            disposable += attachmentCommentsManager.attachmentCommentObservable
                .observeOn(mainThreadScheduler)
                .subscribe(
                    ::handleAttachmentCommentEvent,
                    { exceptionLogger.reportFatalException(it) }
                )
        }
    }

    override fun hasAnnotations(): Boolean = annotations.isNotEmpty()

    override fun toggleAnnotationVisibility() {
        // A missing view counts as hidden.
        val currentVisibility = view?.areAnnotationsVisible() ?: false
        view?.setAnnotationVisibility(!currentVisibility)
    }

    override fun startAddAnnotation() {
        inEditMode = true
        // Resetting both fields makes the next location update add a new marker instead of moving
        // an old one.
        newAnnotation = null
        tempResizedCoordinates = null
        view?.startAddAnnotation()
    }

    override fun cancelAddAnnotation() {
        inEditMode = false
        newAnnotation = null
        tempResizedCoordinates = null
        view?.cancelAddAnnotation()

        // Re-sends only the saved annotations, indexed by list position, so the unsaved marker is
        // not part of the new set.
        view?.setAnnotations(annotations.mapIndexed { index, annotation ->
            AnnotatedImage.AnnotationViewData(
                index,
                annotation.normalizedCoordinates
            )
        })
    }

    override fun onPreLayoutChange() {
        view?.storeImageMatrix()
    }

    override fun onDetach() {
        super<AnnotatedImagePresenter>.onDetach()

        // Clears the same state as setData, so a later attach needs setData again before anything
        // shows.
        attachmentId = ""
        annotations.clear()
        disposable.clear()
        clearResolvedSource()
    }

    override fun onTapAnnotation(index: Int) {
        if (!inEditMode) {
            commentsController?.showCommentsBottomSheet(
                attachmentId,
                annotations.getOrNull(index)?.rawAnnotation
            )
        }
    }

    override fun onCreateAnnotation(x: Double, y: Double) {
        // Only the first tap of an add flow creates an annotation; once newAnnotation is set,
        // later taps are ignored until start or cancel resets it.
        if (newAnnotation == null) {
            // Place a point annotation (no box) where the user tapped
            onUpdateAnnotationLocation(x, y)
            // Builds newAnnotation from the coordinates just stored, which also blocks further
            // taps.
            updateNewAnnotation()
            commentsController?.onAnnotationAdded()
        }
    }

    /**
     * For example, with 3 saved annotations the first update of a flow adds a marker with index 3;
     * later updates rebuild newAnnotation and move that same marker.
     */
    override fun onUpdateAnnotationLocation(left: Double, top: Double, right: Double?, bottom: Double?) {
        val newCoordinates = AnnotatedImage.AnnotationCoordinates(left, top, right, bottom)
        val newAnnotationData = AnnotatedImage.AnnotationViewData(
            annotations.size,
            newCoordinates,
            isEditable = inEditMode
        )

        // Must be read before tempResizedCoordinates is overwritten on the next line.
        val isFirstUpdate = tempResizedCoordinates == null
        tempResizedCoordinates = newCoordinates
        if (newAnnotation == null && isFirstUpdate) {
            view?.addAnnotation(newAnnotationData)
        } else {
            updateNewAnnotation()
            view?.updateAnnotationLocation(newAnnotationData)
        }
    }

    /**
     * Called once the user has finished drawing the annotation box; records it as the new annotation.
     */
    override fun onAnnotationBoxCompleted() {
        updateNewAnnotation()

        commentsController?.onAnnotationAdded()
    }

    /**
     * Pairs the server annotation with its sorted box, so taps can hand back the raw annotation.
     */
    private data class AnnotationWithCoordinates(
        val rawAnnotation: AttachmentAnnotation,
        val normalizedCoordinates: AnnotatedImage.AnnotationCoordinates
    )

    /**
     * newIndex is the position the annotation would take in the saved list when it was built.
     */
    data class NewAnnotation(
        val newIndex: Int,
        val rawAnnotation: AttachmentAnnotation
    )

    private fun updateNewAnnotation() {
        val newIndex = annotations.size
        /**
         * Missing coordinates fall back to 0.0; a drop coordinate is made only when the stored
         * coordinates have a box, so a point annotation has a null drop.
         */
        val coordinate1 = AttachmentAnnotationCoordinate(tempResizedCoordinates?.left ?: 0.0, tempResizedCoordinates?.top ?: 0.0)
        val coordinate2 = if (tempResizedCoordinates?.hasBox() == true) {
            AttachmentAnnotationCoordinate(tempResizedCoordinates?.right ?: 0.0, tempResizedCoordinates?.bottom ?: 0.0)
        } else null

        val newRawAnnotation = ImageAttachmentAnnotation(
            anchorCoordinate = coordinate1,
            dropCoordinate = coordinate2,
        )
        newAnnotation = NewAnnotation(newIndex, newRawAnnotation)
    }

    private fun onCommentsDataLoaded(response: AttachmentCommentsManager.AttachmentCommentData) {
        // Sorting by index appends to annotations in index order; annotations that are not image
        // annotations are left out of both the list and the view data.
        val updatedAnnotationData = response.annotationCommentsByAnnotationKey.values
            .sortedBy { it.index }
            .mapNotNull { annotationCommentData ->
                val attachmentAnnotation = annotationCommentData.annotation
                if (attachmentAnnotation is ImageAttachmentAnnotation) {
                    annotations.add(attachmentAnnotation.getAnnotationWithCoordinates())

                    AnnotatedImage.AnnotationViewData(
                        annotationCommentData.index,
                        attachmentAnnotation.getAnnotationWithCoordinates().normalizedCoordinates
                    )
                } else {
                    null
                }
            }

        // In edit mode the list is still filled, but the view keeps its in-progress marker.
        if (!inEditMode) {
            view?.setAnnotations(updatedAnnotationData)
        }
    }

    companion object {
        /**
         * Sorts the two corners so left <= right and top <= bottom whatever way the box was
         * dragged: anchor (0.8, 0.2) and drop (0.3, 0.6) give left 0.3, top 0.2, right 0.8, bottom
         * 0.6. With no drop coordinate the annotation is a single point.
         */
        private fun AttachmentAnnotation.getAnnotationWithCoordinates(): AnnotationWithCoordinates {
            val dropCoordinate = this.dropCoordinate
            if (dropCoordinate == null) {
                return AnnotationWithCoordinates(
                    this,
                    AnnotatedImage.AnnotationCoordinates(anchorCoordinate.normalizedX, anchorCoordinate.normalizedY)
                )
            }

            val coordinates = AnnotatedImage.AnnotationCoordinates(
                left = min(anchorCoordinate.normalizedX, dropCoordinate.normalizedX),
                top = min(anchorCoordinate.normalizedY, dropCoordinate.normalizedY),
                right = max(anchorCoordinate.normalizedX, dropCoordinate.normalizedX),
                bottom = max(anchorCoordinate.normalizedY, dropCoordinate.normalizedY),
            )

            return AnnotationWithCoordinates(this, coordinates)
        }
    }

    private fun handleAttachmentCommentEvent(event: AttachmentCommentsManager.AttachmentCommentEvent) {
        // Ignore events that belong to a different attachment
        if (event.attachmentId != attachmentId) {
            return
        }

        when (event) {
            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentAddedEvent -> {
                // Only added comments that carry both a new annotation index and an annotation in
                // their cell location change anything.
                event.newAnnotationIndex?.let {
                    val newAnnotationWithCoordinates = event.comment.cellLevel?.cellLocation?.annotation?.getAnnotationWithCoordinates()
                    if (newAnnotationWithCoordinates != null) {
                        // Appended at the end of the list, while the view below receives the
                        // event's index, not the list position.
                        annotations.add(newAnnotationWithCoordinates)
                        if (inEditMode && event.isFromSelf) {
                            // This user's own new annotation was saved, so end the add-annotation flow
                            commentsController?.onAnnotationCancel()
                        } else {
                            view?.addAnnotation(
                                AnnotatedImage.AnnotationViewData(
                                    event.newAnnotationIndex!!,
                                    newAnnotationWithCoordinates.normalizedCoordinates
                                )
                            )
                        }
                    }
                }
            }

            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentUpdatedEvent -> {
                // Not currently handling changes to annotation comments
            }

            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentDestroyedEvent -> {
                // The same index is removed from the list and from the view, which keeps the later
                // positions of both aligned.
                event.annotationIndex?.let {
                    annotations.removeAt(it)
                    view?.deleteAnnotation(it)
                }
            }
        }
    }
}
