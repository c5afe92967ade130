/*
 * Lists three source kinds and looks one up by rawValue, returning null for null or unmatched
 * input.
 */
package com.renlazo.chart.chart.ui.model

import app.chart.canvas.NamedRawValue

enum class SourceType : NamedRawValue {

    STOCK,

    INDEX,

    FX;

    companion object {
        fun fromRawValue(raw: String?): SourceType? {

            return SourceType.values().firstOrNull { it.rawValue == raw }
        }
    }
}
