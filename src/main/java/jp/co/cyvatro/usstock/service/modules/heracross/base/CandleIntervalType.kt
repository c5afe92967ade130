/*
 * Names candle durations from one minute up to one month.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

enum class CandleIntervalType {
	ONE_MINUTE,
	FIVE_MINUTES,
	TEN_MINUTES,
	FIFTEEN_MINUTES,
	HALF_HOUR,
	ONE_HOUR,
	ONE_DAY,
	ONE_WEEK,
	ONE_MONTH
}
