/*
 * Holds the parcelable arguments for the date picker dialogs and the helpers that turn them into
 * write-back callbacks. `getSetDateValueCallbacksForPicker` looks up the column and asks the
 * factory for its type provider. For a date provider, it builds an `OnCellValueSetCallback` from
 * the model ids and wraps it in picker callbacks. Otherwise it shows an error, dismisses the
 * dialog and returns null. `dialogTheme` maps the argument's `colorKey` to a style resource.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date

import android.os.Parcelable
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.type.provider.DateColumnTypeProvider
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.http.models.interfaces.ApiPagesContext
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateTimePickerArguments(
  val colorKey: String?,
  val applicationId: ApplicationId,
  val tableId: TableId,
  val rowId: RowId,
  val columnId: ColumnId,
  val use24hoursView: Boolean,
  val pageId: PageId?,
  val pageBundleId: PageBundleId?,
  val useNativeCellUpdater: Boolean,
) : Parcelable

/**
 * Declared on `DialogFragment` because the failure path needs `requireActivity`, `resources` and
 * `dismiss`.
 */
fun DialogFragment.getSetDateValueCallbacksForPicker(
  columnRepository: ColumnRepository,
  columnTypeProviderFactory: ColumnTypeProviderFactory,
  arguments: DateTimePickerArguments,
): DateColumnTypeProvider.SetDateValueCallbacks? {
  val column = columnRepository.getColumn(arguments.applicationId, arguments.columnId)
  // When the column is missing, the factory receives a null type; the null check below handles
  // that case anyway.
  val columnTypeProvider =
    columnTypeProviderFactory.provideColumnType(
      columnType = column?.type,
    )

  // Both checks are needed. They let the else branch use `column` as non-null and
  // `columnTypeProvider` as a `DateColumnTypeProvider`.
  return if (column == null || columnTypeProvider !is DateColumnTypeProvider) {
    ErrorDialogUtils.showErrorDialog(
      requireActivity(),
      resources.getString(R.string.record_detail_unable_to_display_bottom_sheet_message_detail),
    )
    // Closes the picker, and the caller receives null and skips the action.
    dismiss()

    null
  } else {
    // May be null; it is passed through to `getPickerCallbacks` as is.
    val onCellValueSetCallbacks = getOnCellValueSetCallbacks(columnTypeProvider, column, arguments)
    columnTypeProvider.getPickerCallbacks(
      columnTypeOptions = column.typeOptions,
      onCellValueSetCallback = onCellValueSetCallbacks,
    )
  }
}

/**
 * Marks the getter's result as a style resource id, which is the kind of value `DatePickerDialog`
 * expects for its theme.
 */
@get:StyleRes
val DateTimePickerArguments.dialogTheme: Int
  get() = ModelUtils.getDatePickerDialogTheme(colorKey)

private fun getOnCellValueSetCallbacks(
  columnTypeProvider: BaseColumnTypeProvider,
  column: Column,
  arguments: DateTimePickerArguments,
): OnCellValueSetCallback? {
  // Builds a new `ApiPagesContext` from the possibly-null page ids on every call, and also passes
  // the column's type options and display type.
  return columnTypeProvider.obtainOnCellValueSetCallbackForModelIds(
    applicationId = arguments.applicationId,
    tableId = arguments.tableId,
    rowId = arguments.rowId,
    columnId = arguments.columnId,
    opts = column.typeOptions,
    displayType = column.displayType,
    useNativeUpdater = arguments.useNativeCellUpdater,
    pagesContext = ApiPagesContext.create(
      pageId = arguments.pageId,
      pageBundleId = arguments.pageBundleId,
    ),
  )
}
