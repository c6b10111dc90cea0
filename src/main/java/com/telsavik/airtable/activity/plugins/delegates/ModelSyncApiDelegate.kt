/*
 * Declares a read-only ModelSyncApiWrapper property for implementers to expose.
 */
package com.telsavik.airtable.activity.plugins.delegates

import com.telsavik.airtable.sync.ModelSyncApiWrapper

interface ModelSyncApiDelegate {
  val modelSyncApi: ModelSyncApiWrapper
}
