/*
 * Shows a focusable dropdown that lists RankingType entries in a RecyclerView and reports the one
 * the user taps. The adapter is built lazily over the same items list that setItems refills, so
 * refreshSelection only has to flag the matching entry, set the title text and notify the adapter.
 * Tapping an item selects it, tells listener and dismisses; tapping the title row also dismisses.
 */
package jp.co.cyvatro.usstock.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter
import jp.co.cyvatro.usstock.util.SinglePopManager
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.ClipPathDecoration
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

class RankingTypePopup : SinglePopManager.ManagedPopupWindow {
    private var selectedValue: String? = null
    /**
     * prepareShow returns items itself, so the adapter shows whatever setItems puts there once it
     * is notified.
     */
    private val adapter by lazy { BaseListQuickAdapter<RankingType>(R.layout.item_list_market_ranking_pop, prepareShow(), 85) }
    private val items: MutableList<RankingType> = mutableListOf()
    private var titleView: TextView? = null
    private var titleLayout: RelativeLayout? = null

    interface OnItemSelectedListener {
        fun onItemSelected(item: RankingType?)
    }

    var listener: OnItemSelectedListener? = null

    /**
     * @param context コンテキスト
     */
    @SuppressLint("DetachAndAttachSameFragment")
    constructor(context: Context?) : super(context) {
        // サイズ設定
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        val pY = context?.resources?.getDimensionPixelSize(R.dimen.dimens_10dp) ?: 0
        // Half the screen width after three margins; for example, 1080 px with a 30 px dimen gives
        // (1080 - 90) / 2 = 495.
        width = (DeviceInfo.getScreenWidth() - pY * 3) / 2

        // フォーカス設定
        isOutsideTouchable = false
        // It is focusable but not outside-touchable, so it is closed by the title row or an item
        // tap.
        isFocusable = true

        // アニメーション設定
        animationStyle = 0

        // レイアウト設定
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context).inflate(R.layout.pop_ranking_type, null, false)
        contentView = view
        contentView.setBackgroundColor(Color.TRANSPARENT)
        titleView = contentView.findViewById(R.id.titleTv)
        titleLayout = contentView.findViewById(R.id.titleRl)

        // RecyclerView 初期化
        setupRecyclerView()
        titleLayout?.setOnClickListener { dismiss() }
    }





    @SuppressLint("UseCompatLoadingForDrawables")
    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(contentView?.background)
    }

    private fun setupRecyclerView() {

        // The !! throws if the layout has no view with this id.
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rankingTypeRecyclerView)!!
        recyclerView.defaultStyle(adapter)

        recyclerView.addItemDecoration(ClipPathDecoration(recyclerView))
        adapter.setOnItemClickListener(DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? RankingType
            refreshSelection(item?.type)
            listener?.onItemSelected(item)
            dismiss()
        }))
    }

    fun showAtAnchor(anchorView: View?) {
        // It drops below the anchor and then moves up by the anchor's height, so its top lines up
        // with the anchor's top.
        showAsDropDown(anchorView, 0, -(anchorView?.height ?: 0))
    }

    fun setItems(newList: List<RankingType>): RankingTypePopup {
        items.clear()
        items.addAll(newList)
        // Applies the stored selection to the new list, so a value set before setItems still marks
        // its entry.
        refreshSelection(selectedValue)
        return this
    }

    fun setSelectedValue(value: String?): RankingTypePopup {
        selectedValue = value
        refreshSelection(selectedValue)
        return this
    }

    /**
     * type is the key matched against the selected value, and name is copied into the title when
     * the entry is selected.
     */
    class RankingType(
        val name: String,
        val type: String,
        var selected: Boolean? = false
    ) {

    }

    fun prepareShow(): MutableList<RankingType> {
        return items
    }

    /**
     * A null type leaves all flags as they are. Otherwise every flag is cleared and each entry
     * with a matching type is set. If no entry matches, nothing stays selected and the title is
     * unchanged; if several match, the title shows the last one.
     */
    private fun refreshSelection(selectedType: String?){
        selectedType?.let {
            for (item in items) {
                item.selected = false
                if (it == item.type) {
                    item.selected = true
                    titleView?.text = item.name
                }
            }
        }
        adapter.notifyDataSetChanged()
    }
}
