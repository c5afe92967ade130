/*
 * Distinguishes actual from expected figures through their StringValueEnum raw values.
 */
package jp.co.cyvatro.usstock.enums

import core.shared.model.value.enums.StringValueEnum

/**
 * 実績・予想の区分
 */
enum class EstimateType(override val rawValue: String) : StringValueEnum {
    ACTUAL(""),
    EXPECTED("予");
}
