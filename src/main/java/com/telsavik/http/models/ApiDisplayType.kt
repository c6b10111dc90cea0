/*
 * Lists the display types the HTTP models know, each paired with its wire name in typeName.
 */
package com.telsavik.http.models

enum class ApiDisplayType(
    val typeName: String,
) {
    FOREIGN_KEY("foreignKey"),
    TEXT("text"),
    MULTILINE_TEXT("multilineText"),
    MULTIPLE_ATTACHMENT("multipleAttachment"),
    CHECKBOX("checkbox"),
    MULTI_SELECT("multiSelect"),
    SELECT("select"),
    DATE("date"),
    PHONE("phone"),
    EMAIL("email"),
    URL("url"),
    NUMBER("number"),
    CURRENCY("currency"),
    /**
     * The wire name here is percentV2, not percent, so any lookup by string must compare against
     * typeName rather than derive it from the constant's name.
     */
    PERCENT("percentV2"),
    FORMULA("formula"),
    CREATED_TIME("createdTime"),
    ROLLUP("rollup"),
    COUNT("count"),
    LOOKUP("lookup"),
    AUTO_NUMBER("autoNumber"),
    BARCODE("barcode"),
    COLLABORATOR("collaborator"),
    MULTI_COLLABORATOR("multiCollaborator"),
    RATING("rating"),
    RICH_TEXT("richText"),
    DURATION("duration"),
    LAST_MODIFIED_TIME("lastModifiedTime"),
    BUTTON("button"),
    CREATED_BY("createdBy"),
    LAST_MODIFIED_BY("lastModifiedBy"),
    EXTERNAL_SYNC_SOURCE("externalSyncSource");
}
