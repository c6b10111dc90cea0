/*
 * Throwable that carries only a message, exposed through the overridden message property.
 */
package com.telsavik.airtable.lib

class GenericRequestError(override val message: String) : Throwable(message)
