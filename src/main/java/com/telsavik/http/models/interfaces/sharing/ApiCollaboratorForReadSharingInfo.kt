/*
 * Decodes one collaborator entry of read sharing info from JSON into one of four variants. The
 * variant is chosen by looking at the raw "id" and "email" fields before any field is decoded. The
 * companion is registered as the serializer of the sealed interface, so decoding this type always
 * passes through selectDeserializer. Entries that match no known kind become a fieldless data
 * object.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Serializable(with = ApiCollaboratorForReadSharingInfo.Companion::class)
sealed interface ApiCollaboratorForReadSharingInfo {
    @Serializable
    data class ApiUserForReadSharingInfo(
        val id: UserId,
        val firstName: String,
        val lastName: String,
        val email: String,
        val profilePicUrl: String,
        val isDeactivated: Boolean,
    ) : ApiCollaboratorForReadSharingInfo

    @Serializable
    data class ApiInvitedUserForReadSharingInfo(
        val email: String,
    ) : ApiCollaboratorForReadSharingInfo

    @Serializable
    data class ApiUserGroupForReadSharingInfo(
        val id: UserGroupId,
        val name: String,
        val memberCount: Int,
    ) : ApiCollaboratorForReadSharingInfo

    @Serializable
    data object ApiUnknownCollaboratorForReadSharingInfo : ApiCollaboratorForReadSharingInfo

    companion object : JsonContentPolymorphicSerializer<ApiCollaboratorForReadSharingInfo>(
        ApiCollaboratorForReadSharingInfo::class,
    ) {
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ApiCollaboratorForReadSharingInfo> {
            // A JSON null id gives null here, just like a missing key. The jsonObject and
            // jsonPrimitive accessors throw if the entry or its id has a different JSON shape.
            val id = element.jsonObject["id"]?.jsonPrimitive?.contentOrNull
            val email = element.jsonObject["email"]?.jsonPrimitive?.contentOrNull
            // An entry with an email but no id is a pending invite
            return when {
                // This check runs first, so an entry that has an email but no id never has its
                // null id passed to the id checks below.
                id == null && email != null -> ApiInvitedUserForReadSharingInfo.serializer()
                AirtableElementUtils.isUserId(id) -> ApiUserForReadSharingInfo.serializer()
                AirtableElementUtils.isUserGroupId(id) -> ApiUserGroupForReadSharingInfo.serializer()
                else -> ApiUnknownCollaboratorForReadSharingInfo.serializer()
            }
        }
    }
}
