/*
 * Holds an optional bulletin title and body, both null until set.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable

class AttentionResponse : Storable {
    var bulletinBody: String? = null
    var bulletinTitle: String? = null
}
