/*
 * Keeps a view reference that onAttach sets and onDetach clears to null.
 */
package com.telsavik.airtable.android.core.lib.ui

interface Presenter<VIEW : View> {
  var view: VIEW?

  fun onAttach(v: VIEW) {
    view = v
  }

  fun onDetach() {
    view = null
  }
}
