/*
 * Sends one refresh out to every Refreshable page of a ViewPager2 and tracks which pages have
 * reported back. refreshAll gives each page a callback that records its pageIndex. When the
 * recorded set equals the set of all pages, the coordinator either ends the SmartRefreshLayout
 * refresh or clears its record and calls onAllRefreshed. Refreshers must be set through
 * setSubRefreshers or collectSubRefreshers before refreshAll, or nothing is refreshed.
 */
package jp.co.cyvatro.usstock.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import jp.co.cyvatro.usstock.view.BaseHeader

/** 複数ページのSubFragment群を一括でリフレッシュするコーディネータ。 */
class RefreshCoordinator(
    private var header: BaseHeader,
    private var vp: ViewPager2,
    private var refreshLayout: SmartRefreshLayout? = null,
    private var onAllRefreshed: (() -> Unit)? = null,
) {
    private var subRefreshers: List<Refreshable> = mutableListOf()
    private var currentPageOnly = false
    /**
     * Page indices that have reported completion; cleared once every expected page has reported.
     */
    private var completedPages = HashSet<Int>()

    init {
        // 既存のヘッダーコールバックがあればラップし、更新時に全ページを更新する
        val prev = header.headerCallback
        // Without an existing header callback no wrapper is installed, so a header refresh does
        // not reach refreshAll.
        if (prev != null) {
            header.headerCallback = object : BaseHeader.HeaderCallback {
                override fun onRefresh() {
                    prev.onRefresh()
                    refreshAll()
                }

                override fun onBack() {
                    prev.onBack()
                }
            }
        }
    }

    fun setSubRefreshers(subRefreshers: List<Refreshable>) {
        this.subRefreshers = subRefreshers
    }

    /** リフレッシュ可能な子Fragment群をフラグメントリストから自動収集する便利メソッド。 */
    fun collectSubRefreshers(fragmentList: List<Fragment>) {
        setSubRefreshers(fragmentList.filterIsInstance<Refreshable>())
    }

    fun refreshAll(finishWhenDone: Boolean = false) {
        val current = vp.currentItem
        subRefreshers.forEach {
            // When currentPageOnly is set, only the page matching vp.currentItem refreshes, and
            // its completion is not tracked.
            if (currentPageOnly) {
                if (it.pageIndex == current) it.refresh(if (finishWhenDone) ::finishRefresh else null)
            } else {
                it.refresh { markPageRefreshed(it.pageIndex, finishWhenDone) }
            }
        }
    }

    private fun markPageRefreshed(pageIndex: Int, finishWhenDone: Boolean) {
        completedPages.add(pageIndex)
        val expected = subRefreshers.map { it.pageIndex }.toSet()
        // With pages 0, 1 and 2, reports from 0 and 2 give {0, 2}, which does not match; the
        // report from page 1 completes the set. A page index that appears twice counts once.
        if (completedPages == expected) {
            if (finishWhenDone) {
                finishRefresh()
            } else {
                completedPages.clear()
                // 全ページ更新完了の通知
                onAllRefreshed?.invoke()
            }
        }
    }

    private fun finishRefresh() {
        // A missing layout, or one that is not refreshing, is left as it is, but the record is
        // cleared either way.
        if (refreshLayout?.state == RefreshState.Refreshing) {
            refreshLayout?.finishRefresh()
        }
        completedPages.clear()
    }
}
