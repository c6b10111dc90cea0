/*
 * Builds the date and time options panel for column configuration: an include-time switch, a
 * 12/24-hour spinner and time zone controls. Callers push values in with setOptions and read them
 * back through isDateTime, timeFormat, timeZone and shouldDisplayTimeZone. Taps on the time zone
 * text go out through a relay so the owner can react. The chosen zone lives in a
 * FieldLevelTimeZoneStore, and the string "client" marks the case where the apply-to-all switch is
 * off. Row visibility follows the include-time switch, except that formula fields always show the
 * time zone section.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.telsavik.airtable.R
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.math.max

class DateTimeOptionsRow(
  context: Context,
  private val isFormulaic: Boolean,
) : LinearLayout(context) {
  private val timeFormatRow: RelativeLayout
  private val includeTimeFieldSwitch: SwitchCompat
  private val timeFormatAdapter: TimeFormatSpinnerAdapter
  private val timeFormatSpinner: Spinner
  private val fieldLevelTimeZoneConfigContainer: View
  private val displayFieldLevelTimeZoneSwitch: SwitchCompat
  private val fieldLevelTimeZoneRow: RelativeLayout
  private val fieldLevelTimeZoneIdTextView: TextView
  private val applyTimeZoneToAllSwitch: SwitchCompat

  val isDateTime
    get() = includeTimeFieldSwitch.isChecked

  val timeFormat
    get() = timeFormatSpinner.selectedItem as String

  val timeZone
    get() = getTimeZoneId()

  val shouldDisplayTimeZone
    get() = displayFieldLevelTimeZoneSwitch.isChecked

  /**
   * hide() exposes the relay only as an Observable, so callers can subscribe but cannot push
   * values.
   */
  private val fieldLevelTimeZoneIdClickedObservable = PublishRelay.create<Unit>()
  fun observeFieldLevelTimeZoneIdClicked(): Observable<Unit> = fieldLevelTimeZoneIdClickedObservable.hide()

  private val fieldLevelTimeZoneStore = FieldLevelTimeZoneStore(context)

  /**
   * Views must be found and listeners attached before the final setOptions call, so that its
   * switch changes also drive row visibility.
   */
  init {
    inflate(context, R.layout.column_config_date_time_options_row, this)
    timeFormatRow = findViewById(R.id.time_format_row)
    includeTimeFieldSwitch = findViewById(R.id.include_time_field_switch)
    timeFormatAdapter = TimeFormatSpinnerAdapter(context)
    timeFormatSpinner = findViewById<Spinner>(R.id.time_format_spinner)
      .apply {
        adapter = timeFormatAdapter
      }

    fieldLevelTimeZoneConfigContainer = findViewById(R.id.field_level_time_zone_config_container)

    displayFieldLevelTimeZoneSwitch = findViewById(R.id.display_field_level_time_zone_switch)
    fieldLevelTimeZoneRow = findViewById(R.id.field_level_time_zone_row)
    fieldLevelTimeZoneIdTextView = findViewById<TextView>(R.id.field_level_time_zone_id_textview)
      .apply {
        setOnClickListener {
          fieldLevelTimeZoneIdClickedObservable.accept(Unit)
        }
      }

    applyTimeZoneToAllSwitch = findViewById<SwitchCompat>(R.id.apply_timezone_to_all_users_switch)
      .apply {
        setOnCheckedChangeListener { _, checked ->
          fieldLevelTimeZoneRow.setVisibility(if (checked) VISIBLE else GONE)
        }
      }

    includeTimeFieldSwitch.setOnCheckedChangeListener { _, checked ->
      setRowsVisibility(isDateTime = checked)
    }
    // Sets the starting state: time off, the first format, and UTC stored as the zone.
    setOptions(
      isDateTime = false,
      timeFormat = null,
      timeZone = null,
      shouldDisplayTimeZone = false,
    )
  }

  fun setOptions(
    isDateTime: Boolean,
    timeFormat: String?,
    timeZone: String?,
    shouldDisplayTimeZone: Boolean = false,
  ) {
    includeTimeFieldSwitch.isChecked = isDateTime
    // A null zone falls back to "UTC" and is stored. "client" is stored as-is, even though it
    // leaves the apply switch unchecked.
    val persistableTimeZoneId = timeZone ?: "UTC"
    fieldLevelTimeZoneStore.storeTimeZoneIdAsOption(persistableTimeZoneId)
    // Example: for "client", applyTimeZoneToAllUsers is false and the timeZone getter returns
    // "client". For null, "UTC" is stored, the switch is checked and the getter returns the
    // store's option ID.
    setTimeFieldOptions(
      timeFormat = timeFormat,
      timeZoneOption = fieldLevelTimeZoneStore.timeZoneOption,
      applyTimeZoneToAllUsers = timeZone != "client",
      shouldDisplayTimeZone = shouldDisplayTimeZone,
    )
    setRowsVisibility(isDateTime = includeTimeFieldSwitch.isChecked)
  }

  private fun setTimeFieldOptions(
    timeFormat: String?,
    timeZoneOption: FieldTimeZone?,
    applyTimeZoneToAllUsers: Boolean,
    shouldDisplayTimeZone: Boolean,
  ) {
    // getPosition gives -1 for a null or unknown format, and max clamps that to 0, which is
    // "12hour".
    timeFormatSpinner.setSelection(max(timeFormatAdapter.getPosition(timeFormat), 0))
    // A null option leaves the previous label in place.
    timeZoneOption?.let { fieldLevelTimeZoneIdTextView.text = it.titleText }
    applyTimeZoneToAllSwitch.isChecked = applyTimeZoneToAllUsers
    displayFieldLevelTimeZoneSwitch.isChecked = shouldDisplayTimeZone
  }

  private fun setRowsVisibility(isDateTime: Boolean) {
    timeFormatRow.setVisibility(if (isDateTime) VISIBLE else GONE)
    // Formula columns keep the time zone section visible even when time is off.
    fieldLevelTimeZoneConfigContainer.setVisibility(if (isDateTime || isFormulaic) VISIBLE else GONE)
  }

  /**
   * Returns "client" whenever the apply switch is off or the store holds no option.
   */
  private fun getTimeZoneId(): String {
    val isApplyTimeZoneEnabled = applyTimeZoneToAllSwitch.isChecked
    return if (isApplyTimeZoneEnabled) {
      fieldLevelTimeZoneStore.timeZoneOption
        ?.timeZoneId
        ?: "client"
    } else {
      "client"
    }
  }

  /**
   * Holds the stored values "12hour" and "24hour" but shows the localized labels matched by index,
   * so both lists must stay in the same order.
   */
  inner class TimeFormatSpinnerAdapter(context: Context) : ArrayAdapter<String>(context, R.layout.column_config_spinner_item) {
    private val timeFormatDisplay = listOf(
      context.resources.getString(R.string.column_config_datetime_format_12hr),
      context.resources.getString(R.string.column_config_datetime_format_24hr),
    )

    init {
      setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
      addAll(listOf("12hour", "24hour"))
    }

    override fun getView(
      position: Int,
      convertView: View?,
      parent: ViewGroup,
    ): View {
      // Ignores position and renders the spinner's current selection. The cast expects the parent
      // to be the Spinner itself and throws ClassCastException for any other parent.
      val adapterView = parent as AdapterView<*>
      val selectedPosition = adapterView.selectedItemPosition
      return (super.getView(selectedPosition, convertView, parent) as TextView).apply {
        text = timeFormatDisplay[selectedPosition]
      }
    }

    override fun getDropDownView(
      position: Int,
      convertView: View?,
      parent: ViewGroup,
    ): View {
      // The drop-down uses the row's own position, so each entry shows its own label.
      return (super.getDropDownView(position, convertView, parent) as TextView).apply {
        text = timeFormatDisplay[position]
      }
    }
  }
}
