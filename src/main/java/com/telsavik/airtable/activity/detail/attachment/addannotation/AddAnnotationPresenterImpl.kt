/*
 * Presents the add-annotation screen for one attachment. setData resolves the attachment source
 * through the inherited WithAttachmentSourcePresenter helpers. It then gives the view the table,
 * the row, the new annotation index and a CommentCellLevel, whose location holds the column's
 * serialized type, the attachment id and any existing annotation. When the view is a bottom sheet,
 * it gets this presenter as its listener, so dismissing the sheet runs the same teardown as
 * onDetach.
 */
package com.telsavik.airtable.activity.detail.attachment.addannotation

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.activity.detail.attachment.lookup.WithAttachmentSourcePresenter
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.CommentCellLevel
import com.telsavik.airtable.model.lib.api.CommentCellLocation
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AddAnnotationPresenterImpl @Inject constructor(
  private val activeApplication: Application?,
  @MainThreadScheduler mainThreadScheduler: Scheduler,
  attachmentSourceManager: AttachmentSourceManager,
  genericHttpErrorPublisher: GenericHttpErrorPublisher,
  private val columnRepository: ColumnRepository,
) : WithAttachmentSourcePresenter(
  mainThreadScheduler,
  genericHttpErrorPublisher,
  attachmentSourceManager,
), AddAnnotationPresenter, AddAnnotationBottomSheet.ActionsListener {

  override var view: AddAnnotationContract? = null
    set(value) {
      field = value
      // Bottom sheet views report their dismissal back to this presenter
      (value as? AddAnnotationBottomSheet)?.actionsListener = this
    }

  override val disposable: CompositeDisposable = CompositeDisposable()

  /**
   * super<AddAnnotationPresenter> selects the interface's onAttach among the inherited
   * implementations, so that is the one that runs.
   */
  override fun onAttach(contract: AddAnnotationContract) {
    super<AddAnnotationPresenter>.onAttach(contract)
  }

  override fun setData(
    unresolvedSource: AttachmentSourceManager.AttachmentSource,
    attachmentId: String,
    annotation: AttachmentAnnotation?,
    newAnnotationIndex: Int,
  ) {
    // Drops subscriptions left from any earlier setData call before the new source is resolved.
    disposable.clear()
    // With no active application this is an empty id, while the column lookup below builds its own
    // ApplicationId for that case.
    val applicationId: String = activeApplication?.id.orEmpty()
    setupResolvedSource(applicationId, attachmentId, unresolvedSource)
    withResolvedSource {
      view?.setData(
        tableId = it.tableId,
        rowId = it.rowId,
        newAnnotationIndex = newAnnotationIndex,
        cellLevel = CommentCellLevel(
          columnId = it.columnId,
          cellLocation = CommentCellLocation(
            columnType = columnRepository.getColumn(
              applicationId = activeApplication?.id.let { id ->
                if (id.isNullOrEmpty()) {
                  // With no usable id, an ApplicationId from AirtableModelId.create is passed to
                  // the repository instead of the absent value.
                  AirtableModelId.create(ApplicationId::class.java)
                } else {
                  // Otherwise the raw string is turned into a typed ApplicationId through
                  // assertModelIdType, as the column id is below.
                  assertModelIdType(id, ApplicationId::class.java)
                }
              },
              columnId = assertModelIdType(it.columnId, ColumnId::class.java)
            )?.type?.serializedName,
            attachmentId = attachmentId,
            annotation = annotation
          )
        )
      )
    }
  }

  /**
   * Dismissing the bottom sheet runs the same teardown as detaching the view.
   */
  override fun onDismiss() {
    onDetach()
  }

  override fun onDetach() {
    super<AddAnnotationPresenter>.onDetach()
    // Runs after the interface's onDetach: pending work is disposed and the resolved source is
    // dropped, so a later setData starts from nothing.
    disposable.clear()
    clearResolvedSource()
  }
}
