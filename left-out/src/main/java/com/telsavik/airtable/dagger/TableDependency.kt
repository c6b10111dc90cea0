package com.telsavik.airtable.dagger

/** Anything externally injectable from a table */
interface TableDependency : TableComponent
