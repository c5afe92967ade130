/*
 * Maintenance trigger response with only the inherited ResponseHeader fields.
 */
package jp.co.cyvatro.usstock.service.restful.response

import jp.co.cyvatro.usstock.base.chart.util.Storable
import jp.co.cyvatro.usstock.base.model.ResponseHeader

class MaintenanceTriggerResponse : ResponseHeader(), Storable
