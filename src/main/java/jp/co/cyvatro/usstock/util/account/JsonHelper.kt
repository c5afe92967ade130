package jp.co.cyvatro.usstock.util.account

import app.util2.JsonUtil
import kotlin.reflect.KClass

/**
 * JSONヘルパー
 */
object JsonHelper {

  /**
   * JSON -> Entity
   */
  fun <T : Any>fromJson(clazz: KClass<T>): T = JsonUtil.fromJson2(jsonFileData, clazz)


  //// private ////

  // 空のJSON
  private const val jsonFileData = "{}"
}
