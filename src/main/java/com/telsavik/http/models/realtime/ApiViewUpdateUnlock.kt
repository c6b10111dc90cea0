/*
 * Field-less serializable singleton; its type alone carries any meaning.
 */
package com.telsavik.http.models.realtime

import kotlinx.serialization.Serializable

@Serializable
object ApiViewUpdateUnlock
