package jp.co.cyvatro.usstock.service.lifecycle.refresh.mode

import java.lang.ref.WeakReference
import jp.co.cyvatro.usstock.service.lifecycle.screen.DifferentParams
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner
import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenType

// 屏幕状态类：包含 owners 列表和 screenType
abstract class OwnerListParams<O : ScreenOwner>(
     open val owners: List<WeakReference<O>>,
     open val screenType: ScreenType?
) : DifferentParams()
