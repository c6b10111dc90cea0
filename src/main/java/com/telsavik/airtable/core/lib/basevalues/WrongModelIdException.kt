/*
 * Runtime exception naming the expected and received classes of a mismatched model ID.
 */
package com.telsavik.airtable.core.lib.basevalues

class WrongModelIdException(
    val expected: Class<*>,
    val received: Class<*>,
) : RuntimeException("Expected model ID of type ${expected.simpleName}, but received ${received.simpleName}")
