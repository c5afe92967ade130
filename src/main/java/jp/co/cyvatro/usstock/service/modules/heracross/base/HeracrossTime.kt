/*
 * Optional time-of-day parts; any of them may be left null.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.base

class HeracrossTime(
	var hour: Int? = null,
	var microsecond: Int? = null,
	var minute: Int? = null,
	var second: Int? = null
)
