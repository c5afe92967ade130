/*
 * Maps each of the four chart series kinds to a source type, an optional index category and an
 * index flag. Each property is computed on every read.
 */
package com.renlazo.chart.chart.ui.model

import app.chart.canvas.NamedRawValue
import com.renlazo.chart.chart.ui.common.IndexCategory

enum class ChartSeriesKind : NamedRawValue {
    DOMESTIC_INDEX,
    STOCK,
    FOREIGN_INDEX,
    FX_RATE;

    val chartSourceType: SourceType
        get() = when (this) {
            STOCK -> SourceType.STOCK
            DOMESTIC_INDEX, FOREIGN_INDEX -> SourceType.INDEX
            FX_RATE -> SourceType.FX
        }

    /**
     * Null only for STOCK, the one kind without a matching category.
     */
    val indexCategory: IndexCategory?
        get() = when (this) {
            DOMESTIC_INDEX -> IndexCategory.DOMESTIC_INDEX
            FOREIGN_INDEX -> IndexCategory.FOREIGN_INDEX
            FX_RATE -> IndexCategory.FX_RATE
            else -> null
        }

    /**
     * FX_RATE counts as an index here even though its chartSourceType is FX, not INDEX.
     */
    val isIndex: Boolean
        get() = when (this) {
            DOMESTIC_INDEX, FOREIGN_INDEX, FX_RATE -> true
            STOCK -> false
        }

    companion object
}
