/*
 * Checks that ApiColumnType decodes from the server's camel-case names, falls back to UNKNOWN for
 * a name it lacks, and encodes back to the same names.
 */
package com.telsavik.http.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ApiColumnTypeTest {
    @Test
    fun columnTypesDecodeFromTheServersNamesAndUnknownOnesFallBack() {
        assertEquals(ApiColumnType.RICH_TEXT, Json.decodeFromString<ApiColumnType>("\"richText\""))
        assertEquals(ApiColumnType.MULTIPLE_ATTACHMENT, Json.decodeFromString<ApiColumnType>("\"multipleAttachment\""))
        assertEquals(ApiColumnType.UNKNOWN, Json.decodeFromString<ApiColumnType>("\"newTypeFromTheFuture\""))
        assertEquals("\"autoNumber\"", Json.encodeToString(ApiColumnType.AUTO_NUMBER))
    }
}
