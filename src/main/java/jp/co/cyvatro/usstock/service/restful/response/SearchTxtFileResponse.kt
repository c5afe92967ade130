/*
 * Response holding a required Android entry and a required iPhone entry on top of the inherited
 * ResponseHeader fields.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

data class SearchTxtFileResponse(
    val Android :Android,
    val iPhone : IPhone
) : ResponseHeader(), Storable
