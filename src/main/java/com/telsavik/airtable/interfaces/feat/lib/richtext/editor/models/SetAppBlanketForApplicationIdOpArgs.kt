/*
 * Serializable argument record pairing an application id with an app blanket, which may be null.
 */
package com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.ApiAppBlanket
import kotlinx.serialization.Serializable

@Serializable
data class SetAppBlanketForApplicationIdOpArgs(
    val applicationId: ApplicationId,
    val appBlanket: ApiAppBlanket?,
)
