package com.telsavik.http.models.row

import kotlinx.serialization.Serializable

/**
 * Data of a row/create response; the app only awaits it, so no field of the reply is read.
 */
@Serializable
class RowCreateResponse
