/*
 * Shows a focusable popup listing the given names with one marked selected, and reports the tapped
 * position to listener before dismissing. Creating it dims the host window to half alpha, and the
 * dismiss listener restores full alpha, so the context is expected to be an Activity. The content
 * view is inflated before setupRecycler looks up the RecyclerView inside it.
 */
package jp.co.cyvatro.usstock.view.pop

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.util2.DeviceInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseNoChildClickAdapter
import jp.co.cyvatro.usstock.util.defaultStyle
import jp.co.cyvatro.usstock.view.ClipPathDecoration
import jp.co.cyvatro.usstock.view.click.DebouncedItemClickListener

class EnvironmentSelectPopup(
    private var context: Context?,
    datas: List<String>,
    selectedIndex: Int
) :
    PopupWindow(context) {
    var listener: EnvironmentSelectListener? = null

    /**
     * selected is true only for the row whose index equals selectedIndex; an out-of-range
     * selectedIndex leaves every row false.
     */
    class EnvironmentItem(var name: String, var selected: Boolean?) {
    }

    private val items = ObservableArrayList<EnvironmentItem>()
    private val adapterLazy = lazy {
        // 85: data-binding variable id
        BaseNoChildClickAdapter<EnvironmentItem>(R.layout.item_list_environment_select_pop,
            items,
            85
        )
    }

    init {
        val margin = context?.resources?.getDimensionPixelSize(R.dimen.dimens_10dp) ?: 0
        // Seven tenths of the screen width less a 10dp margin, e.g. (1080 - 30) * 7 / 10 = 735 px.
        setWidth((DeviceInfo.getScreenWidth() - margin) * 7 / 10)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setOutsideTouchable(false)
        setFocusable(true)
        contentView =
            LayoutInflater.from(context).inflate(R.layout.pop_environment_select, null, false)
        contentView.setBackgroundColor(Color.TRANSPARENT)
        setupRecycler()
        // Dimming happens at construction, not when the popup is shown, and only dismiss undoes
        // it.
        setWindowAlpha(0.5f)
        setOnDismissListener(PopupWindow.OnDismissListener { setWindowAlpha(1f)})
        items.clear()
        for (i in datas.indices) {
            items.add(EnvironmentItem(datas[i], i == selectedIndex))
        }
    }

    private fun setupRecycler() {
        val rv = contentView.findViewById<RecyclerView>(R.id.environmentRv)!!

        rv.defaultStyle(adapter)
        rv.addItemDecoration(ClipPathDecoration(rv))

        adapter.setOnItemClickListener(
            DebouncedItemClickListener(BaseQuickAdapter.OnItemClickListener { _, _, position: Int ->
                listener?.onItemSelected(position)
                dismiss()
            })
        )
    }

    public override fun setBackgroundDrawable(background: Drawable?) {
        // Ignores the argument and uses the content view's background, which init set to
        // transparent.
        super.setBackgroundDrawable(contentView?.background)
    }

    /**
     * Casts the context to Activity, replaces the window background with a fixed color and sets
     * the window alpha; a null context skips all of it.
     */
    private fun setWindowAlpha(alpha: Float) {
        context?.let {
            val window: Window = (it as Activity).window
            val params: WindowManager.LayoutParams? = window.attributes
            val colorDrawable = ColorDrawable(ContextCompat.getColor(it, R.color.hex_0D0D0D))
            (context as Activity).window.setBackgroundDrawable(colorDrawable)
            params?.alpha = alpha
            (context as Activity).window.attributes = params
        }
    }

    private val adapter: BaseNoChildClickAdapter<EnvironmentItem>
        get() = adapterLazy.value

    interface EnvironmentSelectListener {
        fun onItemSelected(position: Int)
    }
}
