/*
 * Snapshot for the scale header: the visible owner's request, the screen type and weak owner
 * references. Its difference check is true for any other params of this type, whatever its fields.
 */
package jp.co.cyvatro.usstock.service.lifecycle.scaleheader

import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.service.lifecycle.screen.DifferentParams
import jp.co.cyvatro.usstock.service.lifecycle.screen.Params
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType

data class ScaleHeaderCacheParams(
    val headerRequest: HeaderRequest?,
    val hashType: ScreenType?,
    val owners: List<WeakReference<ScaleHeaderOwner>>
) : DifferentParams() {

    override fun isDifferentFrom(params: Params): Boolean {
        if (params is ScaleHeaderCacheParams) {
            return true
        }

        return false
    }

}
