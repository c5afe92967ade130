/*
 * A focusable popup that lists selectable rows in a RecyclerView. The constructor sizes the popup,
 * inflates its layout and wires the list before any data arrives. Callers fill it with setData,
 * place it under an anchor with showAt, and get the tapped position and that row's otherInfo
 * through selectListener. The popup then closes itself.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseNoChildClickAdapter
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.RoundedPopupDecoration
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener
import jp.co.cyvatro.usstock.view.pop.item.BasePopItem

class AccountClassificationPop(context: Context?) : SinglePopManager.ManagedPopupWindow(context) {

    /**
     * Read at tap time, so it can be set after construction; when it is null a tap only dismisses
     * the popup.
     */
    var selectListener: OnSelectListener? = null
    /**
     * Created lazily on first use in setupRecycler, with an empty list that setData later
     * replaces.
     */
    private val mAdapter by lazy {
        BaseNoChildClickAdapter<BasePopItem>(
                R.layout.item_list_account_classification_pop,
                ObservableArrayList(),
                85
        )
    }
    private var recyclerView: RecyclerView? = null

    init {

        // With a null context the margin is 0 and the popup spans the full screen width; with a
        // 1080px screen and a 30px margin the width is 1020.
        val margin = context?.resources?.getDimensionPixelSize(R.dimen.dimens_10dp) ?: 0
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = DeviceInfo.getScreenWidth() - margin * 2
        isOutsideTouchable = false
        isFocusable = true
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_account_classification_select, null, false)
        contentView.setBackgroundColor(Color.TRANSPARENT)
        // This must run after contentView is assigned, because it looks up selectRv inside that
        // view.
        setupRecycler()
        onInit()
    }

    private fun setupRecycler() {
        // If selectRv is missing, recyclerView stays null and setData skips its scroll.
        recyclerView = (contentView.findViewById<RecyclerView>(R.id.selectRv))?.apply {
            defaultStyle(mAdapter)
            addItemDecoration(RoundedPopupDecoration(this))
            mAdapter.onItemClickListener = DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position ->
                selectListener?.onSelect(position, mAdapter.data.getOrNull(position)?.otherInfo)
                // The listener is notified before the popup closes.
                dismiss()
            })
        }
    }

    fun setData(dataList: ObservableArrayList<BasePopItem>) {
        mAdapter.setNewData(dataList)
        // Scrolls back to the top only when the new list has rows.
        if (dataList.size > 0) {
            recyclerView?.scrollToPosition(0)
        }
    }

    fun showAt(anchor: View, yOffset: Int = 0) {
        // Below API 25 the popup is placed at the anchor's on-screen left and bottom edge, and
        // yOffset is ignored; for an anchor at (40, 300) with height 50, it shows at (40, 350).
        if (Build.VERSION.SDK_INT < 25) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.height)
        } else {
            // From API 25, yOffset is passed as the y offset.
            showAsDropDown(anchor, 0, yOffset)
        }
    }

    private fun onInit() {

    }

    interface OnSelectListener {
        fun onSelect(position: Int, otherInfo: String?)
    }

}
