/*
 * Draggable edit list for market info items. Each row registers editSelectedLl as a child-click
 * view, so the hosting screen's child-click listener receives taps on it.
 */
package jp.co.cyvatro.usstock.modules.market.adapter

import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseListDragAdapter
import jp.co.cyvatro.usstock.binding.model.MarketInfoState

class MajorIndexEditAdapter(layoutId: Int, data: MutableList<MarketInfoState>, brId: Int,
                            ) :
        BaseListDragAdapter<MarketInfoState>(layoutId, data, brId) {
    override fun convert(helper: DragViewHolder, item: MarketInfoState) {
        super.convert(helper, item)
        helper.addOnClickListener(R.id.editSelectedLl)
    }
}
