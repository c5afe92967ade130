/*
 * Screen for reordering major indexes and toggling whether each one is selected. It edits
 * viewModel.items, the same list the edit adapter shows. In initView the header is set up first.
 * The list is then bound with header and footer views, rows can be dragged vertically by their
 * moveLl handle, and taps on editSelectedLl flip an item's selection. A drag that ends at a new
 * position, or a selection toggle, sets viewModel.loading to true. The subtitle button calls
 * saveEdit, shows a confirmation toast and sets loading back to false. Closing goes through
 * finishWithAnimation, which posts MARKET_EDIT_COMPLETE only when the tag read at launch is 1001.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.jeremyliao.liveeventbus.LiveEventBus
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.HeaderListBinding
import jp.co.cyvatro.usstock.history.viewmodel.StockListViewModel
import jp.co.cyvatro.usstock.modules.market.adapter.MajorIndexEditAdapter
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

class MajorIndexEditActivity : BaseAnimatedActivity<HeaderListBinding, StockListViewModel>() {

    companion object Navigator {
        /**
         * The tag travels as the MARKET_INDICATOR_FROM extra and is read back in onPreInit.
         */
        fun start(context: Context, tag:Int) {
            val intent = Intent(context, MajorIndexEditActivity::class.java)
            intent.putExtra("MARKET_INDICATOR_FROM", tag)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_market_major_index_edit
    }

    override fun getViewModelClass(): Class<StockListViewModel> {
        return StockListViewModel::class.java
    }

    override fun getBindingVariableId(): Int {
        return 64
    }

    override fun onPreInit() {
        // 1001 is the fallback when the extra is missing, and the only value for which finishWithAnimation()
        // posts MARKET_EDIT_COMPLETE.
        viewModel.selectedId = intent.getIntExtra("MARKET_INDICATOR_FROM", 1001)
    }

    /**
     * Built on first access over viewModel.items itself, so changes made to that list by the view
     * model show after a notify call.
     */
    private val adapter: MajorIndexEditAdapter by lazy {
        MajorIndexEditAdapter(
                R.layout.item_list_market_major_index_edit,
                viewModel.items,
            63)
    }

    override fun initData() {
        // Each refreshed emission redraws every row rather than specific positions.
        viewModel.refreshed.observe(this) { adapter.notifyDataSetChanged() }
    }

    override fun initView() {
        applyStatusBarStyle()
        applyOrientation()
        binding.subtitleText.setOnClickListener(
                DebouncedClickListener {
                    // The save call, the toast and the reset of loading to false all run in this
                    // order on one debounced tap.
                    viewModel.saveEdit()
                    ToastHelper.showShort("編集内容の反映が完了いたしました。")
                    viewModel.loading.value = false
                    // ok button event
                }
        )
    }

    override fun finishWithAnimation() {
        if(viewModel.selectedId == 1001){
            // Posted before super.finishWithAnimation(), while the activity is still open.
            LiveEventBus.get<Any>("MARKET_EDIT_COMPLETE").post(true)
        }
      super.finishWithAnimation()
    }
    /**
     * Drag setup uses the adapter after applyOrientation has bound it to majorIndexRv.
     */
    private fun observeViewModel() {

        val callback = ItemDragAndSwipeCallback(adapter)
        // Only up and down moves are allowed. No swipe flags are set here.
        callback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)

        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.majorIndexRv)

        // Passing false starts a drag when the moveLl view is touched, with no long press needed.
        adapter.enableDragItem(itemTouchHelper, R.id.moveLl, false)

        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // 拖拽开始的时候
                viewHolder?.itemView?.setBackgroundResource(R.drawable.shape_market_item_pressed)
                // The start position is stored so onItemDragEnd can tell whether the order
                // changed.
                viewModel.position = pos
            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // 拖动过程中
                source?.itemView?.setBackgroundResource(R.drawable.shape_market_item_pressed)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // 拖动结束的时候
                viewHolder?.itemView?.setBackgroundResource(R.drawable.shape_market_item_normal)
                // For example, a drag from 2 that ends at 2 leaves loading as it was, while one
                // that ends at 4 sets it to true.
                if(viewModel.position != pos) viewModel.loading.value = true
            }
        })
    }

    private fun applyStatusBarStyle() {
        (binding.headerInclude.findViewCached(ViewIds.backIv) as ImageView).let {
            it.setImageResource(R.drawable.selector_icon_close)
            // The close icon routes through finishWithAnimation(), so the completion event is posted on this
            // path too.
            it.setOnClickListener(
                    DebouncedClickListener { finishWithAnimation() }
            )
        }

        (binding.headerInclude.findViewCached(ViewIds.titleTv) as AutoFitTextView).let {
            it.text = resources.getString(R.string.txt_market_major_index_edit_title)
        }

        (binding.headerInclude.findViewCached(ViewIds.attentionEmergencyIv) as ImageView).let {
            it.visibility = View.GONE
        }

        (binding.headerInclude.findViewCached(ViewIds.subTitleIv) as SmartTextView).let {
            it.visibility = View.GONE
        }

        (binding.headerInclude.findViewCached(ViewIds.attentionIv) as ImageView).let {
            it.visibility = View.GONE
        }

        (binding.headerInclude.findViewCached(ViewIds.refreshIv) as ImageView).let {
            // INVISIBLE, unlike GONE for the other icons, keeps the refresh icon's space in the
            // header layout.
            it.visibility = View.INVISIBLE
        }
    }

    private fun applyOrientation() {
        // This may be the adapter's first access, which creates the lazy instance over
        // viewModel.items.
        adapter.bindToRecyclerView(binding.majorIndexRv)
        binding.majorIndexRv.layoutManager = LinearLayoutManager(this)

        val footerView = LayoutInflater
                .from(this).inflate(R.layout.layout_recyclerview_footer, binding.majorIndexRv, false)
        adapter.addFooterView(footerView)

        val headerView = LayoutInflater
                .from(this).inflate(R.layout.layout_recyclerview_header, binding.majorIndexRv, false)
        adapter.addHeaderView(headerView)

        // Drag handling is attached after the adapter is bound and its header and footer have been
        // added.
        observeViewModel()

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // The position is used directly as an index into viewModel.items. The toggle is
                // followed by a full redraw, and loading is set to true as it is after a
                // reordering drag.
                viewModel.items[position].isSelected = !viewModel.items[position].isSelected
                this@MajorIndexEditActivity.adapter.notifyDataSetChanged()
                viewModel.loading.value = true
            }
        })
    }
}
