/*
 * Three index categories, a plain enum with no values attached.
 */
package com.renlazo.chart.chart.ui.common

enum class IndexCategory {
    DOMESTIC_INDEX,
    FOREIGN_INDEX,
    FX_RATE,
}
