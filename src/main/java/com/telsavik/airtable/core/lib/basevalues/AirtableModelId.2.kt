package com.telsavik.airtable.core.lib.basevalues

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Resolves the target class from the reified type so callers need not pass a Class object.
 */
inline fun <reified T : AirtableModelId> String.assertModelIdType(): T = assertModelIdType(T::class.java)
inline fun <reified T : AirtableModelId> String.asModelId(): T = assertModelIdType(T::class.java)
/**
 * Never throws on a type mismatch; a mismatched string is wrapped as the requested type instead.
 */
fun <T : AirtableModelId> String.assertModelIdType(type: Class<T>): T = assertModelIdType(type, false)
@OptIn(ExperimentalContracts::class)
inline fun <reified T : AirtableModelId> String?.toModelIdTypeOrNull(): T? {
    // Lets the compiler smart-cast the receiver to non-null wherever this returns a value.
    contract {
        returnsNotNull() implies (this@toModelIdTypeOrNull != null)
    }
    if (isNullOrEmpty()) return null
    // Returns null rather than throwing when the parsed ID belongs to a different type.
    return when (val baseId = AirtableModelId.getModelIdForString(this@toModelIdTypeOrNull)) {
        is T -> baseId
        else -> null
    }
}
/**
 * Use this when you have a validated String string known to represent a given
 * ModelId type and you want to upcast it. A null or empty string yields an
 * empty ModelId of the requested type.
 *
 * **NOTE:
 * This doesn't actually make the class knowledge compile-time safe.
 * You can pass any artifact that conforms to AirtableModelId.
 * This simply provides convenience casting from a known String.
 */
inline fun <reified T : AirtableModelId> String?.assertModelIdTypeOrEmpty(): T = when {
    // Null and empty both give an empty ID rather than failing.
    isNullOrEmpty() -> AirtableModelId.create(T::class.java)
    else -> assertModelIdType<T>()
}
/**
 * Call-site form of [String.assertModelIdType] that takes the string as an argument.
 */
@JvmName("assertModelIdTypeOf")
inline fun <reified T : AirtableModelId> assertModelIdType(stringValue: String): T = stringValue.assertModelIdType<T>()
@JvmName("assertModelIdTypeOf")
fun <T : AirtableModelId> assertModelIdType(stringValue: String, type: Class<T>): T = stringValue.assertModelIdType(type)
inline fun <reified T : AirtableModelId> Iterable<String>.assertModelIdType(): List<T> = map {
    it.assertModelIdType<T>()
}

@Deprecated(
    replaceWith = ReplaceWith("this"),
    message = "This call is unnecessary; the type is already a model type"
)
fun <T : AirtableModelId> T.assertModelIdType(): T = this
/**
 * Swaps null for an empty ID of the same type, so callers need no null checks.
 */
inline fun <reified T : AirtableModelId> T?.orEmpty(): T = this@orEmpty ?: AirtableModelId.create(T::class.java)
@OptIn(ExperimentalContracts::class)
fun AirtableModelId?.isNullOrEmpty(): Boolean {
    contract {
        returns(false) implies (this@isNullOrEmpty != null)
    }
    // A null ID counts as empty, so this is true for both null and empty.
    return this?.isEmpty ?: true
}
@OptIn(ExperimentalContracts::class)
fun AirtableModelId?.isNotNullOrEmpty(): Boolean {
    contract {
        returns(true) implies (this@isNotNullOrEmpty != null)
    }
    return isNullOrEmpty().not()
}

@Suppress("UNCHECKED_CAST")
fun <T : AirtableModelId> String.assertModelIdType(
    type: Class<T>,
    shouldThrow: Boolean = false
): T {
    // If string value is empty, vend as a new ModelId with an empty string value
    // i.e. do not error. I.e. "" is "valid" string for any ModelId type.
    if (isEmpty()) return AirtableModelId.create(type)
    // Figure out what type of ID we're dealing with
    val modelId = AirtableModelId.getModelIdForString(this)
    // With shouldThrow false, a string parsed as another type is still wrapped in the requested
    // type with the same value.
    return when {
        // Check if the parse type is close enough
        type.isInstance(modelId) -> modelId as T
        // If type is wrong, either throw or return a new ID
        else -> when {
            // Reports both classes so a caller can see which ID kind was actually given.
            shouldThrow -> throw WrongModelIdException(
                // The generic ModelId class that we expected
                expected = type,
                // The actual ModelId class type of the value string
                received = modelId::class.java
            )
            else -> AirtableModelId.create(type, this)
        }
    }
}
