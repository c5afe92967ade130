/*
 * Holds the header fields shared by server replies and turns the raw status string into a
 * ResultStatus by comparing it with each entry's rawValue. getResultStatus returns null when
 * status is null or matches none of the four codes.
 */
package jp.co.cyvatro.usstock.base.model

import app.chart.canvas.RawValueHolder

open class ResponseHeader {
    /** ステータス */
    var status: String? = null

    /** タイムスタンプ */
    var timestamp: String? = null

    /** メッセージ */
    var message: String? = null

    /** 応答先タグの名称 */
    var replyTagName: String? = null

    /**
     * ステータスEnum
     */
    enum class ResultStatus(override val rawValue: String) : RawValueHolder {
        SUCCESS("0"), // 処理成功
        APPLICATION_ERROR("1"), // アプリケーションエラー
        SYSTEM_ERROR("2"), // システムエラー
        SESSION_ERROR("3"); // セッションエラー
    }

    /**
     * ResultStatusを返す
     */
    fun getResultStatus() = ResultStatus.values().firstOrNull { it.rawValue == this.status }

}
