/*
 * Defines a second javax.inject scope annotation, also kept at runtime for reflection.
 */
package com.telsavik.airtable.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
