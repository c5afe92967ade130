/*
 * Extension helpers that attach a quick adapter and a layout manager to a RecyclerView. They can
 * also add inflated header, footer and empty views, or switch off item animations.
 */
package jp.co.cyvatro.usstock.util

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseArrayListAdapter
import jp.co.cyvatro.usstock.base.BaseListQuickAdapter

/**
 * Requires itemAnimator to be a SimpleItemAnimator, as the default DefaultItemAnimator is; if it
 * is null or of another type, the cast below throws after the durations are zeroed.
 */
fun RecyclerView.closeItemAnimator() {
    itemAnimator?.addDuration = 0
    itemAnimator?.moveDuration = 0
    itemAnimator?.changeDuration = 0
    itemAnimator?.removeDuration = 0
    // Disables the change animation so that updated items do not blink.
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}

/**
 * The default layout manager is a vertical LinearLayoutManager built from this view's context;
 * passing null leaves the view with no layout manager.
 */
fun RecyclerView.defaultStyle(
    mAdapter: BaseQuickAdapter<*, *>,
    layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(context))
{
    mAdapter.bindToRecyclerView(this)
    this.layoutManager = layoutManager
}

fun <T> RecyclerView.defaultStyle(
    mAdapter: BaseListQuickAdapter<T>,
    layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(context))
{
    mAdapter.bindToRecyclerView(this)
    this.layoutManager = layoutManager
}

/**
 * Header and footer are always added, using the default layout resources when none is given; the
 * empty view is set only when emptyLayoutRes is non-null. Views are inflated with this view as
 * parent but not attached, so the adapter places them.
 */
fun RecyclerView.bindHeaderFooter(
    mAdapter: BaseQuickAdapter<*, *>,
    layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(context),
    headerLayoutRes: Int? = null,
    footerLayoutRes: Int? = null,
    emptyLayoutRes: Int? = null
) {
    mAdapter.bindToRecyclerView(this)
    this.layoutManager = layoutManager

    mAdapter.addHeaderView(LayoutInflater.from(context).inflate(headerLayoutRes
            ?: R.layout.layout_recyclerview_header, this, false))
    mAdapter.addFooterView(LayoutInflater.from(context).inflate(footerLayoutRes
            ?: R.layout.layout_recyclerview_footer, this, false))
    emptyLayoutRes?.let { mAdapter.setEmptyView(LayoutInflater.from(context).inflate(it, this, false)) }
}


/**
 * Unlike bindHeaderFooter, adds only the header and footer whose resources are given, with no
 * default layouts.
 */
fun <T> RecyclerView.bindHeaderFooterEmpty(
    mAdapter: BaseArrayListAdapter<T>,
    layoutManager: RecyclerView.LayoutManager? = LinearLayoutManager(context),
    headerLayoutRes: Int? = null,
    footerLayoutRes: Int? = null,
    emptyLayoutRes: Int? = null
) {
    mAdapter.bindToRecyclerView(this)
    this.layoutManager = layoutManager
    headerLayoutRes?.let { mAdapter.addHeaderView(LayoutInflater.from(context).inflate(it, this, false)) }
    footerLayoutRes?.let { mAdapter.addFooterView(LayoutInflater.from(context).inflate(it, this, false)) }
    emptyLayoutRes?.let { mAdapter.setEmptyView(LayoutInflater.from(context).inflate(it, this, false)) }
}
