/*
 * Bindable label, text and enabled values that are read-only and never notify changes.
 */
package jp.co.cyvatro.usstock.binding.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class FlagState : BaseObservable() {
    @get:Bindable
    val label: String? = null

    @get:Bindable
    val text: String? = null

    @get:Bindable
    val enabled: Boolean? = false

}
