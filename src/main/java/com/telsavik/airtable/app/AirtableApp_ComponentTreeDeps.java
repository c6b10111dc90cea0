/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telsavik.airtable.app;

class AirtableApp_ComponentTreeDeps {
}
