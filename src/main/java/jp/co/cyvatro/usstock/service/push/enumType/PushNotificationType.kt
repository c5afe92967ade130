/*
 * Maps each push notification category to the string code it carries as its raw value.
 */
package jp.co.cyvatro.usstock.service.push.enumType

import app.chart.canvas.RawValueHolder

enum class PushNotificationType(override val rawValue: String): RawValueHolder {
    NOTICE("1"),
    SYSTEM_INFORMATION("2"),
    CONTRACT("3"),
    CORPORATE("4");
}
