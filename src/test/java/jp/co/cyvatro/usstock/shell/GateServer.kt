package jp.co.cyvatro.usstock.shell

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * The start-up gate's own answers for one test: the message list, the app settings given here and
 * a maintenance notice at "maintenance" (the URL a Maintenance/message setting points to). The app
 * reads them from its secondary REST base, which the test points here; everything else stays on
 * the replacement server.
 */
class GateServer(private val settings: List<Triple<String, String, String>>, private val maintenance: String = "{}") {

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path.trimStart('/')
            val body = when (path) {
                "messages" -> """{"status":"0","latestMessageVersion":1,"messages":[]}"""
                "settings" -> """{"status":"0","appSettings":[""" + settings.joinToString(",") { (group, key, value) ->
                    """{"settingGroup":"$group","settingKey":"$key","settingValue":"$value","description":""}"""
                } + "]}"
                "maintenance" -> maintenance
                else -> null
            }
            val bytes = (body ?: "{}").toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
            ex.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun stop() = http.stop(0)
}
