/*
 * Observable label, value, description and enabled flag for one extra item; each setter stores the
 * value and then notifies data binding by field id.
 */
package jp.co.cyvatro.usstock.binding.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The ids passed to notifyPropertyChanged are generated BR field ids.
class ExtraState() : BaseObservable() {
    /**
     * Assigns through the property setter, so building with a value also fires its change
     * notification.
     */
    constructor(value: String?) : this() {
        this.value = value
    }

    @get:Bindable
    var label: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }

    @get:Bindable
    var value: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var description: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(5)
        }

    /**
     * Nullable, but starts as false until a caller sets it.
     */
    @get:Bindable
    var enabled: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(22)
        }
}
