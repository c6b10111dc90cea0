/*
 * Pairs a barcode's text with its type string, both set by the constructor.
 */
package com.telsavik.airtable.model;

/**
 * Barcode object.
 */
public class Barcode {
    public String text,
            type;

    public Barcode(String text, String type) {
        this.text = text;
        this.type = type;
    }
}
