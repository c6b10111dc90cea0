package com.telsavik.airtable.common.ui.lib.androidcore.delegates

import androidx.lifecycle.SavedStateHandle

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId

/**
 * Creates a mutable delegate for reading and writing from the [SavedStateHandle].
 */
fun <VALUE> SavedStateHandle.mutableSavedState(
    key: String,
): SavedStateHandleReadWriteDelegate<VALUE> = SavedStateHandleReadWriteDelegate(
    savedStateHandle = this,
    key = key,
)

/**
 * Creates a read only delegate for reading from the [SavedStateHandle]. If the key is not
 * present, the getter will return null.
 */
fun <VALUE> SavedStateHandle.savedState(
    key: String,
): SavedStateReadOnlyHandleDelegate<VALUE> {
    // The handle is read on every access, so the value stays current after writes to the same key.
    return SavedStateReadOnlyHandleDelegate(
        savedStateHandle = this,
        key = key
    )
}

/**
 * Creates a read only delegate for reading from the [SavedStateHandle]. If the key is not
 * present, a runtime exception will be thrown.
 */
fun <VALUE> SavedStateHandle.requiredSavedState(
    key: String,
): SavedStateReadOnlyRequiredHandleDelegate<VALUE> {
    // Unlike savedState, a missing key throws at read time, not when the delegate is created.
    return SavedStateReadOnlyRequiredHandleDelegate(
        savedStateHandle = this,
        key = key
    )
}

/**
 * Creates a mutable delegate that returns [defaultValue] when the key is not present.
 */
fun <VALUE> SavedStateHandle.mutableSavedState(
    key: String,
    defaultValue: VALUE
): SavedStateHandleReadWriteDelegateWithDefaultValue<VALUE> {
    return SavedStateHandleReadWriteDelegateWithDefaultValue(
        savedStateHandle = this,
        key = key,
        defaultValue = defaultValue
    )
}

/**
 * Creates a read only delegate that returns [defaultValue] when the key is not present.
 */
fun <VALUE> SavedStateHandle.savedState(
    key: String,
    defaultValue: VALUE
): SavedStateHandleReadOnlyDelegateWithDefaultValue<VALUE> {
    return SavedStateHandleReadOnlyDelegateWithDefaultValue(
        savedStateHandle = this,
        key = key,
        defaultValue = defaultValue
    )
}

/**
 * defaultValueFn runs on each read that finds no value, so a costly or non-deterministic default
 * is recomputed every time.
 */
fun <VALUE> SavedStateHandle.savedState(
    key: String,
    defaultValueFn: () -> VALUE
): SavedStateHandleReadOnlyDelegateWithDefaultValueFn<VALUE> {
    return SavedStateHandleReadOnlyDelegateWithDefaultValueFn(
        savedStateHandle = this,
        key = key,
        defaultValueFn = defaultValueFn
    )
}

/**
 * Use this when your saved state field isn't stored in the state handle in exactly the same
 * type as the field in question.
 */
fun <RAW_TYPE, VALUE> SavedStateHandle.transformedSavedState(
    key: String,
    transform: (RAW_TYPE) -> VALUE,
): SavedStateHandleReadOnlyDelegateWithTransform<RAW_TYPE, VALUE> {
    // A missing key passes null into transform, so transform must accept null when RAW_TYPE is
    // nullable.
    return SavedStateHandleReadOnlyDelegateWithTransform(
        savedStateHandle = this,
        key = key,
        transform = transform,
    )
}

/**
 * Expects a [SavedStateHandle] to contain a valid [MODEL_ID] which is represented as a [String].
 */
@Deprecated(message = "Use requireModelIdState to make sure always get the latest value from saved state handle.", replaceWith = ReplaceWith("requireModelIdState"))
inline fun <reified MODEL_ID: AirtableModelId> SavedStateHandle.requireModelId(key: String): MODEL_ID {
    // An empty string counts as missing, and so does an id of a different MODEL_ID type; both
    // throw. The value is read once at call time, so later handle updates are missed.
    return get<String>(key)
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) }
        ?.let { it as? MODEL_ID }
        ?: error("$key is required to be within savedStateHandle. Please be sure to provide this value")
}

/**
 * Obtains a [SavedStateHandle] to contain a valid [MODEL_ID] which is represented as a [String].
 */
@Deprecated(message = "Use nullableModelIdState to make sure always get the latest value from saved state handle.", replaceWith = ReplaceWith("nullableModelIdState"))
inline fun <reified MODEL_ID: AirtableModelId> SavedStateHandle.modelIdOrNull(key: String): MODEL_ID? {
    // Same checks as requireModelId, but empty, missing or mismatched ids return null instead.
    return get<String>(key)
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) }
        ?.let { it as? MODEL_ID }
}

/**
 * Obtains a [SavedStateHandle] to contain a valid [MODEL_ID] which is represented as a [String].
 */
inline fun <reified MODEL_ID: AirtableModelId> SavedStateHandle.nullableModelIdState(key: String) = this.transformedSavedState(key) { rawId: String? ->
    rawId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) }
        ?.let { it as? MODEL_ID }
}

/**
 * Expects a [SavedStateHandle] to contain a valid [MODEL_ID] which is represented as a [String].
 */
inline fun <reified MODEL_ID: AirtableModelId> SavedStateHandle.requireModelIdState(key: String) = this.transformedSavedState(key) { rawId: String? ->
    rawId
        ?.takeIf { it.isNotEmpty() }
        ?.let { AirtableModelId.getModelIdForString(it) }
        ?.let { it as? MODEL_ID }
        ?: error("$key is required to be within savedStateHandle. Please be sure to provide this value.")
}
