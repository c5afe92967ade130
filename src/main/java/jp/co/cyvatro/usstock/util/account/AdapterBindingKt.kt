/*
 * Keeps a RecyclerView adapter in step with an ObservableArrayList by registering a callback that
 * forwards each list change as the matching adapter notification, so later edits refresh rows
 * without manual notify calls.
 */
package jp.co.cyvatro.usstock.util.account

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

fun <T> ObservableArrayList<T>.init(adapter: RecyclerView.Adapter<*>) {
    // The callback is never removed, so calling init twice on one list registers two callbacks and
    // every change is notified twice.
    this.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>?) {
            adapter.notifyDataSetChanged()
        }

        override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            // A removal that empties the list gets a full refresh instead of a range removal.
            if (sender!!.isEmpty()) {
                adapter.notifyDataSetChanged()
            } else {
                adapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }

        override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            adapter.notifyItemRangeChanged(positionStart, itemCount)
        }
    })
}
