/*
 * Keeps an in-memory cache of the comments on single attachments, keyed by application, row and
 * attachment, and turns row comment events into attachment-level events on a relay. getComments
 * loads a key once through LoadCellCommentsUseCase and serves it from the cache afterwards. Row
 * events from the injected stream, and events built after the user's own create, update or delete
 * requests, change the cached data through handleRowEvent and emit added, updated or destroyed
 * events. Annotated comments are grouped per annotation key, and each annotation gets a dense
 * 0-based index shown as a letter label. When an annotation loses its last comment, later indices
 * shift down and their comments are relabeled.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import androidx.annotation.VisibleForTesting
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentAddedEvent
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentDestroyedEvent
import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager.AttachmentCommentEvent.AttachmentCommentUpdatedEvent
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.usecases.LaunchApiRequestUseCase
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.airtable.model.lib.api.UpdatedRowComment
import com.telsavik.airtable.model.lib.events.RowEvent
import com.telsavik.airtable.usersession.UserSessionRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.time.Instant
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.withContext

class AttachmentCommentsManager @Inject constructor(
	private val activeApplicationProvider: Provider<Application?>,
	private val userSessionRepository: UserSessionRepository,
	private val loadCellComments: LoadCellCommentsUseCase,
	private val launchApiRequest: LaunchApiRequestUseCase,
	@MainThreadScheduler private val mainThreadScheduler: Scheduler,
	private val airtableIdGenerator: AirtableIdGenerator,
	private val exceptionLogger: ExceptionLogger,
	rowEventObservable: Observable<RowEvent>
) {
	/**
	 * Holds the row event subscription created in init.
	 */
	private val disposable = CompositeDisposable()
	/**
	 * A PublishRelay replays nothing, so subscribers only get events emitted after they subscribe.
	 * It never terminates, so one failing consumer cannot close the stream for others.
	 */
	private val attachmentCommentsRelay = PublishRelay.create<AttachmentCommentEvent>()

	/**
	 * Reverse index that lets update and delete events, which carry only a comment id, find their
	 * cache entry. Comments with a null id are stored under the empty string.
	 */
	private val commentIdToAttachmentCommentKey = mutableMapOf<String, AttachmentCommentKey>()
	/**
	 * A key's presence here means that attachment has been loaded. Add events for attachments that
	 * were never loaded are dropped by addComment.
	 */
	private val loadedAttachmentComments = mutableMapOf<AttachmentCommentKey, AttachmentCommentData>()

	init {
		// Row events are moved to the main thread before they touch the two maps. An error is
		// reported as fatal, and Rx then ends this subscription, so no later row events are
		// handled.
		disposable += rowEventObservable
			.observeOn(mainThreadScheduler)
			.subscribe(
				{ handleRowEvent(it) },
				{ exceptionLogger.reportFatalException(it) }
			)
	}

	/**
	 * Exposed as a plain Observable so callers can subscribe but cannot push events.
	 */
	val attachmentCommentObservable: Observable<AttachmentCommentEvent>
		get() = attachmentCommentsRelay

	fun getComments(
		applicationId: String,
		rowId: String,
		columnId: String,
		attachmentId: String
	): Single<AttachmentCommentData> {
		// The key has no column id, so the same attachment loaded through two columns shares one
		// cache entry.
		val attachmentKey = AttachmentCommentKey(
			applicationId,
			rowId,
			attachmentId,
		)
		// If comments have already been loaded, use the cached data
		if (loadedAttachmentComments.contains(attachmentKey)) {
			// Cached data is returned without reloading, so after the first load the entry changes
			// only through row events.
			return Single.just(loadedAttachmentComments[attachmentKey]!!)
		}

		// The maps are not checked again inside the block. Two overlapping calls for the same
		// uncached key both load, and the later response replaces the earlier one. If the lookup
		// ever returned null, the Maybe would be empty and toSingle would fail with
		// NoSuchElementException.
		return rxMaybe {
			val response = loadCellComments(applicationId, rowId, columnId, attachmentId)
			withContext(mainThreadScheduler.asCoroutineDispatcher()) {
				// This switches to the main thread before writing to the shared maps, which are
				// also updated on the main thread through row events.
				updateCommentsFromResponse(attachmentKey, response)
				loadedAttachmentComments[attachmentKey]
			}
		}.toSingle()
	}

	@VisibleForTesting
	fun updateCommentsFromResponse(requestKey: AttachmentCommentKey, rowComments: List<RowComment>) {
		val annotationCommentsByAnnotationKey = mutableMapOf<String, AnnotationComments>()
		var commentsData = AttachmentCommentData(linkedMapOf(), annotationCommentsByAnnotationKey)
		rowComments.forEach { comment ->
			updateAnnotationCommentsMap(comment, annotationCommentsByAnnotationKey)
			// This call must come after updateAnnotationCommentsMap. The annotation then already
			// has its index when the label is computed; otherwise the label would fall back to
			// index 0, "A".
			commentsData = addComment(commentsData, comment)
			commentIdToAttachmentCommentKey[comment.id.orEmpty()] = requestKey
		}
		loadedAttachmentComments[requestKey] = commentsData
	}

	/**
	 * Returns null if the comment has no attachment id or the attachment is not cached. The
	 * annotation map is copied, so the previous AttachmentCommentData object is left unchanged.
	 */
	@VisibleForTesting
	fun addComment(
		applicationId: String,
		rowId: String,
		rowComment: RowComment,
		isFromSelf: Boolean
	): AttachmentCommentAddedEvent? {
		val attachmentId = rowComment.cellLevel?.cellLocation?.attachmentId ?: return null
		val requestKey = AttachmentCommentKey(applicationId, rowId, attachmentId)
		val commentsData = loadedAttachmentComments[requestKey] ?: return null
		val previousCommentsSize = commentsData.annotationCommentsByAnnotationKey.size
		val annotationCommentsByAnnotationKey = commentsData.annotationCommentsByAnnotationKey.toMutableMap()
		updateAnnotationCommentsMap(rowComment, annotationCommentsByAnnotationKey)
		// If the comment opens a new annotation, that annotation's index equals the old map size.
		// For example, with 2 annotations the map grows to 3 and newAnnotationIndex is 2.
		val newCommentsData = addComment(commentsData.copy(annotationCommentsByAnnotationKey = annotationCommentsByAnnotationKey), rowComment)
		loadedAttachmentComments[requestKey] = newCommentsData
		val addedComment = newCommentsData.commentsForView[rowComment.id.orEmpty()] ?: return null
		commentIdToAttachmentCommentKey[rowComment.id.orEmpty()] = requestKey

		return AttachmentCommentAddedEvent(
			attachmentId = requestKey.attachmentId,
			comment = addedComment,
			newAnnotationIndex = if (annotationCommentsByAnnotationKey.size > previousCommentsSize) annotationCommentsByAnnotationKey.size - 1 else null,
			isFromSelf = isFromSelf,
		)
	}

	/**
	 * The comment id is generated locally and passed to the request, so the locally built event
	 * carries the same id as the stored comment. The local event is only handled after
	 * createRowComment returns; if the request throws, the lines after it do not run.
	 */
	fun addCommentFromUser(
		applicationId: String,
		tableId: String,
		rowId: String,
		text: String,
		cellLocation: CommentCellLevel?
	) {
		launchApiRequest {
			val commentId = airtableIdGenerator.generateRowCommentId()
			createRowComment(
				applicationId = ApplicationId(applicationId),
				rowId = RowId(rowId),
				text = text,
				null,
				rowCommentId = commentId,
				cellLevel = cellLocation?.toApiModel()
			)

			// Immediately display user's comment on attach screen
			handleRowEvent(
				RowEvent.RowCommentCreatedEvent(
					tableId = tableId,
					rowId = RowId(rowId),
					comment = RowComment(
						id = commentId.value,
						rowId = rowId,
						cellLevel = cellLocation,
						userId = userSessionRepository.getTypedOriginatingUserRecordIdOrEmpty().value,
						text = text,
						createdTime = Instant.now().toString(),
					),
					isFromSelf = true
				)
			)
		}
	}

	/**
	 * Returns null if the comment id was never indexed, its attachment is no longer cached, or the
	 * comment is missing from the view map.
	 */
	@VisibleForTesting
	fun updateComment(rowComment: UpdatedRowComment): AttachmentCommentUpdatedEvent? {
		val requestKey = commentIdToAttachmentCommentKey[rowComment.id] ?: return null
		val commentsData = loadedAttachmentComments[requestKey] ?: return null
		val newCommentsData = updateComment(commentsData, rowComment) ?: return null
		loadedAttachmentComments[requestKey] = newCommentsData
		val updatedComment = newCommentsData.commentsForView[rowComment.id] ?: return null

		return AttachmentCommentUpdatedEvent(
			attachmentId = requestKey.attachmentId,
			comment = updatedComment,
		)
	}

	/**
	 * The locally built event sets lastUpdatedTime to now. That value is non-empty, so the updated
	 * comment is marked as edited.
	 */
	fun updateCommentFromUser(
		applicationId: String,
		tableId: String,
		rowId: String,
		commentId: String,
		text: String
	) {
		launchApiRequest {
			updateRowComment(
				applicationId = ApplicationId(applicationId),
				rowId = RowId(rowId),
				rowCommentId = CommentId(commentId),
				text = text,
				null,
				null,
				null,
			)

			// Immediately display user's updated comment on attach screen
			handleRowEvent(
				RowEvent.RowCommentUpdatedEvent(
					tableId = tableId,
					rowId = RowId(rowId),
					comment = UpdatedRowComment(
						id = commentId,
						text = text,
						lastUpdatedTime = Instant.now().toString(),
					)
				)
			)
		}
	}

	@VisibleForTesting
	fun deleteComment(commentId: String): AttachmentCommentDestroyedEvent? {
		// The id is removed from the reverse index first, so it stays removed even if a later step
		// returns null.
		val requestKey = commentIdToAttachmentCommentKey.remove(commentId) ?: return null
		val commentsData = loadedAttachmentComments[requestKey] ?: return null
		val newCommentsData = deleteComment(commentsData, commentId) ?: return null
		loadedAttachmentComments[requestKey] = newCommentsData.newCommentsData

		return AttachmentCommentDestroyedEvent(
			attachmentId = requestKey.attachmentId,
			commentId = commentId,
			updatedComments = newCommentsData.updatedRowData,
			annotationIndex = newCommentsData.annotationIndex
		)
	}

	fun deleteCommentFromUser(
		applicationId: String,
		tableId: String,
		rowId: String,
		commentId: String,
	) {
		launchApiRequest {
			destroyRowComment(
				applicationId = ApplicationId(applicationId),
				rowId = RowId(rowId),
				rowCommentId = CommentId(commentId),
				null
			)

			// Immediately remove user's deleted comment on attach screen
			handleRowEvent(
				RowEvent.RowCommentDestroyedEvent(
					tableId = tableId,
					rowId = RowId(rowId),
					commentId = commentId,
					isFromSelf = true
				)
			)
		}
	}

	/**
	 * A new annotation gets index = current map size, which keeps indices 0..n-1 dense as long as
	 * deletes re-pack them. A known annotation gets the comment id appended through a new list, so
	 * shared lists are never changed in place.
	 */
	private fun updateAnnotationCommentsMap(
		rowComment: RowComment,
		annotationCommentsByAnnotationKey: MutableMap<String, AnnotationComments>
	) {
		rowComment.cellLevel
			?.cellLocation
			?.annotation
			?.let { annotation ->
				val annotationKey = annotation.annotationKey
				if (!annotationCommentsByAnnotationKey.contains(annotationKey)) {
					annotationCommentsByAnnotationKey[annotationKey] = AnnotationComments(
						annotation = annotation,
						index = annotationCommentsByAnnotationKey.size,
						commentIds = mutableListOf(rowComment.id.orEmpty())
					)
				} else {
					annotationCommentsByAnnotationKey[annotationKey]?.let { annotationComments ->
						val newCommentIds = annotationComments.commentIds + rowComment.id.orEmpty()
						annotationCommentsByAnnotationKey[annotationKey] = annotationComments.copy(
							commentIds = newCommentIds
						)
					}
				}
			}
	}

	/**
	 * The application id comes from the active application, not from the event; if the provider
	 * returns null, the empty string is used. Event types other than the three comment events are
	 * ignored, and a null result emits nothing.
	 */
	@VisibleForTesting
	internal fun handleRowEvent(rowEvent: RowEvent) {
		val updateEvent = when (rowEvent) {
			is RowEvent.RowCommentCreatedEvent -> {
				addComment(activeApplicationProvider.get()?.id.orEmpty(), rowEvent.rowId.value, rowEvent.comment, rowEvent.isFromSelf)
			}
			is RowEvent.RowCommentUpdatedEvent -> {
				updateComment(rowEvent.comment)
			}
			is RowEvent.RowCommentDestroyedEvent -> {
				deleteComment(rowEvent.commentId)
			}
			else -> null
		} ?: return
		attachmentCommentsRelay.accept(updateEvent)
	}

	/**
	 * The label is taken from the annotation's stored index; if the annotation has no entry, it
	 * falls back to index 0 ("A"). A comment counts as edited when lastUpdatedTime is non-empty.
	 */
	private fun addComment(commentData: AttachmentCommentData, rowComment: RowComment): AttachmentCommentData {
		val annotation = rowComment.cellLevel?.cellLocation?.annotation
		val annotationLabel = annotation?.annotationKey?.let { annotationKey ->
			val annotationIndex = commentData.annotationCommentsByAnnotationKey[annotationKey]?.index ?: 0
			getAnnotationLabelByIndex(annotationIndex)
		}
		val newComment = RowCommentViewData(
			id = rowComment.id.orEmpty(),
			text = rowComment.text.orEmpty(),
			createdTime = rowComment.createdTime.orEmpty(),
			userId = rowComment.userId.orEmpty(),
			isEdited = !rowComment.lastUpdatedTime.isNullOrEmpty(),
			cellLevel = rowComment.cellLevel,
			annotationLabel = annotationLabel
		)
		// A new LinkedHashMap keeps the old data untouched and preserves insertion order.
		// Re-putting an existing id replaces the value but keeps that comment's original position.
		val commentsForView = LinkedHashMap<String, RowCommentViewData>()
		commentsForView.putAll(commentData.commentsForView)
		commentsForView[rowComment.id.orEmpty()] = newComment

		return AttachmentCommentData(commentsForView, commentData.annotationCommentsByAnnotationKey)
	}

	/**
	 * Only text and the edited flag change; position, cell level and annotation label are kept.
	 */
	private fun updateComment(commentData: AttachmentCommentData, rowComment: UpdatedRowComment): AttachmentCommentData? {
		val commentToUpdate = commentData.commentsForView[rowComment.id] ?: return null
		val commentsForView = LinkedHashMap<String, RowCommentViewData>()
		commentsForView.putAll(commentData.commentsForView)
		commentsForView[rowComment.id] = commentToUpdate.copy(
			text = rowComment.text,
			isEdited = !rowComment.lastUpdatedTime.isNullOrEmpty()
		)

		return AttachmentCommentData(commentsForView, commentData.annotationCommentsByAnnotationKey)
	}

	/**
	 * Returns null if the id is not in the view map, or if its annotation key has no entry (the
	 * return inside let leaves the whole function). A comment without an annotation leaves the
	 * annotation map unchanged.
	 */
	private fun deleteComment(commentData: AttachmentCommentData, commentId: String): RemovedCommentAnnotationData? {
		val updatedComments = LinkedHashMap<String, RowCommentViewData>()
		updatedComments.putAll(commentData.commentsForView)
		val commentToRemove = updatedComments.remove(commentId) ?: return null

		commentToRemove.cellLevel
			?.cellLocation
			?.annotation
			?.annotationKey
			?.let { annotationKey ->
				val annotationData = commentData.annotationCommentsByAnnotationKey.toMutableMap()
				val commentsData = annotationData[annotationKey] ?: return null
				// Removes only the first occurrence of the id.
				val residualComments = commentsData.commentIds.toMutableList().apply { remove(commentId) }
				annotationData[annotationKey] = commentsData.copy(
					commentIds = residualComments
				)

				// If this was the last comment for the annotation, remove it from the annotation map and update annotations
				// of all comments that came after it.
				if (residualComments.isEmpty()) {
					val removedAnnotationCommentIds = mutableSetOf<String>()
					val index = commentsData.index
					annotationData.remove(annotationKey)
					// Writing a new value for a key that already exists does not structurally
					// change the LinkedHashMap from toMutableMap, so iterating and writing
					// together does not throw.
					annotationData.forEach {
						val nextIndexAnnotationKey = it.key
						val nextIndexAnnotationData = it.value
						if (nextIndexAnnotationData.index > index) {
							val nextIndexAnnotationIndex = nextIndexAnnotationData.index - 1
							annotationData[nextIndexAnnotationKey] = nextIndexAnnotationData.copy(
								index = nextIndexAnnotationIndex
							)
							val updatedAnnotationLabel = getAnnotationLabelByIndex(nextIndexAnnotationIndex)
							nextIndexAnnotationData.commentIds.forEach { nextIndexCommentId ->
								updatedComments[nextIndexCommentId]?.let { nextIndexRowViewData ->
									updatedComments[nextIndexCommentId] = nextIndexRowViewData.copy(
										annotationLabel = updatedAnnotationLabel
									)
								}
							}
							removedAnnotationCommentIds.addAll(nextIndexAnnotationData.commentIds)
						}
					}

					return RemovedCommentAnnotationData(
						AttachmentCommentData(updatedComments, annotationData),
						index,
						updatedComments.filter { comment -> removedAnnotationCommentIds.contains(comment.key) },
					)
				}

				// The annotation still has comments, so no index shifts: the index stays null and
				// the relabeled map stays empty.
				return RemovedCommentAnnotationData(AttachmentCommentData(updatedComments, annotationData))
			}
		return RemovedCommentAnnotationData(AttachmentCommentData(updatedComments, commentData.annotationCommentsByAnnotationKey))
	}

	data class AttachmentCommentKey(
		val applicationId: String,
		val rowId: String,
		val attachmentId: String,
	)

	/**
	 * Every event names its attachment so subscribers can filter for the one on screen.
	 */
	sealed class AttachmentCommentEvent {
		abstract val attachmentId: String

		/**
		 * @param updatedComments comments whose annotation labels changed after an annotation lost its last comment
		 * @param annotationIndex index of the annotation that was removed along with its last comment
		 */
		data class AttachmentCommentDestroyedEvent(
			override val attachmentId: String,
			val commentId: String,
			val updatedComments: Map<String, RowCommentViewData>,
			val annotationIndex: Int?
		) : AttachmentCommentEvent()

		data class AttachmentCommentUpdatedEvent(
			override val attachmentId: String,
			val comment: RowCommentViewData
		) : AttachmentCommentEvent()

		/**
		 * @param newAnnotationIndex keeps track of the current highest annotation with a comment
		 */
		data class AttachmentCommentAddedEvent(
			override val attachmentId: String,
			val comment: RowCommentViewData,
			val newAnnotationIndex: Int?,
			val isFromSelf: Boolean
		) : AttachmentCommentEvent()
	}

	/**
	 * commentsForView keeps comments in insertion order, keyed by comment id; the annotation map
	 * records each annotation's index and comment ids.
	 */
	data class AttachmentCommentData(
		val commentsForView: LinkedHashMap<String, RowCommentViewData>,
		val annotationCommentsByAnnotationKey: Map<String, AnnotationComments>
	)

	/**
	 * index is the 0-based position among this attachment's annotations and is turned into the
	 * label shown on each of its comments.
	 */
	data class AnnotationComments(
		val annotation: AttachmentAnnotation,
		val index: Int,
		val commentIds: List<String>
	)

	/**
	 * Defaults cover the case where no annotation was removed: no index and no relabeled comments.
	 */
	data class RemovedCommentAnnotationData(
		val newCommentsData: AttachmentCommentData,
		val annotationIndex: Int? = null,
		val updatedRowData: Map<String, RowCommentViewData> = mapOf()
	)

	companion object {
		private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

		/**
		 * Bijective base-26: 0 gives "A", 25 gives "Z", 26 gives "AA", 701 gives "ZZ" and 702
		 * gives "AAA". A negative index gives "".
		 */
		fun getAnnotationLabelByIndex(annotationIndex: Int): String {
			var value = annotationIndex
			var result = ""
			while (value >= 0) {
				result = ALPHABET[value % 26] + result
				// Subtracting 1 after dividing makes this a system with no zero digit. For 27: 27
				// % 26 = 1 gives "B", then (27 - 1) / 26 - 1 = 0 gives "A", so the result is "AB",
				// and the next value is -1, which ends the loop.
				value = (value - value % 26) / 26 - 1
			}

			return result
		}
	}
}
