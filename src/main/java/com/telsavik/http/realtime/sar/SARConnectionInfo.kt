/*
 * Immutable holder of the socket URL, secret id, user id and legacy flag.
 */
package com.telsavik.http.realtime.sar

data class SARConnectionInfo(
  val socketUrl: String,
  val secretSocketId: String,
  val userId: String,
  val canConnectLegacyRealtime: Boolean,
)
