package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

/**
 * Handshake data sent when opening a socket.
 *
 * @param clientProtocolVersion The socket protocol version this device is running
 * @param lastTransactionNumberReceivedByClient The last transaction number this device has received
 * @param secretSocketId A secret string identifying the socket
 */
@Serializable
data class SocketHandshakeData(
	val clientProtocolVersion: Int,
	val lastTransactionNumberReceivedByClient: Long,
	val secretSocketId: String,
	val route: String = "/handshake/",
)
