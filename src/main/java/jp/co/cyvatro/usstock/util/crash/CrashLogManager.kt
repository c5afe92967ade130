/*
 * Installs CrashReporter as the process-wide uncaught exception handler, wrapping whatever handler
 * was set before, and then trims old crash logs in the background. Five seconds after
 * installHandler, a single-thread executor lists the ".log" files in the "crash" folder under the
 * app cache directory. It sorts them newest first by last-modified time and deletes every file
 * after the first MAX_LOG_COUNT. CrashReporter reads crashDir as well, so writing and pruning use
 * the same folder.
 */
package jp.co.cyvatro.usstock.util.crash

import app.context.AppContext as ContextHolder
import java.io.File
import java.io.FilenameFilter
import java.util.Arrays
import java.util.Comparator
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object CrashLogManager {
    /**
     * ログファイル数をこの数に制限する
     */
    private const val MAX_LOG_COUNT = 10

    /**
     * デフォルトのUncaughtExceptionHandlerの設定
     */
    fun installHandler() {
        var handler = Thread.getDefaultUncaughtExceptionHandler()
        // The type check keeps repeated installHandler calls from wrapping one CrashReporter
        // inside another.
        if (handler !is CrashReporter) {
            handler = CrashReporter(handler)
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // 古いクラッシュ情報を削除する場合は、別スレッドで実行する
        val executor = Executors.newSingleThreadScheduledExecutor()
        executor.schedule(CleanupTask(), 5, TimeUnit.SECONDS)
        // shutdown still lets the already scheduled clean-up run, then ends the thread; no further
        // tasks are accepted.
        executor.shutdown()
    }

    private class CleanupTask : Runnable {
        override fun run() {
            deleteOldLogs()
        }
    }

    /**
     * 古いログを削除する。
     */
    private fun deleteOldLogs() {
        val files = listLogFiles()
        val count = files.size
        // ログファイル数がMAX_LOG_COUNTを超えた場合に、古いファイルを順に削除する
        if (count > MAX_LOG_COUNT) {
            // Example: 13 files sorted newest first delete indices 10, 11 and 12, leaving the ten
            // newest.
            for (i in MAX_LOG_COUNT until count) {
                val file = File(files[i])
                file.delete()
            }
        }
    }

    /**
     * 新しい方(最終更新日付)が先となるようにログファイルの一覧を返す。
     *
     * @return ログファイルのフルパス一覧
     */
    private fun listLogFiles(): Array<String> {
        val path = crashDir
        // A null or empty path gives an empty array, so deleteOldLogs deletes nothing.
        if (path.isNullOrEmpty()) return arrayOf<String>()
        val list = File(path).list(LogFileFilter)
        for (i in list.indices) {
            // The filter yields bare names; the full path is needed by the comparator and by
            // File(files[i]) in deleteOldLogs.
            list[i] = path + File.separator + list[i]
        }
        Arrays.sort(list, NewestFirstComparator)
        return list
    }

    /**
     * 拡張子が.logのファイルのみ採用する
     */
    private object LogFileFilter : FilenameFilter {
        /**
         * ファイル採用ロジック
         */
        override fun accept(dir: File, name: String): Boolean {
            return name.endsWith(".log")
        }

    }

    /**
     * 新しい順にソートする
     */
    private object NewestFirstComparator : Comparator<String> {
        /**
         * ソートロジック
         */
        override fun compare(lhs: String, rhs: String): Int {
            val lhsLastModified = File(lhs).lastModified()
            val rhsLastModified = File(rhs).lastModified()
            // A larger, newer timestamp returns -1 so it sorts ahead.
            return if (lhsLastModified > rhsLastModified) {
                -1
            } else {
                1
            }
        }
    }

    /**
     * クラッシュログを格納するフォルダのパスを返す
     *
     * @return フォルダのフルパス
     */
    val crashDir: String?
        get() {
            val baseDir = ContextHolder.getContext()!!.cacheDir
            if (baseDir != null) {
                // The path is rebuilt on every read as the cache directory plus "/crash".
                return baseDir.absolutePath + File.separator + "crash"
            }
            return null
        }
}
