/*
 * Shows a bottom sheet for editing one date cell of a record: a DatePicker always, plus a divider
 * and a TimePicker when the column's type options mark it as date-time. onCreateView adds the
 * Today/Clear action bar and the picker layout, attaches the presenter, then hands it the record
 * details. Picker changes and button taps go only to actionsListener; the presenter redraws the
 * pickers through setDate. When the user loses edit permission the sheet closes, and on dismissal
 * the presenter is detached.
 */
package com.telsavik.airtable.component.fragment.bottomsheet.record.date

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.FragmentManager
import com.telsavik.airtable.R
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import java.util.Calendar
import javax.inject.Inject

class DateCellEditBottomSheet : RecordCellEditBottomSheetFragment(), DateCellEditContract {
    companion object {
        const val TAG = "DateCellEditBottomSheet"
        /**
         * Returns a sheet already registered under TAG as it is, without showing it again;
         * otherwise it builds a new one with the record details and the faster-cell-edit flag set
         * to true, shows it under TAG and returns it.
         */
        fun showIfNotAlreadyShowing(
            supportFragmentManager: FragmentManager,
            recordDetails: RecordDetails,
        ): RecordCellEditBottomSheetFragment {
            val existingFragment: RecordCellEditBottomSheetFragment? =
                supportFragmentManager.findFragmentByTag(TAG) as? RecordCellEditBottomSheetFragment
            return existingFragment ?: DateCellEditBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails)
                        putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, true)
                    }
                    show(supportFragmentManager, TAG)
                }
        }
    }

    /**
     * Stays null until something assigns it; every callback below uses ?., so taps and picker
     * changes made before then are dropped.
     */
    override var actionsListener: DateCellEditContract.ActionsListener? = null

    private var todayButton: TextView? = null
    private var clearButton: TextView? = null
    private var datePicker: DatePicker? = null
    private var divider: View? = null
    private var timePicker: TimePicker? = null

    @Inject
    lateinit var presenter: DateCellEditPresenter

    @Inject
    lateinit var apiWrapper: ModelSyncApiWrapper

    /**
     * presenter and apiWrapper are lateinit, so reading presenter in onCreateView before this
     * injection runs throws UninitializedPropertyAccessException.
     */
    override fun legacyInject() {
        super.legacyInject()
        injector?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view built by super is what this method returns; the date layout goes into
        // childWrapper and is never returned itself.
        val superView = super.onCreateView(inflater, container, savedInstanceState)

        setupActionBar(inflater)

        val view = inflater.inflate(R.layout.record_cell_edit_datetime_sheet, childWrapper, false)
        datePicker = view.findViewById(R.id.date_picker)
        divider = view.findViewById(R.id.divider)
        timePicker = view.findViewById(R.id.time_picker)

        childWrapper?.addView(view)

        // Attach comes before setRecordDetails, because the presenter may write the current time
        // into an empty cell as soon as it receives the record.
        presenter.onAttach(this)
        presenter.setRecordDetails(recordDetails)

        return superView
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Detach happens before super.onDismiss, so the presenter lets go of this view before the
        // base class dismissal runs.
        presenter.onDetach()
        super.onDismiss(dialog)
    }

    override fun getEmptyStateMessage() = resources.getString(R.string.date_cell_edit_empty_state)

    /**
     * Redraws the pickers from the stored cell value through the presenter rather than reading the
     * value here.
     */
    override fun updateCellValue() {
        actionsListener?.resetDateToCellValue()
    }

    override fun updatePermissions() {
        super.updatePermissions()

        // Losing edit rights closes the sheet instead of leaving the pickers active.
        if (!userCanEdit) {
            dismiss()
        }
    }

    /**
     * Calendar.MONTH and DatePicker both count months from zero, so March is passed as 2 with no
     * conversion. Each call replaces the date listener.
     */
    override fun setDate(calendar: Calendar) {
        datePicker?.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            actionsListener?.setDate(year, monthOfYear, dayOfMonth)
        }

        if (column?.typeOptions?.isDateTime == true) {
            divider?.visibility = View.VISIBLE
            timePicker?.apply {
                visibility = View.VISIBLE
                // The picker uses 24-hour mode unless timeFormat is exactly "12hour"; null type
                // options also give 24-hour mode.
                setIs24HourView(column?.typeOptions?.timeFormat != "12hour")
                hour = calendar[Calendar.HOUR_OF_DAY]
                minute = calendar[Calendar.MINUTE]
                // The listener is registered after hour and minute are set.
                setOnTimeChangedListener { _, hourOfDay, minute ->
                    actionsListener?.setTime(hourOfDay, minute)
                }
            }
        } else {
            divider?.visibility = View.GONE
            timePicker?.visibility = View.GONE
        }
    }

    override fun dismiss(undoableAction: UndoableAction) {
        // The action is stored in the inherited field before dismiss(), so the field already holds
        // it when the dismissal runs.
        this.undoableAction = undoableAction
        this.dismiss()
    }

    private fun setupActionBar(inflater: LayoutInflater) {
        // Today maps to setNow and Clear maps to clearDate; both are inflated into the base
        // class's action bar.
        val actionBarView: View = inflater.inflate(R.layout.record_cell_edit_datetime_actions, actionBar, false)
        todayButton = actionBarView.findViewById(R.id.today_button)
        todayButton?.setOnClickListener { actionsListener?.setNow() }
        clearButton = actionBarView.findViewById(R.id.clear_button)
        clearButton?.setOnClickListener { actionsListener?.clearDate() }
        addActionBarView(actionBarView)
    }

    /**
     * Answers true for this sheet in every case.
     */
    override fun alwaysUpdateOnCellValueChange() = true
}
