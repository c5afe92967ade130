/*
 * Request carrying a list of security IDs, marked with RequestParam, extending the base request.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.request

import jp.co.cyvatro.usstock.util.RequestParam

data class HeracrossPriceRequest(
    @RequestParam val securityId: List<String>
) : HeracrossBaseRequest()
