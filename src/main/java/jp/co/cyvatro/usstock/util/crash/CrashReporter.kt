/*
 * Handles an uncaught exception by building a text report and writing it to a new ".log" file in
 * CrashLogManager.crashDir, then sending it to Logger.error. The report holds the device brand,
 * model and OS version, the class names from ActivityStack and the stack trace. Any exception
 * raised while reporting is logged and swallowed. In every case the previously installed handler
 * is called on a Timer thread two seconds later, with the same thread and exception; when there
 * was none, nothing follows the report.
 */
package jp.co.cyvatro.usstock.util.crash

import app.util2.DeviceInfo
import app.util2.Logger
import jp.co.cyvatro.usstock.util.ActivityStack
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * クラッシュ発生時に処理をフックし、スタックトレースをファイルとログに出力してから元のハンドラに処理を渡す
 */
class CrashReporter(private val previousHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    /**
     * 元のハンドラを呼び出すまでの待ち時間(ミリ秒)
     */
    private val delayMillis: Long = 2000L

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            val report = buildReport(exception)
            writeCrashFile(report)
            logSysError(report)
        } catch (e: Exception) {
            e.message?.let { Logger.error("report2Server error", it) }
        } finally {
            // Being in finally, the previous handler is scheduled even when building or writing
            // the report failed.
            val handler = Timer()
            handler.schedule(object : TimerTask() {
                override fun run() {
                    previousHandler?.uncaughtException(thread, exception)
                }
            }, delayMillis)
        }
    }

    /**
     * システム情報、画面の遷移履歴、スタックトレースをまとめたレポートを作成
     *
     * @param e 発生した例外
     * @return レポート文字列
     */
    private fun buildReport(e: Throwable): String {
        var report = ""
        report += "${DeviceInfo.getBrand()} ${DeviceInfo.getModel()} Android ${DeviceInfo.getOsVersion()}\n"

        val path = StringBuffer()
        val activityStack = ActivityStack.activities
        // Popping drains ActivityStack.activities, so it is empty afterwards. Names are joined
        // with no separator in pop order, and cleared references are skipped.
        while (activityStack.size > 0) {
            val ref = activityStack.pop()
            val activity = ref.get()
            if (activity != null) {
                path.append(activity.javaClass.name)
            }
        }

        report += "path:$path\n"

        val errors = StringWriter()
        val printWriter = PrintWriter(errors)
        // エラーログ
        e.printStackTrace(printWriter)
        report += errors.toString()
        return report
    }

    private fun writeCrashFile(report: String) {
        val sdf =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val unixTime = System.currentTimeMillis()
        val currentDateTime = sdf.format(Date())
        // The name is the formatted time plus epoch millis, with the ".log" extension that
        // CrashLogManager's clean-up keeps count of. The pattern puts
        // a space and colons into it.
        val logFilename = "crash-$currentDateTime-${unixTime}.log"

        val folder = CrashLogManager.crashDir
        // With no folder, no file is written, and logSysError is also skipped for this report.
        if (folder.isNullOrEmpty()) return
        val dir = File(folder)
        if (!dir.exists()) {
            // mkdirs creates the crash folder and any missing parents on the first crash.
            dir.mkdirs()
        }
        // The FileWriter is opened outside the try, so an error opening it reaches
        // uncaughtException's catch instead of the local one.
        val writer = BufferedWriter(FileWriter(folder + File.separator + logFilename))
        try {
            writer.write(logFilename)
            writer.write("\n")
            writer.write(report)
        } catch (e: Exception) {
            Logger.error("error write", e.message.toString())
        } finally {
            try {
                writer.flush()
                writer.close()
            } catch (e: Exception) {
                Logger.error("writer close", "can close writer")
            }
        }
    }

    private fun logSysError(report: String) {
        Logger.error("crash syserror", report)
    }
}
