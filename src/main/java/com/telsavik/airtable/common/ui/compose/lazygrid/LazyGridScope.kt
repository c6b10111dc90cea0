package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.runtime.Composable

/**
 * Interface entrypoint for building up a grid.
 */
interface LazyGridScope {
    /**
     * Add [count] items to the grid with the the given cell layout.
     *
     * @param key a factory of stable and unique keys representing the item. Using the same key
     * for multiple items in the list is not allowed. Type of the key should be saveable
     * via Bundle on Android. If null is passed the position in the list will represent the key.
     * When you specify the key the scroll position will be maintained based on the key, which
     * means if you add/remove items before the current visible item the item with the given key
     * will be kept as the first visible one.
     * @param contentType a factory of the content types for the item. The item compositions of
     * the same type could be reused more efficiently. Note that null is a valid type and items of such
     * type will be considered compatible.
     * @param itemContent the content displayed by a single item
     */
    fun items(
        count: Int,
        layoutInfo: (Int) -> LazyGridItem,
        key: ((index: Int) -> Any?)? = null,
        contentType: (index: Int) -> Any? = { null },
        itemContent: @Composable (index: Int) -> Unit,
    )

    /**
     * Add a list of [items] to the grid with the given layout.
     *
     * @param items the data list
     * @param key a factory of stable and unique keys representing the item. Using the same key
     * for multiple items in the list is not allowed. Type of the key should be saveable
     * via Bundle on Android. If null is passed the position in the list will represent the key.
     * When you specify the key the scroll position will be maintained based on the key, which
     * means if you add/remove items before the current visible item the item with the given key
     * will be kept as the first visible one.
     * @param contentType a factory of the content types for the item. The item compositions of
     * the same type could be reused more efficiently. Note that null is a valid type and items of such
     * type will be considered compatible.
     * @param itemContent the content displayed by a single item
     */
    fun <T> items(
        items: List<T>,
        layoutInfo: (T) -> LazyGridItem,
        key: ((T) -> Any?)? = null,
        contentType: (T) -> Any? = { null },
        itemContent: @Composable (item: T) -> Unit,
    ) = items(
        count = items.size,
        layoutInfo = { layoutInfo(items[it]) },
        key = key?.let { key -> { index: Int -> key(items[index]) } },
        contentType = { index: Int -> contentType(items[index]) },
        itemContent = { index: Int -> itemContent(items[index]) },
    )
}
