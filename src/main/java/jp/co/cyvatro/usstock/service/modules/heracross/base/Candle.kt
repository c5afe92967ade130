/*
 * Plain mutable candle record whose fields are all nullable strings, usable wherever a Storable is
 * expected.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

import jp.co.cyvatro.usstock.base.chart.util.Storable

class Candle(
	var close: String? = null,
	var high: String? = null,
	var id: String? = null,
	var interval: String? = null,
	var low: String? = null,
	var open: String? = null,
	var turnover: String? = null,
	var volume: String? = null,
	var startDatetime: String? = null,
	var endDatetime: String? = null
) : Storable
