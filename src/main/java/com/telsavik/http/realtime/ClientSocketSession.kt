package com.telsavik.http.realtime

/**
 * This represents a WebSocket session.
 */
interface ClientSocketSession {
  /**
   * Paired with the close method, which also stops reconnection.
   */
  fun openSocket()

  /**
   * Closes the socket and turns off reconnection.
   */
  fun closeSocketAndDoNotAttemptReconnectAndInvalidateTimers()
}
