/*
 * Response carrying a non-null list of Tick entries alongside the inherited result string.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.response

import jp.co.cyvatro.usstock.service.modules.heracross.base.Tick

data class HeracrossTicksResponse(
    val ticks: List<Tick>
) : HeracrossBaseResponse()
