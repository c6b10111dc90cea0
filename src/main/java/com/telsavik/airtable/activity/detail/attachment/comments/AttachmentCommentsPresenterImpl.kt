/*
 * Shows the comment thread for one attachment, or for one annotation on it, and keeps that thread
 * live. refreshData stores the source, attachment id and annotation, then resolves the source.
 * Once the source resolves, it starts a one-shot comment load and subscribes to a stream of add,
 * update and delete events, both observed on the main thread. onCommentsDataLoaded narrows the
 * comments to the chosen annotation and hands the view a cell location.
 * handleAttachmentCommentEvent applies incremental changes, and onDetach resets every stored input
 * and subscription so a later attach starts empty.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.activity.detail.attachment.lookup.WithAttachmentSourcePresenter
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.CommentCellLocation
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.PermissionLevel
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AttachmentCommentsPresenterImpl @Inject constructor(
    private val activeSession: MobileSession,
    private val activeApplication: Application?,
    @MainThreadScheduler private val mainThreadScheduler: Scheduler,
    private val exceptionLogger: ExceptionLogger,
    genericHttpErrorPublisher: GenericHttpErrorPublisher,
    private val attachmentCommentsManager: AttachmentCommentsManager,
    private val permissionsManager: PermissionsManager,
    attachmentSourceManager: AttachmentSourceManager,
    private val columnRepository: ColumnRepository,
) : WithAttachmentSourcePresenter(
    mainThreadScheduler,
    genericHttpErrorPublisher,
    attachmentSourceManager,
), AttachmentCommentsPresenter {

    override var view: AttachmentCommentsContract? = null
    private var unresolvedSource = AttachmentSourceManager.AttachmentSource()
    private var attachmentId: String = ""
    private var annotation: AttachmentAnnotation? = null

    override val disposable = CompositeDisposable()

    override fun onAttach(v: AttachmentCommentsContract) {
        super.onAttach(v)

        // Reads this.view rather than v, so the COMMENT permission only reaches the view if
        // super.onAttach has stored v; it is sent once per attach.
        this.view?.updatePermissions(
            permissionsManager
                .getApplicationPermissionLevelForCurrentUser(activeApplication?.id)
                .can(PermissionLevel.COMMENT)
        )
    }

    override fun onDetach() {
        super.onDetach()
        // Stored inputs, both subscriptions and the resolved source are all dropped, so nothing
        // from the previous attachment can reach a later view.
        unresolvedSource = AttachmentSourceManager.AttachmentSource()
        attachmentId = ""
        annotation = null
        disposable.clear()
        clearResolvedSource()
    }

    override fun refreshData(
        unresolvedSource: AttachmentSourceManager.AttachmentSource,
        attachmentId: String,
        annotation: AttachmentAnnotation?,
    ) {
        // Kept in fields because onCommentsDataLoaded, the event filter and the annotation
        // callback read these fields, not the parameters.
        this.unresolvedSource = unresolvedSource
        this.attachmentId = attachmentId
        this.annotation = annotation
        view?.showLoadingSpinner()
        // Drops the previous load and event subscriptions, so repeated refreshes (for example
        // switching annotation through the setData callback) never stack duplicate event handlers.
        disposable.clear()
        // With no active application the id passed is the empty string from orEmpty.
        setupResolvedSource(activeApplication?.id.orEmpty(), attachmentId, unresolvedSource)
        // Both subscriptions are created inside this block, so no loading happens until the source
        // yields row, column and table ids.
        withResolvedSource {
            disposable += attachmentCommentsManager.getComments(
                applicationId = activeApplication?.id.orEmpty(),
                rowId = it.rowId,
                columnId = it.columnId,
                attachmentId = attachmentId,
            )
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { response -> onCommentsDataLoaded(response) },
                    { e -> exceptionLogger.reportFatalException(e) }
                )
            // This stays subscribed until the next refresh or detach; every event passes through
            // the attachment id check in handleAttachmentCommentEvent.
            disposable += attachmentCommentsManager.attachmentCommentObservable
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { event -> handleAttachmentCommentEvent(event) },
                    { e -> exceptionLogger.reportFatalException(e) }
                )
        }
    }

    private fun onCommentsDataLoaded(response: AttachmentCommentsManager.AttachmentCommentData) {
        val annotationKey = annotation?.annotationKey
        // With an annotation, comments come only from that annotation's entry, in its commentIds
        // order; ids absent from commentsForView are skipped, and a null key or unknown key gives
        // an empty list.
        val annotationComments = if (annotation != null && annotationKey != null) {
            response.annotationCommentsByAnnotationKey[annotationKey]
        } else {
            null
        }

        val comments = if (annotation != null) {
            annotationComments?.commentIds?.mapNotNull { commentId ->
                response.commentsForView[commentId]
            }.orEmpty()
        } else {
            // Without an annotation every loaded comment is shown, in the map's value order.
            response.commentsForView.values.toList()
        }

        withResolvedSource {
            // columnType is the serialized name of the column's type, or null when the repository
            // returns no column.
            val commentLevel = CommentCellLevel(
                it.columnId,
                cellLocation = CommentCellLocation(
                    columnType = columnRepository.getColumn(
                        // Without an application id a new empty id is used for the lookup
                        activeApplication?.id.let { applicationId ->
                            if (applicationId.isNullOrEmpty()) {
                                AirtableModelId.create(ApplicationId::class.java)
                            } else {
                                applicationId.assertModelIdType<ApplicationId>()
                            }
                        },
                        it.columnId.assertModelIdType()
                    )?.type?.serializedName,
                    attachmentId = attachmentId,
                    annotation = annotation,
                )
            )
            // The label is derived from the annotation's index only when annotation comments were
            // found, otherwise null. The last lambda lets the view switch annotation by rerunning
            // refreshData with the same source and attachment.
            view?.setData(
                activeApplication?.id.orEmpty(),
                it.tableId,
                it.rowId,
                commentLevel,
                comments,
                activeSession.originatingUserRecord.id,
                annotationComments?.index?.let { index ->
                    AttachmentCommentsManager.getAnnotationLabelByIndex(index)
                },
                null,
                { newAnnotation ->
                    refreshData(unresolvedSource, attachmentId, newAnnotation)
                },
            )
            view?.hideLoadingSpinner()
        }
    }

    private fun handleAttachmentCommentEvent(event: AttachmentCommentsManager.AttachmentCommentEvent) {
        // Only the attachment id is compared; events for other attachments are ignored.
        if (event.attachmentId != attachmentId) return
        when (event) {
            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentAddedEvent -> {
                view?.addComment(event.comment)
                // Only comments the current user added move the list to the bottom.
                if (event.isFromSelf) {
                    view?.scrollToBottom()
                }
            }

            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentUpdatedEvent -> {
                view?.updateComments(
                    mapOf(
                        event.comment.id to event.comment
                    )
                )
            }

            is AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentDestroyedEvent -> {
                view?.deleteComment(event.commentId)
                // A deletion may carry other comments it changed; those are applied after the
                // removal, and an empty map skips the update.
                if (event.updatedComments.isNotEmpty()) {
                    view?.updateComments(event.updatedComments)
                }
            }
        }
    }
}
