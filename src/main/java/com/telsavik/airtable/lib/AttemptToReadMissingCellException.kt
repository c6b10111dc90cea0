package com.telsavik.airtable.lib

/**
 * This exception should be thrown whenever the app attempts to read information from a cell
 * where the information for that cell does not exist.
 * */
public class AttemptToReadMissingCellException : RuntimeException()
