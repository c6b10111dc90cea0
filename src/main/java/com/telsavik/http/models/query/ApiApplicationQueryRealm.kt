/*
 * Stateless singleton query realm, serialized under the name "application".
 */
package com.telsavik.http.models.query

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("application")
@Serializable
public data object ApiApplicationQueryRealm : ApiQueryRealm
