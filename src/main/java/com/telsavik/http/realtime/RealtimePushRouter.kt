package com.telsavik.http.realtime

import com.telsavik.http.realtime.sar.RealtimeApplicationSubscriber

/**
 * Also acts as the application subscriber, so one object owns both the socket and subscriptions.
 */
interface RealtimePushRouter : RealtimeApplicationSubscriber {
  /**
   * Connects to the real-time server.
   *
   * @param socketServerBaseUrl The real-time server URL.
   * @param secretSocketId The real-time socket ID.
   */
  fun connect(socketServerBaseUrl: String, secretSocketId: String, userId: String, canConnectLegacyRealtime: Boolean)

  /**
   * Disconnects from the real-time server.
   */
  fun disconnect()
}
