package jp.co.cyvatro.usstock.stockinformationetf.model

/**
 * Period row with a fixed title and a rate that can be replaced in place.
 */
data class EtfRateItemBean(val title: String, var rate: String)
