package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * Options of an async (AI) column: the columns it reads, the model and how values are generated.
 */
@Serializable
data class ApiAsyncOptions(
    val columnIdDependencies: List<ColumnId>? = null,
    val optionalColumnIdDependencies: List<ColumnId>? = null,
    val model: String? = null,
    val generationMode: ApiAsyncColumnGenerationMode? = null,
    val aiPromptWizardSettings: ApiAiPromptWizardSettings? = null,
)
