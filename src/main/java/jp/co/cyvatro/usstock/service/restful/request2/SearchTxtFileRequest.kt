/*
 * Fetches a notice file from ServerUrls.noticeUrl and parses it leniently into a
 * SearchTxtFileResponse. Every parsed response is accepted and onResult is empty, so this class
 * shows no UI for any failure.
 */
package jp.co.cyvatro.usstock.service.restful.request2

import android.annotation.SuppressLint
import app.http.task.HttpTask.ResponseInfo
import app.http.task.TaskException
import app.util2.JsonUtil
import jp.co.cyvatro.usstock.config.ServerUrls
import jp.co.cyvatro.usstock.service.restful.response.SearchTxtFileResponse
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.reflect.KClass

class SearchTxtFileRequest : SyncRequest<SearchTxtFileResponse>() {

   override val baseUrl: String get() {
       return ServerUrls.noticeUrl
   }

   override val path: String get() {
       // The query is the current time to the second, so the URL changes each second. The pattern
       // is formatted with the default locale.
       @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("yyyyMMddHHmmss")
       return "?" + format.format(Date())
   }

   override val typeReference: KClass<SearchTxtFileResponse> = SearchTxtFileResponse::class

   public override fun parse(value: String): SearchTxtFileResponse {
       return JsonUtil.fromJsonLenient<SearchTxtFileResponse>(value, typeReference)
   }

   public override fun onResult(
       type: TaskException,
       response: SearchTxtFileResponse?,
       info: ResponseInfo
   ) {
   }

   public override fun validate(response: SearchTxtFileResponse): Boolean {
       return true
   }
}
