/*
 * Displays a PDF fetched from a URL passed in the intent, under a header whose close button
 * finishes the screen and whose download button opens the URL in a web view. onPreInit copies the
 * URL and title into the view model's requestInfo, and onPostInit starts loadDocument. The stream
 * the view model publishes is handed to the PDF view in renderPdf. progressLoadingFlag marks a
 * load in progress; the error and load callbacks, a null stream and onDestroy all clear it.
 */
package jp.co.cyvatro.usstock.modules.market.view

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import java.io.InputStream
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.base.BaseAnimatedActivity
import jp.co.cyvatro.usstock.databinding.PdfDetailBinding
import jp.co.cyvatro.usstock.history.viewmodel.DocumentViewModel
import jp.co.cyvatro.usstock.util.AppNavigator
import jp.co.cyvatro.usstock.view.click.DebouncedClickListener

class PDFActivity : BaseAnimatedActivity<PdfDetailBinding, DocumentViewModel>() {


    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity context. A null url leads
         * onPostInit to skip loading.
         */
        fun start(context: Context, url: String?, title: String) {
            val intent = Intent(context, PDFActivity::class.java)
            intent.putExtra("MARKET_REPORT_PDF_URL", url)
            intent.putExtra("MARKET_REPORT_PDF_TITLE", title)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<DocumentViewModel> =
        DocumentViewModel::class.java

    override fun getLayoutId(): Int =
        jp.co.cyvatro.fstock.R.layout.activity_pdf

    override fun getBindingVariableId(): Int =
        84

    override fun onPreInit() {
        super.onPreInit()
        viewModel.requestInfo.url = intent.getStringExtra("MARKET_REPORT_PDF_URL")
        viewModel.requestInfo.fileName = intent.getStringExtra("MARKET_REPORT_PDF_TITLE")
    }

    // Loads the document only for an http(s) address
    override fun onPostInit() {
        super.onPostInit()
        // A null URL becomes empty, which takes the no-load branch.
        val requestUrl = viewModel.requestInfo.url ?: ""
        if (requestUrl.isNullOrBlank() || false == requestUrl.startsWith("http")) {
            viewModel.showProgress()
        } else {
            // The flag is set before the request, so it is already true when the stream observer
            // or the PDF callbacks clear it.
            viewModel.progressLoadingFlag.value = true
            viewModel.loadDocument(requestUrl)
        }
    }

    override fun initData() {
        // A null stream clears the flag without rendering anything.
        viewModel.streamHolder.stream.observe(this, Observer {
            if (null == it) {
                viewModel.progressLoadingFlag.value = false
                viewModel.showProgress()
            } else {
                renderPdf(it)
            }
        })
    }

    override fun initView() {
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, cancelling any pending document load and clearing the
        // loading flag.
        observeLoginRefresh()
    }

    private fun renderPdf(data: InputStream) {
        // Each callback is registered on the configurator before load(), which starts rendering.
        val configurator = binding.mPdfView.fromStream(data)
        configurator.onError(object : OnErrorListener {
            override fun onError(pdfErr: Throwable) {
                viewModel.progressLoadingFlag.value = false
                viewModel.showProgress()
            }

        })
        configurator.onPageChange(object : OnPageChangeListener {
            override fun onPageChanged(page: Int, total: Int) {
                // page is zero-based, so the first of 12 pages shows as 1/12.
                viewModel.loadingState.message.value = (page + 1).toString() + "/" + total
            }

        })
        configurator.onLoad(object : OnLoadCompleteListener {
            override fun loadComplete(page: Int) {
                viewModel.progressLoadingFlag.value = false
                viewModel.showError()
            }
        })
        // Pages not yet rendered are filled with this color, and 10 units of spacing separate the
        // pages.
        configurator.invalidPageColor(resources.getColor(R.color.hex_DDDCE6, null))
        configurator.spacing(10)
        configurator.load()
    }

    private fun observeViewModel() {
        val mHeader = binding.mHeader
        mHeader.backIv.setImageResource(R.drawable.selector_icon_close)
        mHeader.backIv.setOnClickListener(DebouncedClickListener {
            finishWithAnimation()
        })
        // The title comes from the intent's title extra and may be null.
        mHeader.titleTv.text = viewModel.requestInfo.fileName
        mHeader.attentionEmergencyIv.visibility = View.GONE
        mHeader.subTitleIv.visibility = View.GONE
        mHeader.attentionIv.visibility = View.GONE
        // The refresh slot shows the download icon. A blank or null URL makes the tap do nothing;
        // otherwise the URL opens through AppNavigator.openWebView.
        mHeader.refreshIv.setImageResource(R.drawable.selector_pdf_download)
        mHeader.refreshIv.setOnClickListener(DebouncedClickListener {
            val requestUrl = viewModel.requestInfo.url
            if (requestUrl.isNullOrBlank()) {
                return@DebouncedClickListener
            }
            AppNavigator.openWebView(this@PDFActivity, requestUrl)
        })
    }

    private fun observeLoginRefresh() {
        viewModel.cancelLoad()
        viewModel.progressLoadingFlag.value = false
    }


}
