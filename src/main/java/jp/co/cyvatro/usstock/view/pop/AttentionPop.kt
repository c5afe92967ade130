/*
 * A half-screen popup that shows the current bulletin from AttentionPolling. It reads the live
 * data's value once while the content is built: the title goes into the popup header, and the body
 * is wrapped in an AttentionDetail and set on a view model bound to the layout. This popup does
 * not observe later bulletin changes.
 */
package jp.co.cyvatro.usstock.view.pop

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.App
import jp.co.cyvatro.usstock.attention.model.AttentionDetail
import jp.co.cyvatro.usstock.attention.viewmodel.AttentionDetailViewModel
import jp.co.cyvatro.usstock.base.HalfModePopup
import jp.co.cyvatro.usstock.databinding.SingleTextBinding2
import jp.co.cyvatro.usstock.polling.AttentionPolling

class AttentionPop(mContext: Context) : HalfModePopup(mContext) {

    /**
     * Each popup gets its own view model, built on App.scope.
     */
    private val viewModel: AttentionDetailViewModel = AttentionDetailViewModel(App.scope)

    init {
        initView()
    }

    override fun initContent() {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_attention, null, false)
        // The cast throws if the layout's generated binding is not SingleTextBinding2.
        with(binding as SingleTextBinding2) {
            setVariable(8, viewModel)
            val contentView = root
            addContentView(contentView)

            val value = AttentionPolling.getLiveData().value
            // If no bulletin has been received yet, neither the title nor the detail is set.
            if (value != null) {

                // A null title or body becomes an empty string, so the header and detail are still
                // set.
                val title = value.bulletinTitle ?: ""
                val body = value.bulletinBody ?: ""

                val attentionDetail = AttentionDetail(body)
                viewModel.attentionDetail.value = attentionDetail

                setTitle(title)

            }

        }

    }

    /**
     * Only delegates, so showing behaves as in HalfModePopup.
     */
    override fun showAtBottom() {
        super.showAtBottom()
    }

}
