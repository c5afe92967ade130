/*
 * Maintenance notice with title, description and update time, each null until assigned.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class MaintenanceMessageResponse : ResponseHeader(), Storable {
    var description: String? = null
    var title: String? = null
    var updateDatetime: String? = null
}
