/*
 * Quote sides for a series, exposing each constant's name as its NamedRawValue name.
 */
package jp.co.cyvatro.usstock.base.chart.entity

import app.chart.canvas.NamedRawValue

enum class QuoteSide : NamedRawValue {
    NULL, BID, ASK;

    override fun getName(): String {
        return name
    }
}
