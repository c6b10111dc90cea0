/*
 * Wraps UseCaseBindImplementationModule so that its bindings enter any component including this
 * module.
 */
package com.telsavik.airtable.interfaces.usecase;

@dagger.Module(includes = UseCaseBindImplementationModule.class)
public final class HiltWrapper_UseCaseBindImplementationModule {
}
