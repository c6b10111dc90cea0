/*
 * Builds a bottom sheet for one grid column: a toolbar with the column's type icon and name, a
 * summary-function row driven by the injected presenter, and one option row per allowed column
 * option. Column data arrives through setData, which may run before or after onCreateView, so
 * whichever of the two happens once both view and column exist builds the UI from the stored
 * fields. The presenter is attached during that setup and detached in onDismiss. The dialog is
 * forced to its expanded state each time it is shown.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.column

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.telsavik.airtable.R
import com.telsavik.airtable.common.ui.lib.androidcore.utils.ErrorDialogUtils
import com.telsavik.airtable.component.common.IconOptionRow
import com.telsavik.airtable.component.fragment.base.LoggedInAirtableBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionPresenter
import com.telsavik.airtable.component.view.airtableviews.grid.summary.SummaryFunctionRow
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

/**
 * Bottom sheet with options for a column in a grid view.
 */
class GridColumnBottomSheet : LoggedInAirtableBottomSheetFragment() {

  /**
   * Filled in by legacyInject through the injector, so it must not be read before that call.
   */
  @Inject
  lateinit var summaryFunctionPresenter: SummaryFunctionPresenter

  @Inject
  lateinit var columnRepository: ColumnRepository

  // Set through setData(), which may happen before or after the view exists, so they can be null.
  private var columnSummary: ColumnSummary? = null
  private var column: Column? = null
  private var isPrimaryField: Boolean = false

  override fun legacyInject() {
    super.legacyInject()
    injector?.inject(this)
  }

  fun setData(
    column: Column,
    columnSummary: ColumnSummary?,
    isPrimaryField: Boolean,
  ) {
    this.column = column
    this.columnSummary = columnSummary
    this.isPrimaryField = isPrimaryField
    // With no view yet, the stored fields are used later by onCreateView instead.
    view?.let { setupUiWithColumn(it as ViewGroup, column, columnSummary, isPrimaryField) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ViewGroup {
    return (inflater.inflate(
      R.layout.fragment_grid_column_bottom_sheet,
      container,
      false
    ) as ViewGroup).also {
      // Stays empty here when setData has not run yet; setData then builds the UI.
      column?.let { column ->
        setupUiWithColumn(it, column, columnSummary, isPrimaryField)
      }
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    dialog.setOnShowListener {
      // Ensure the dialog is expanded when it is shown and does not need dragging to full.
      (it as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    return dialog
  }

  private fun setupUiWithColumn(
    parentView: ViewGroup,
    column: Column,
    columnSummary: ColumnSummary?,
    isPrimaryField: Boolean,
  ) {
    // Without an active application id, setup stops and the sheet shows only the inflated layout.
    val applicationId = activeApplicationProvider.get()?.id?.assertModelIdType<ApplicationId>() ?: return
    val applicationPermissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(applicationId.value)

    val columnIcon = ContextCompat.getDrawable(
      parentView.context,
      DisplayTypeManager.getDisplayIconResource(column.displayType)
    )
    // mutate() gives this drawable its own state, so the tint does not change the shared icon used
    // elsewhere.
    columnIcon?.mutate()?.setTint(ContextCompat.getColor(parentView.context, R.color.aero_foreground_default))
    parentView.findViewById<Toolbar>(R.id.toolbar).apply {
      logo = columnIcon
      title = column.name
    }

    // Summary function row
    parentView.findViewById<SummaryFunctionRow>(R.id.summary_function_row).apply {
      summaryFunctionPresenter.onAttach(this)
      summaryFunctionPresenter.setData(column, columnSummary)

      // Users who cannot edit see the summary row but cannot change it.
      setIsEnabled(applicationPermissionLevel.can(PermissionLevel.EDIT))
    }

    // Options
    parentView.findViewById<LinearLayout>(R.id.column_options).apply {
      val isExternallySynced = columnRepository.isColumnExternallySynced(applicationId, column)

      // An option is shown only if the user meets its minimum permission and, for a synced column,
      // it allows synced columns; a synced column hides every option whose
      // allowForExternallySyncedColumn is false, whatever the user's permission.
      GridColumnOption.entries.forEach { op ->
        if (applicationPermissionLevel.can(op.minPermissionLevel) &&
          (!isExternallySynced || op.allowForExternallySyncedColumn)) {
          addView(IconOptionRow(parentView.context).apply {
            setLabel(op.nameRes)
            setIcon(op.iconRes)

            // The let block returns Unit, which is non-null, so run executes only when there is no
            // invalid message; invalid options stay visible but dimmed and show an error instead
            // of acting.
            op.getInvalidMessageRes(column, isPrimaryField)?.let { invalidMessageRes ->
              setColor(ContextCompat.getColor(context, R.color.aero_foreground_subtlest))
              setOnClickListener {
                ErrorDialogUtils.showErrorDialog(context, invalidMessageRes)
              }
            } ?: run {
              setOnClickListener {
                // Clicks after the fragment has lost its activity do nothing; dismiss is passed so
                // the option can close the sheet.
                activity?.let { op.onClick(it, column, ::dismiss) }
              }
            }
          }
          )
        }
      }

    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // Detaches the presenter attached in setupUiWithColumn before the dialog is torn down.
    summaryFunctionPresenter.onDetach()
    super.onDismiss(dialog)
  }
}
