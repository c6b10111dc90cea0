package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiAiPromptWizardSettings
import com.telsavik.http.models.ApiAsyncColumnGenerationMode
import kotlinx.serialization.Serializable

/**
 * Generation settings of an AI text column: the columns its prompt reads and the model used.
 */
@Serializable
data class AsyncOptions(
    val columnIdDependencies: List<ColumnId>? = null,
    val optionalColumnIdDependencies: List<ColumnId>? = null,
    val model: String? = null,
    val generationMode: ApiAsyncColumnGenerationMode? = null,
    val aiPromptWizardSettings: ApiAiPromptWizardSettings? = null,
)
