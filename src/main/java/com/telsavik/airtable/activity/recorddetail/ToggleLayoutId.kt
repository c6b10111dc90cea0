package com.telsavik.airtable.activity.recorddetail

/** The IDs used for the onTaps of the toggle's on and off layouts. */
internal enum class ToggleLayoutId {
  /**
   * ON and OFF tell apart taps on the toggle's on and off layouts.
   */
  ON,
  OFF,
}
