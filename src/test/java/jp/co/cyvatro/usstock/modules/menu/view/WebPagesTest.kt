package jp.co.cyvatro.usstock.modules.menu.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.cyvatro.fstock.R
import jp.co.cyvatro.usstock.enums.MainPage
import jp.co.cyvatro.usstock.modules.MainScreens.all
import jp.co.cyvatro.usstock.modules.MainScreens.texts
import jp.co.cyvatro.usstock.modules.main.view.MainActivity
import jp.co.cyvatro.usstock.modules.market.view.PDFActivity
import jp.co.cyvatro.usstock.trade.LoggedInSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's web pages: the menu's licence list opens a licence's local page; a web page the app opens
 * gets the bridge script, and the page's bridge calls set the screen's title and open a PDF.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun webView(root: View) = root.all().filterIsInstance<WebView>().single()

    private fun tapRow(list: RecyclerView, row: Int) {
        list.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
        list.layout(0, 0, 600, list.measuredHeight)
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    /** What a page's `window.AppWebViewBridge.<action>(params)` navigates to (AppWebViewBridge.js: each parameter encoded twice). */
    private fun bridgeCall(action: String, vararg params: String) =
        "sbifstock://$action?" + params.joinToString("&") { Uri.encode(Uri.encode(it)) }

    @Test
    fun menuLicenceOpensTheLicencePage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.mainTabs)!!.getTabAt(MainPage.PAGE_MENU.ordinal)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.licenseItem)!!.performClick()
        val listIntent = shadowOf(main).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, listIntent.component!!.className)
        // the menu logs the licence screen to analytics
        val logged = FirebaseAnalytics.getInstance(app).events.last()
        assertEquals("smapp:fstockus:others:n:license_opensource", logged.second.getString("screenName"))

        val licences = Robolectric.buildActivity(LicenseActivity::class.java, listIntent).setup().get()
        val list = licences.findViewById<RecyclerView>(R.id.license_rv)!!
        assertEquals(9, list.adapter!!.itemCount)
        tapRow(list, 0)
        val pageIntent = shadowOf(licences).nextStartedActivity
        assertEquals(WebViewLoadLocalFileActivity::class.java.name, pageIntent.component!!.className)

        val page = Robolectric.buildActivity(WebViewLoadLocalFileActivity::class.java, pageIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(page.window.decorView)
        assertEquals("file:///android_asset/okhttp.html", shadowOf(web).lastLoadedUrl)
        assertTrue(texts(page.window.decorView).contains(app.getString(R.string.txt_menu_license_okhttp)))
        app.assets.open("okhttp.html").close()
    }

    @Test
    fun webPageBridgeSetsTheTitleAndOpensAPdf() {
        val url = LoggedInSession.server.baseUrl() + "/info.html"
        val host = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        WebViewLoadURLActivity.start(host, url)
        val screen = Robolectric.buildActivity(WebViewLoadURLActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(screen.window.decorView)
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // the page has loaded: the app hands it the bridge script
        shadowOf(web).webViewClient.onPageFinished(web, url)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("AppWebViewBridge"))

        // the page calls the bridge: the link is kept from the web view and acted on
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, bridgeCall("setWebViewTitle", "News 12")))
        assertTrue(texts(screen.window.decorView).contains("News(12件)"))

        // a document host on this machine; the viewer downloads the document the page named
        val fetched = CountDownLatch(1)
        val documents = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        documents.createContext("/report.pdf") { exchange ->
            val body = ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n" +
                "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
            fetched.countDown()
        }
        documents.start()
        try {
            val pdf = "http://127.0.0.1:${documents.address.port}/report.pdf"
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, bridgeCall("showPdf", pdf, "Annual report")))
            val pdfIntent: Intent = shadowOf(app).nextStartedActivity
            assertEquals(PDFActivity::class.java.name, pdfIntent.component!!.className)
            val viewer = Robolectric.buildActivity(PDFActivity::class.java, pdfIntent).setup().get()
            assertTrue(texts(viewer.window.decorView).contains("Annual report"))
            // the fetched document is shown: its loading ends on the first of its two pages
            LoggedInSession.idleUntil { fetched.count == 0L && texts(viewer.window.decorView).contains("1/2") }
            assertEquals(false, viewer.viewModel.progressLoadingFlag.value)
            // scrolled to its end, the label counts the last page
            (viewer.findViewById<ViewGroup>(R.id.pdfView)!!.getChildAt(0)).scrollTo(0, 100_000)
            LoggedInSession.idleUntil { texts(viewer.window.decorView).contains("2/2") }
            // a link that is no PDF says the document could not be loaded
            val failed = Robolectric.buildActivity(PDFActivity::class.java, Intent(pdfIntent).putExtra("MARKET_REPORT_PDF_URL", url)).setup().get()
            LoggedInSession.idleUntil { texts(failed.window.decorView).contains(app.getString(R.string.pdf_load_failed)) }
        } finally {
            documents.stop(0)
        }
    }
}
