/*
 * Holds a user group's id, name and enterprise account id as mutable values.
 */
package com.telsavik.airtable.model

data class UserGroup(
    var id: String,
    var name: String,
    var enterpriseAccountId: String
)
