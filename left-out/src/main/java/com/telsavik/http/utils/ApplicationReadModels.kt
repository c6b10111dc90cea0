/*
 * Bundles the application, its converted app blanket and one bridged table per schema, all
 * produced from a single application read.
 */
package com.telsavik.http.utils

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeTable

data class ApplicationReadModels(
    val application: Application,
    val appBlanket: AppBlanket,
    val tables: List<ModelBridgeTable>,
)
