/*
 * Bundles the application, its blanket, its page bundles and its tables, all produced together
 * from one application read.
 */
package com.telsavik.airtable.model.adapter.utils

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeTable
import com.telsavik.airtable.model.lib.interfaces.PageBundle

data class ApplicationReadModels(
  val application: Application,
  val appBlanket: AppBlanket,
  val pageBundles: List<PageBundle>,
  val tables: List<ModelBridgeTable>,
)
