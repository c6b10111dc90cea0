/*
 * Maps enterprise user and user-group payloads from the HTTP layer into app models by copying
 * their fields, unwrapping the user id through value.
 */
package com.telsavik.airtable.model.adapter.modeladapters.enterprise

import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.http.models.enterprise.ApiUserGroupInformation
import com.telsavik.http.models.enterprise.ApiUserInfoForAddingGroupMember

/**
 * The payload's id is unwrapped to its value, and the remaining fields are copied unchanged.
 */
fun ApiUserInfoForAddingGroupMember.toAppModel() = EnterpriseUser(
    id = id.value,
    firstName = firstName,
    lastName = lastName,
    email = email,
    profilePicUrl = profilePicUrl,
)

/**
 * Copies the group's id, name and member count.
 */
fun ApiUserGroupInformation.toAppModel() = EnterpriseUserGroup(
    id = id,
    name = name,
    memberCount = memberCount,
)
