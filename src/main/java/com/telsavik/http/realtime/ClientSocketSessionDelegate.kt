package com.telsavik.http.realtime

import kotlinx.serialization.json.JsonElement

interface ClientSocketSessionDelegate {
  /**
   * @param route the route that was triggered by the server
   * @param parsedData The decoded [JsonElement] corresponding to the response body
   * @param pushTransactionNumber A transaction number associated with the push message, if any.
   */
  fun onReceiveMessage(route: String, parsedData: JsonElement?, pushTransactionNumber: Long?)

  /**
   * Signals that this session should be dropped rather than reused.
   */
  fun onSocketSessionNoLongerValid()
}
