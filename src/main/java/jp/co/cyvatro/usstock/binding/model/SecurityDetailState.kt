package jp.co.cyvatro.usstock.binding.model

/**
 * Not observable, so changing a field does not update bound views.
 */
class SecurityDetailState {
    var name: String? = null
    var price: String? = null
    var change: String? = null
    var time: String? = null
    var volume: String? = null
    var rate: String? = null
}
