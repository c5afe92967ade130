/*
 * Requires implementers to expose two string names, shortName and displayName.
 */
package com.renlazo.chart.chart.ui.model.item

interface NamedItem {
    val shortName: String
    val displayName: String

}
