/*
 * Maps enterprise API user and group payloads into app models field by field, with no checks or
 * defaults.
 */
package com.telsavik.http.modeladapters.enterprise

import com.telsavik.airtable.model.lib.EnterpriseUser
import com.telsavik.airtable.model.lib.EnterpriseUserGroup
import com.telsavik.http.models.enterprise.ApiUserGroupInformation
import com.telsavik.http.models.enterprise.ApiUserInfoForAddingGroupMember

fun ApiUserInfoForAddingGroupMember.toAppModel(): EnterpriseUser = EnterpriseUser(
    id = id,
    firstName = firstName,
    lastName = lastName,
    email = email,
    profilePicUrl = profilePicUrl,
)

/**
 * The group's member list is left null, so this result carries only the group's id, name and
 * member count.
 */
fun ApiUserGroupInformation.toAppModel(): EnterpriseUserGroup = EnterpriseUserGroup(
    id = id,
    name = name,
    memberCount = memberCount,
    groupMembers = null,
)
