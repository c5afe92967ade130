/*
 * A screen with a type, STOCK unless overridden, and an optional header source.
 */
package jp.co.cyvatro.usstock.service.lifecycle.screen

import jp.co.cyvatro.usstock.service.lifecycle.scaleheader.HeaderRequest

interface ScreenOwner : ScreenLifecycleOwner {
    /** 屏幕类型（如 INDEX/STOCK），默认为 STOCK */
    val screenType: ScreenType?
        get() = ScreenType.STOCK

    val dataSource: HeaderRequest?
}
