/*
 * When run, closes the response held in a ResponseInfo, and does nothing if there is none.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import app.http.task.HttpTask.ResponseInfo

internal class ResponseCloser(private val info: ResponseInfo) : Runnable {

    override fun run() {
        val response = info.response ?: return
        response.close()
    }
}
