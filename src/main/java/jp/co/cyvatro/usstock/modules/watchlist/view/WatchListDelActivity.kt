/*
 * Lets the user reorder watchlist entries by dragging them and remove entries by tapping a child
 * view in a row. Both kinds of edit change the list held by the view model and then set
 * viewModel.loading to true. Nothing is saved until the title text is tapped, which calls
 * saveItems. When the view model's finished event fires, a toast is shown and loading is reset to
 * false. Closing the screen always returns RESULT_OK before the animated finish.
 */
package jp.co.cyvatro.usstock.modules.watchlist.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.ViewIds
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.RecyclerHeaderBinding
import jp.co.cyvatro.usstock.modules.watchlist.adapter.WatchListDelAdapter
import jp.co.cyvatro.usstock.databinding.detail.StockQuoteState
import jp.co.cyvatro.usstock.stocklist.viewmodel.HistoryViewModel
import jp.co.cyvatro.usstock.util.ToastHelper
import jp.co.cyvatro.usstock.view.accountmanagement.AutoFitTextView
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener
import jp.co.cyvatro.usstock.view.smart.SmartTextView

/**
 * ウォッチリスト編集（並べ替え・削除）
 */
class WatchListDelActivity :
    BaseAnimatedActivity<RecyclerHeaderBinding, HistoryViewModel>() {

    companion object {
        /**
         * The intent carries no extras, so the screen takes all of its data from the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, WatchListDelActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<HistoryViewModel> =
        HistoryViewModel::class.java

    override fun getLayoutId(): Int =
        R.layout.activity_watchlist_del

    override fun getBindingVariableId(): Int =
        135

    /**
     * The adapter is built lazily on first use in setupList, so viewModel.items is read at that
     * point and not when the activity is constructed.
     */
    private val adapter: WatchListDelAdapter by lazy {
        WatchListDelAdapter(R.layout.item_list_watchlist_del, viewModel.items, 21)
    }

    override fun initData() {

        // Runs after a save completes: it reports success and clears the flag that the edit
        // handlers set.
        viewModel.finished.observe(this, Observer {
            ToastHelper.showShort("編集内容の反映が完了いたしました。")
            viewModel.loading.value = false
        })
        // The event gives no positions, so the whole list is redrawn.
        viewModel.dataChanged.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
    }

    override fun initView() {
        setupHeader()
        setupList()
        // Tapping the title commits the current order and membership through the view model, and
        // the finished observer then confirms the result.
        binding.titleText.setOnClickListener(DebouncedClickListener { viewModel.saveItems() })
    }

    private fun setupHeader() {
        // Each header view is looked up by id with a safe call, so any view missing from the
        // included header is skipped without error.
        binding.headerInclude.findViewById<ImageView>(ViewIds.backIv)
            ?.setImageResource(R.drawable.selector_icon_close)
        binding.headerInclude.findViewById<ImageView>(ViewIds.backIv)
            ?.setOnClickListener(DebouncedClickListener { finishWithAnimation() })
        binding.headerInclude.findViewById<AutoFitTextView>(ViewIds.titleTv)
            ?.setText(R.string.txt_watchlist_edit_title)
        // Hides the header icons this editing screen does not use.
        binding.headerInclude.findViewById<ImageView>(ViewIds.attentionEmergencyIv)
            ?.visibility = View.GONE
        binding.headerInclude.findViewById<ImageView>(ViewIds.attentionIv)?.visibility = View.GONE
        binding.headerInclude.findViewById<ImageView>(ViewIds.refreshIv)?.visibility = View.GONE
        binding.headerInclude.findViewById<SmartTextView>(ViewIds.subTitleIv)?.visibility = View.GONE
    }

    private fun setupList() {
        adapter.bindToRecyclerView(binding.delRv)
        binding.delRv.layoutManager = LinearLayoutManager(this)
        val footer = LayoutInflater.from(this).inflate(
            R.layout.layout_recyclerview_footer,
            binding.delRv,
            false
        )
        adapter.addFooterView(footer)
        val header = LayoutInflater.from(this).inflate(
            R.layout.layout_recyclerview_header,
            binding.delRv,
            false
        )
        adapter.addHeaderView(header)
        setupEmptyView()
        setupDragSwipe()
        // Removes the tapped row's item from viewModel.items, redraws the whole list and sets
        // loading to true to mark the list as edited; the removal stays unsaved until the title is
        // tapped.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, pos ->
            val item = baseQuickAdapter.getItem(pos) as? StockQuoteState
            (viewModel.items as MutableCollection<StockQuoteState?>).remove(item)
            adapter.notifyDataSetChanged()
            viewModel.loading.value = true
        }
    }

    private fun setupEmptyView() {
        val emptyView = LayoutInflater.from(this).inflate(
            R.layout.layout_empty,
            binding.delRv, false
        )
        emptyView.findViewById<SmartTextView>(R.id.emptyTv)?.setText(R.string.txt_watchlist_empty)
        // The adapter shows this view in place of rows when the list has no items.
        adapter.emptyView = emptyView
    }

    private fun setupDragSwipe() {
        val dragSwipeCallBack = ItemDragAndSwipeCallback(adapter)
        // Only up and down drags are allowed, and swiping is never enabled on the adapter.
        dragSwipeCallBack.setDragMoveFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        )
        val itemTouchHelper = ItemTouchHelper(dragSwipeCallBack)
        itemTouchHelper.attachToRecyclerView(binding.delRv)
        // A drag starts only from the moveLl view inside a row; the false argument turns off
        // starting a drag by long press.
        adapter.enableDragItem(itemTouchHelper, R.id.moveLl, false)
        adapter.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                source?.itemView?.setBackgroundResource(R.drawable.shape_market_item_pressed)
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // Stores the start position so onItemDragEnd can compare it. For example, dragging
                // from 3 and dropping back at 3 leaves loading unchanged, while dropping at 5 sets
                // it to true.
                viewModel.selectedPosition = position
                viewHolder?.itemView?.setBackgroundResource(R.drawable.shape_market_item_pressed)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // Restores the normal background that onItemDragStart and onItemDragMoving
                // replaced with the pressed one.
                viewHolder?.itemView?.setBackgroundResource(R.drawable.shape_market_item_normal)
                // Only mark as edited when the item actually moved
                if (viewModel.selectedPosition != position) {
                    viewModel.loading.value = true
                }
            }
        })
    }

    override fun finishWithAnimation() {
        // The result is OK even when the edits were never saved, so the caller cannot tell from it
        // whether anything changed.
        setResult(Activity.RESULT_OK)
        super.finishWithAnimation()
    }
}
