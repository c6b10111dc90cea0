/*
 * Presents a fullscreen view of one cell's attachments, where the cell is known by table, row and
 * column ids. setData stores those ids as the unresolved source and hands them to the base
 * presenter to resolve. The attachment list is read from the unresolved ids. Renames, deletes and
 * comment counts use the resolved source supplied by withResolvedSource. onAttach subscribes to
 * table events, which refresh the comment count or reload the list, and onDetach drops the
 * subscription and all stored ids. setApplicationId must run before setData, because setData and
 * every repository lookup read the stored application id.
 */
package com.telsavik.airtable.activity.detail.attachment

import androidx.annotation.VisibleForTesting
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager.AttachmentSource
import com.telsavik.airtable.activity.detail.attachment.lookup.WithAttachmentSourcePresenter
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.type.provider.LookupColumnTypeProvider
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.OnCellValueSetCallback.CellValueActionType
import com.telsavik.airtable.usersession.OnCellValueSetCallback.Metadata
import com.telsavik.http.models.interfaces.ApiPagesContext
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * Also serves as the activity's actions listener, so calls from the screen reach this presenter
 * directly.
 */
class FullscreenAttachmentPresenterImpl @Inject constructor(
	columnTypeProviderFactory: ColumnTypeProviderFactory,
	private val tableEventObservable: Observable<TableEvent>,
	@MainThreadScheduler private val mainThreadScheduler: Scheduler,
	genericHttpErrorPublisher: GenericHttpErrorPublisher,
	private val exceptionLogger: ExceptionLogger,
	private val tableRepository: TableRepository,
	private val rowRepository: RowRepository,
	private val columnRepository: ColumnRepository,
	private val json: Json,
	attachmentSourceManager: AttachmentSourceManager,
) : WithAttachmentSourcePresenter(
	mainThreadScheduler = mainThreadScheduler,
	genericHttpErrorPublisher = genericHttpErrorPublisher,
	attachmentSourceManager = attachmentSourceManager,
), FullscreenAttachmentPresenter, FullscreenAttachmentActivity.ActionsListener {

	/**
	 * Only a FullscreenAttachmentActivity gets this presenter registered as its listener. Any
	 * other contract implementation, or null, is simply stored.
	 */
	override var view: FullscreenAttachmentContract? = null
		set(value) {
			field = value
			((value as? FullscreenAttachmentActivity)).run {
				this?.setActionsListener(listener = this@FullscreenAttachmentPresenterImpl)
			}
		}

	private var pagesContext: ApiPagesContext? = null
	/**
	 * Always built for MULTIPLE_ATTACHMENT, even when the source column is a lookup, so edit
	 * callbacks come from the attachment column type.
	 */
	private val columnTypeProvider: BaseColumnTypeProvider = columnTypeProviderFactory.provideColumnType(ColumnType.MULTIPLE_ATTACHMENT)
	override val disposable: CompositeDisposable = CompositeDisposable()
	/**
	 * The ids exactly as passed to setData. Cell-value events are matched against them, and the
	 * attachment list is reloaded from them.
	 */
	private var unresolvedSource = AttachmentSource()
	private var applicationId: ApplicationId = ApplicationId.Empty
	private var attachmentId = ""

	override fun onAttach(v: FullscreenAttachmentContract) {
		// Names the interface's onAttach explicitly, so that implementation runs rather than any
		// version inherited through the base presenter.
		super<FullscreenAttachmentPresenter>.onAttach(v)
		// Events are observed on the main thread because the handler updates the view. The
		// subscription goes into disposable, so the clear in onDetach ends it.
		disposable.plusAssign(tableEventObservable
			.observeOn(mainThreadScheduler)
			.subscribe(
				{ handleTableEvent(it) },
				{ exceptionLogger.reportFatalException(it) },
			))
	}

	override fun onDetach() {
		super<FullscreenAttachmentPresenter>.onDetach()
		disposable.clear()
		// Resets every stored id, so a presenter that is attached again cannot act on a previous
		// cell or application.
		unresolvedSource = AttachmentSource()
		attachmentId = ""
		applicationId = ApplicationId.Empty
		pagesContext = null
		clearResolvedSource()
	}

	override fun setApplicationId(applicationId: ApplicationId?) {
		// A null id becomes ApplicationId.Empty instead of keeping the earlier value.
		this.applicationId = applicationId ?: ApplicationId.Empty
	}

	override fun setData(unresolvedSource: AttachmentSource, attachment: Attachment, pagesContext: ApiPagesContext?) {
		this.attachmentId = attachment.id ?: ""
		this.unresolvedSource = unresolvedSource
		this.pagesContext = pagesContext
		// Uses the application id set earlier and the attachment id stored just above, so both
		// must be in place before this call.
		setupResolvedSource(applicationId.stringValue, attachmentId, unresolvedSource)
		// Reuses the selection path so the title and comment count are filled in for the first
		// attachment too.
		setAttachmentSelection(attachment)
	}

	override fun getInitialAttachments(tableId: String, rowId: String, columnId: String): List<Attachment> {
		// The list is read from the row and column ids only.
		return getAttachments(rowId, columnId)
	}

	override fun setAttachmentSelection(attachment: Attachment) {
		attachmentId = attachment.id ?: ""
		view?.setTitle(attachment.filename ?: "")
		updateCommentCount()
	}

	override fun editAttachmentName(attachmentId: String, newName: String) {
		// Builds the callback for the resolved table, row and column, then sends a RENAME carrying
		// the attachment id and new name.
		withResolvedSource { attachmentSource ->
			getOnCellValueSetCallback(attachmentSource, useNativeUpdater = false).onCellValueSet(
				Metadata(
					attachmentId = attachmentId,
					attachmentName = newName,
					actionType = CellValueActionType.RENAME,
				)
			)
		}
	}

	override fun deleteAttachment(attachmentId: String, useNativeUpdater: Boolean) {
		// Same path as renaming, but sends a REMOVE and passes the caller's choice of updater.
		withResolvedSource { attachmentSource ->
			getOnCellValueSetCallback(attachmentSource, useNativeUpdater = useNativeUpdater).onCellValueSet(
				Metadata(
					attachmentId = attachmentId,
					actionType = CellValueActionType.REMOVE,
				)
			)
		}
	}

	private fun getOnCellValueSetCallback(attachmentSource: AttachmentSource, useNativeUpdater: Boolean): OnCellValueSetCallback {
		// If the column is not in the repository, its type options and display type are passed on
		// as null.
		val column = columnRepository.getColumn(applicationId, attachmentSource.columnId.assertModelIdType(ColumnId::class.java))
		// Renaming always passes false for useNativeUpdater, while deleting lets the caller choose.
		return columnTypeProvider.obtainOnCellValueSetCallback(
			applicationId = applicationId.stringValue,
			tableId = attachmentSource.tableId,
			rowId = attachmentSource.rowId,
			columnId = attachmentSource.columnId,
			opts = column?.typeOptions,
			displayType = column?.displayType,
			useNativeUpdater = useNativeUpdater,
			pagesContext = pagesContext,
		)
	}

	private fun updateCommentCount() {
		// Walks the table's comment counts by row, then by column, then by the selected attachment
		// id. A missing level at any step gives 0. For example, a row with counts but no entry for
		// this attachment shows 0.
		withResolvedSource { attachmentSource ->
			val commentCount = tableRepository.getTable(applicationId, attachmentSource.tableId.assertModelIdType(TableId::class.java))
				?.rowCommentCountsByRowId?.get(attachmentSource.rowId)?.commentCountsByColumnId?.get(attachmentSource.columnId)
				?.commentCountsByAttachmentId?.get(attachmentId)?.total ?: 0
			view?.setCommentCount(commentCount)
		}
	}

	@VisibleForTesting
	fun handleTableEvent(tableEvent: TableEvent) {
		when (tableEvent) {
			is TableEvent.RowCommentCountChanged -> {
				withResolvedSource { attachmentSource ->
					if (tableEvent.tableId == attachmentSource.tableId && tableEvent.rowId == attachmentSource.rowId) {
						updateCommentCount()
					}
				}
			}
			else -> {
				if (tableEvent is TableEvent.CellValueChanged) {
					// Cell changes are checked against the unresolved ids, and a match replaces
					// the whole attachment list in the view.
					if (tableEvent.isValidForIds(
							tableId = unresolvedSource.tableId,
							rowId = unresolvedSource.rowId,
							columnId = unresolvedSource.columnId,
						)
					) {
						view?.resetAttachments(getAttachments(unresolvedSource.rowId, unresolvedSource.columnId))
					}
				}
			}
		}
	}

	private fun getAttachments(rowId: String, columnId: String): List<Attachment> {
		// An unknown column yields an empty list, and the cell value is never read.
		val column = columnRepository.getColumn(applicationId, columnId.assertModelIdType(ColumnId::class.java)) ?: return emptyList()
		// The reverse flag comes from the column's type options and flips the final order. For
		// example, attachments [a, b, c] are returned as [c, b, a].
		val isReversedFromTypeOptions = column.typeOptions.isReversedFromTypeOptions()
		val rawCellValue = rowRepository.getCellValue(
			applicationId = applicationId.stringValue,
			rowId = rowId,
			columnId = columnId,
		)
		// Lookup columns only yield attachments when they look up an attachment field
		val attachments = if (column.type == ColumnType.LOOKUP) {
			// A lookup column gives attachments only when its result type is MULTIPLE_ATTACHMENT.
			// Any other lookup result gives an empty list.
			if (column.typeOptions?.resultType == ColumnType.MULTIPLE_ATTACHMENT) {
				LookupColumnTypeProvider.getLookupAttachments(rawCellValue, json = json)
			} else {
				emptyList()
			}
		} else {
			// Every column type other than a lookup is parsed as a multiple-attachment cell value.
			MultiAttachmentColumnDataProvider.getAttachments(rawCellValue, json)
		}
		return if (isReversedFromTypeOptions) attachments.reversed() else attachments
	}
}
