/*
 * Shows a small drop-down menu under an anchor view with two fixed choices and reports the chosen
 * one as an EditAction to listener. init sizes the window, inflates the content, wires the
 * RecyclerView and its adapter, then fills the item list. The adapter and popItems share one list,
 * so the items added in addItems are the rows it shows. Choosing a row reports the action and then
 * always dismisses the popup.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.ClipPathDecoration
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem

class WatchlistEditPopup(context: Context?) : SinglePopManager.ManagedPopupWindow(context) {
    enum class EditAction {
        DEL,
        EDIT
    }

    interface OnActionListener {
        fun onAction(action: EditAction)
    }

    var listener: OnActionListener? = null

    /**
     * Built on first access in setupRecycler and given the same list object that addItems later
     * fills.
     */
    private val adapter by lazy {
        BaseListQuickAdapter(
            R.layout.item_list_watchlist_pop,
            this.popItems,
            85
        )
    }

    private val items: MutableList<BasePopItem> = mutableListOf()
    val popItems: MutableList<BasePopItem>
        get() = items

    init {
        width = DeviceInfo.dpToPx(160)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = false
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.pop_watchlist_edit, null, false)
        // 0 is fully transparent, so only the layout's own drawing shows.
        contentView.setBackgroundColor(0)
        setupRecycler()
        addItems()
    }

    /**
     * Any background passed in is ignored and the content view's background is used instead.
     */
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(contentView?.background)
    }

    fun showAt(anchor: View, offset: Int = App.scope.resources.getDimension(R.dimen.dimens_6dp).toInt()) {
        // Moves the menu right by offset and up by offset, e.g. 6dp each way with the default.
        showAsDropDown(anchor, offset, -offset)
    }

    private fun addItems() {
        items.add(BasePopItem(name = "並べ替え・削除"))
        items.add(BasePopItem(name = "詳細の編集"))
    }

    private fun setupRecycler() {
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rankingTypeRecyclerView)!!
        recyclerView.defaultStyle(adapter)
        recyclerView.addItemDecoration(ClipPathDecoration(recyclerView))
        // Position 0 maps to DEL and position 1 to EDIT, matching the order in addItems, so the
        // two must change together; the popup is dismissed even when no listener is set.
        adapter.onItemClickListener = DebouncedItemClickListener { _, _, position ->
            when (position) {
                0 -> listener?.onAction(EditAction.DEL)
                1 -> listener?.onAction(EditAction.EDIT)
            }
            dismiss()
        }
    }
}
