package core.shared.model.value.enums

/**
 * An enum whose constants carry a number, such as a count of decimal places.
 */
interface IntValueEnum {
    val rawValue: Int
}
