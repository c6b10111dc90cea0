/*
 * Builds the real plugin around a given Json, without dependency injection.
 */
package com.telsavik.airtable.model.lib.delegates

import kotlinx.serialization.json.Json

fun foreignKeyJsonConversionDelegateTestFixture(json: Json): ForeignKeyJsonConversionDelegate = ForeignKeyJsonConversionPlugin(
    kotlinxJson = json,
)
