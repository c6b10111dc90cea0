/*
 * Field marker with runtime retention, so reflection can find annotated fields while the program
 * runs.
 */
package com.telsavik.airtable.corelib.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AutoDeserialized {}
