/*
 * Response carrying an optional list of Price entries, null when absent, alongside the inherited
 * result.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.response

import jp.co.cyvatro.usstock.service.modules.heracross.base.Price

class HeracrossPriceResponse(
    val price: ArrayList<Price>? = null
) : HeracrossBaseResponse()
