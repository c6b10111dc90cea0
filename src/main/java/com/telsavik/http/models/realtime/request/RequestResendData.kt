package com.telsavik.http.models.realtime.request

import kotlinx.serialization.Serializable

/**
 * Asks for pushes to be resent starting from [resendFromTransactionNumber].
 */
@Serializable
data class RequestResendData(
	val resendFromTransactionNumber: Long,
	val route: String = "/requestPushResend/",
)
