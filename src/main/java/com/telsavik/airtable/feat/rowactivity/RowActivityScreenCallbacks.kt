/*
 * Lets the row activity screen ask its host to close or to open an intent key.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.navigation.core.IntentKey

interface RowActivityScreenCallbacks {
  fun closeScreen()
  fun openIntentKey(intentKey: IntentKey)
}
