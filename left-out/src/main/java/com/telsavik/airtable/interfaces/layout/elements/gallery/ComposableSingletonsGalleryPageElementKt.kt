/*
 * Holds three composable lambdas, each built once from one of this package's singleton function
 * objects and cast to the plain function type that callers invoke with a Composer and changed
 * flags.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsGalleryPageElementKt {
    /**
     * Each key is the same number its block passes to traceEventStart, and tracked is false for
     * all three.
     */
    internal val textButtonLambda: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
        key = -107334036,
        tracked = false,
        block = GalleryPageElementTextButtonLambda,
    ) as (RowScope, Composer, Int) -> Unit

    internal val cardSkeletonLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1981038146,
        tracked = false,
        block = GalleryPageElementCardSkeletonLambda,
    ) as (Composer, Int) -> Unit

    internal val previewLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -197913526,
        tracked = false,
        block = GalleryPageElementPreviewLambda,
    ) as (Composer, Int) -> Unit
}
