/*
 * Turns an application and the raw response of its application read into the bundled read models.
 */
package com.telsavik.http.utils

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.http.models.ApiApplicationReadResponse

interface ModelTransformer {
    fun getModelsFromApplicationRead(
        application: Application,
        applicationReadResponse: ApiApplicationReadResponse,
    ): ApplicationReadModels
}
