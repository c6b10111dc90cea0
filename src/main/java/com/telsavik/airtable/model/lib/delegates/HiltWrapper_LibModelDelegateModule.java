/*
 * Empty Dagger module that only includes LibModelDelegateModule's bindings.
 */
package com.telsavik.airtable.model.lib.delegates;

import dagger.Module;

@Module(
    includes = {
        LibModelDelegateModule.class
    }
)
public final class HiltWrapper_LibModelDelegateModule {
}
