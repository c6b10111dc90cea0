/*
 * Plain user profile data, with permissionLevel kept as a String.
 */
package com.telsavik.http.models

data class ApiUserInfo(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val profilePicUrl: String,
    val permissionLevel: String,
)
