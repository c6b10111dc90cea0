/*
 * Receives push payloads and session events; the payload and count callbacks suspend, while reload
 * and logout are plain calls.
 */
package com.telsavik.http.realtime

import com.telsavik.http.models.realtime.ApiPushPayload

interface RealtimeEventsDelegate {

  suspend fun onApplicationChanges(
    pushPayload: ApiPushPayload,
    isRealTimeSupported: Boolean,
  )

  suspend fun onNonApplicationChange(pushPayload: ApiPushPayload)
  suspend fun updateNotificationCount(unseenCount: Int)

  fun requestReloadSession()
  fun logout()
}
