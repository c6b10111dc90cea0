/*
 * Declares how an application and its read response are turned into one ApplicationReadModels
 * bundle.
 */
package com.telsavik.airtable.model.adapter.utils

import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.http.models.ApiApplicationReadResponse

interface ModelTransformer {
  fun getModelsFromApplicationRead(
    application: Application,
    applicationReadResponse: ApiApplicationReadResponse,
  ): ApplicationReadModels
}
