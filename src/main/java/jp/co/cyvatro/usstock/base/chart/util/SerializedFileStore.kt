/*
 * Keeps one Storable value in memory, backed by a JSON file in the app's private file storage.
 * Construction loads the file at once: items is replaced only when the file has text, and
 * otherwise keeps the value passed in or the one built by default. save writes the current items
 * back. Both reading and writing reach the file through the context from ContextHolder.
 */
package jp.co.cyvatro.usstock.base.chart.util

import android.content.Context
import app.ContextHolder
import app.ext.isNotEmpty
import app.util2.JsonUtil
import java.io.FileNotFoundException
import java.io.OutputStream
import java.io.PrintWriter
import kotlin.reflect.KClass

class SerializedFileStore<T : Storable>(
    private val classOfT: KClass<T>,

    override var filePath: String,
    override var items: T
) : FileStore<T> {

    /**
     * Starts from a default instance, so T needs a no-argument constructor or newInstance
     * throws.
     */
    constructor(classOfT: KClass<T>, filePath: String) :
            this(classOfT, filePath, classOfT.java.getDeclaredConstructor().newInstance())

    /**
     * The init block runs after the primary constructor has set items, so a loaded file overrides
     * the value passed in.
     */
    init {
        loadItems()
    }

    private fun loadItems() {
        try {
            val jsonText = ContextHolder.getContext()
                ?.openFileInput(filePath)?.bufferedReader()?.use { it.readText() }

            if (jsonText.isNotEmpty()) {
                items = JsonUtil.fromJson2(jsonText!!, classOfT)

            }
        } catch (e: FileNotFoundException) {
            //ファイルが存在しない場合、
            // items の要素が 0 のインスタンスを返す。
            // 値を取得したい場合必ず要素数を確認すること。
        }
    }

    /**
     * The JSON is built before the file is opened. MODE_PRIVATE replaces any existing contents
     * instead of appending. If opening or writing fails, including when the context is null and
     * the cast throws, the exception is printed and not rethrown.
     */
    override fun save() {
        //ファイルに保存する処理
        val jsonText = JsonUtil.toJson2(items)
        try {
            PrintWriter(
                ContextHolder.getContext()
                    ?.openFileOutput(filePath, Context.MODE_PRIVATE) as OutputStream
            ).use {
                it.print(jsonText)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
