/*
 * Wraps a single update timestamp string as a Storable data class.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable

data class Android(
    val update_yyyyMMddHHmm: String
) : Storable
