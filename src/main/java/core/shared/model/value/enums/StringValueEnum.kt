package core.shared.model.value.enums

/**
 * An enum whose constants carry the string the server sends or expects.
 */
interface StringValueEnum {
    val rawValue: String
}
