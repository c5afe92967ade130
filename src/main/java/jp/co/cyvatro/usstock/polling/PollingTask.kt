/*
 * Runs a repeating task on the main thread. startPolling(true) sets the polling flag and launches
 * a coroutine that calls poll. On success or on a retryable failure, the main-thread Handler
 * reposts pollRunnable after getIntervalMs, and pollRunnable calls startPolling() again while the
 * flag still holds. stopPolling clears the flag, removes every pending callback and cancels the
 * job, which ends the cycle. Subclasses supply poll and getName and may override the enabling,
 * restart, retry and error hooks, and the companion starts, stops and refreshes the shared pollers
 * together.
 */
package jp.co.cyvatro.usstock.polling

import android.os.Handler
import android.os.Looper
import app.util2.Logger
import jp.co.cyvatro.usstock.service.restful.RestServiceException
import jp.co.cyvatro.usstock.service.restful.dialog.DialogHelper
import jp.co.cyvatro.usstock.util.ForegroundTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Base polling abstraction with coroutine support.
 */
abstract class PollingTask {

    abstract fun getName(): String
    private var job: Job? = null
    private val autoStart: Boolean = true
    /**
     * Only startPolling(true) sets this flag. A call to startPolling() without force runs only
     * while the flag is already true.
     */
    private var polling: Boolean = false
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Reposts call startPolling without force, so a chain stops by itself once the flag is
     * cleared.
     */
    private var pollRunnable = Runnable {
        startPolling()
    }
    abstract suspend fun poll(scope: CoroutineScope)
    open fun getDetail(): String? = null
    open fun getIntervalMs(): Long = 10_000L
    open fun isAutoStart(): Boolean = autoStart
    fun isPolling() = polling

    open fun isEnabled() = true
    open fun isAutoRestart() = true
    open fun isRetryOnError() = true
    /**
     * Only a RestServiceException with a non-null error shows a dialog, and only if a
     * FragmentActivity is in the foreground. Other throwables, and any exception thrown while
     * showing the dialog, are dropped.
     */
    open fun handleError(throwable: Throwable?) {
        try {
            (throwable as? RestServiceException)?.error?.let {
                ForegroundTracker.getCurrentFragmentActivity()?.let { activity ->
                    DialogHelper.showAppErrorDialog(it, activity)
                }
            }
        } catch (e: Exception) {

        }

    }

    open fun release() {
        cancelPolling("release")
    }

    open fun cancelPolling(msg: String? = null) {
        stopPolling(msg)
    }

    fun postPoll(flag: Boolean) {
        handler.postDelayed(object: Runnable{
            override fun run() {
                startPolling(flag)
            }
        }, getIntervalMs())
    }
    
    private fun stopPolling(msg: String?) {
        if (polling) {
            logPolling("polling scope ${getName()}", "stop cause by $msg")
        }
        polling = false
        // Passing a null token removes both pollRunnable and any runnable queued by postPoll.
        handler.removeCallbacksAndMessages(null)
        job?.cancel()
        job = null
    }

    fun startPolling(force: Boolean = false) {
        // A disabled task returns with its flag untouched. If a pending repost made this call, no
        // new repost is queued, so the cycle ends.
        if (!isEnabled()) {
            return
        }

        if (force) {
            logPolling("polling ${getName()}", "force start")
            cancelPolling("forceStart")
            polling = true
        }
        
        if (!polling) {
            return
        }
        
        try {
            job = GlobalScope.launch(Dispatchers.Main) {
                supervisorScope {
                    // runCatching catches everything poll throws, including cancellation, so the
                    // when below decides the next step.
                    val result = runCatching { poll(this) }
                    when {
                        // A cancelled job schedules nothing, so calling stopPolling during a poll
                        // ends the cycle.
                        !isActive -> Unit
                        result.isSuccess -> {
                            if (isAutoRestart()) {
                                logPolling("polling scope success ${getName()}", "isPolling  ${getDetail() ?: ""}")
                                // The delay counts from the end of poll. For example, a poll
                                // taking 2 s with the 10_000 ms default starts the next poll 12 s
                                // after the previous one began.
                                handler.postDelayed(pollRunnable, getIntervalMs())
                            } else {
                                cancelPolling("not auto")
                            }
                        }
                        isRetryOnError() -> {
                            if (polling) {
                                handler.postDelayed(pollRunnable, getIntervalMs())
                            }
                        }
                        else -> handleError(result.exceptionOrNull())
                    }
                    result.exceptionOrNull()?.let {
                        logPolling("polling scope error ${getName()}", "${it.message}")
                    }
                }
            }
        } catch (e: Exception) {
            logPolling("polling error ${getName()}", "${e.message}")
        }
    }


    private fun logPolling(tag: String, msg: String) {
        if (isAutoStart()) {
            Logger.error(tag, msg)
        }
    }


    companion object {
        fun startAll() {
            // Only AttentionPolling is force-started, and the other four listed pollers are
            // stopped.
            AttentionPolling.getInstance().startPolling(true)
            PricePolling.getInstance().cancelPolling()
            RankingPolling.getInstance().cancelPolling()
            MajorIndexPolling.instance.cancelPolling()
            WatchListPolling.getInstance().cancelPolling()
        }

        fun stopAll() {
            AttentionPolling.getInstance().release()
            HashPolling.getSharedInstance().release()
            ChartHashPolling.getInstance().release()
            ChartPolling.getInstance().release()
            ChartComparePolling.getInstance().release()
            // Cancels every per-id chart poller and empties both its instance map and its LiveData
            // map.
            MultiChartPolling.clearAll()
            PricePolling.getInstance().release()
            MajorIndexPolling.instance.release()
            RankingPolling.getInstance().release()
            WatchListPolling.getInstance().release()
        }

        /**
         * Polls again at once every task that is running now (a manual refresh); stopped tasks
         * stay stopped.
         */
        fun restart() {
            (listOf(
                AttentionPolling.getInstance(), HashPolling.getSharedInstance(),
                ChartHashPolling.getInstance(), ChartPolling.getInstance(),
                ChartComparePolling.getInstance(), PricePolling.getInstance(),
                MajorIndexPolling.instance, RankingPolling.getInstance(),
                WatchListPolling.getInstance()
            ) + MultiChartPolling.getInstances().values)
                .filter { it.isPolling() }
                .forEach { it.startPolling(true) }
        }
    }
}
