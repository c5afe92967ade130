/*
 * Runs posted tasks one by one on a lazily started background HandlerThread and quits that thread
 * once its queue drains. post and the quit check lock the same monitor, so a new post either
 * prevents the quit or starts a fresh thread.
 */
package com.renlazo.push.api

import android.os.Handler
import android.os.HandlerThread

class BitsPushQueue {
    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    @Synchronized
    fun post(r: Runnable) {
        if (thread == null || handler == null) {
            thread = HandlerThread("BITS-PUSH-API-WORKER").also {
                it.start()
                handler = Handler(it.looper)
            }
        }
        handler?.post(r)
        // Stops the worker thread once no more work is queued
        handler?.post(object : Runnable {
            override fun run() {
                synchronized(this@BitsPushQueue) {
                    // Runnables queued through post carry message code 0, so this is true while
                    // any later task or check is still waiting.
                    if (handler != null && !handler!!.hasMessages(0)) {
                        thread!!.quit()
                        thread = null
                        handler = null
                    }
                }
            }
        })
    }
}
