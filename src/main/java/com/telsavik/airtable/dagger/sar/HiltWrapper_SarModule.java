/*
 * Dagger module with no bindings of its own; it only includes SarModule.
 */
package com.telsavik.airtable.dagger.sar;

@dagger.Module(
    includes = {
        SarModule.class
    }
)
public final class HiltWrapper_SarModule {
}
