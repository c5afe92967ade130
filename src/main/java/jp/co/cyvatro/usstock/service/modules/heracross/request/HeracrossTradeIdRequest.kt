/*
 * Request naming one trade by its HeracrossDate, security ID string and integer trade ID, each
 * field marked with RequestParam, extending the base request.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.request

import jp.co.cyvatro.usstock.service.modules.heracross.base.HeracrossDate
import jp.co.cyvatro.usstock.util.RequestParam

data class HeracrossTradeIdRequest(
    @RequestParam val date: HeracrossDate,
    @RequestParam val security_id: String,
    @RequestParam val trade_id: Int
) : HeracrossBaseRequest()
