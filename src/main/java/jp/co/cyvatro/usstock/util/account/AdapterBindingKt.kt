package jp.co.cyvatro.usstock.util.account

import androidx.databinding.k
import androidx.databinding.l
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards each list change to the matching RecyclerView notification, so rows animate without a
 * full rebind.
 */
fun <T> k<T>.init(adapter: RecyclerView.Adapter<*>) {
    this.b(object : l.a<l<String>>() {
        override fun a(sender: l<String>?) {
            adapter.notifyDataSetChanged()
        }

        override fun b(sender: l<String>?, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun c(sender: l<String>?, positionStart: Int, itemCount: Int) {
            // If the removal leaves the list empty, the whole adapter is refreshed instead of
            // notifying a range removal.
            if (sender!!.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }

        override fun a(sender: l<String>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun a(sender: l<String>?, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeChanged(positionStart, itemCount)
        }
    })
}
