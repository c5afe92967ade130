/*
 * Builds a URL from a template by fetching two values from InfoRepository on the IO dispatcher and
 * substituting them for placeholders. fetchUrl calls fetchTengun and then generateRsw. It returns
 * empty data with the errors of the first call that reports any. Otherwise buildUrl fills in the
 * %site%, %rsw% and %tengun% tokens.
 */
package jp.co.cyvatro.usstock.item.url

import java.net.URLEncoder
import jp.co.cyvatro.usstock.base.model.ApiResult
import jp.co.cyvatro.usstock.info.InfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UrlBuilder {

  /**
   * URLを生成する
   */
  suspend fun fetchUrl(zenbuKabuUrl: String): ApiResult<String> = withContext(Dispatchers.IO) {
    val profile = InfoRepository.fetchTengun()
    when {
      // Only a non-empty errors list stops here, and a null or empty list continues even if data
      // is null.
      profile.errors?.isNotEmpty() == true -> {
        return@withContext ApiResult(data = "", errors = profile.errors, error = profile.error)
      }
    }
    val company = InfoRepository.generateRsw()
    return@withContext when {
      company.errors?.isNotEmpty() == true -> {
        ApiResult(data = "", errors = company.errors, error = company.error)
      }
      else -> {
        val tengun = profile.data?.getTengun?.tengun
        val site = profile.data?.getTengun?.site
        val rsw = company.data?.generateRsw?.rsw
        // buildUrl replaces missing values with empty strings, or with "www" for site.
        val data: String = buildUrl(tengun, site, rsw, zenbuKabuUrl)
        ApiResult(data = data, errors = company.errors, error = company.error)
      }
    }
  }

  private fun buildUrl(
      tengun: String?,
      site: String?,
      rsw: String?,
      zenbuKabuUrl: String): String {
    var encodeRsw: String? = rsw
    try {
      // If encoding throws, for example on a null rsw, the unencoded value is kept and a null
      // becomes an empty string below.
      encodeRsw = URLEncoder.encode(rsw, "UTF-8")
    } catch (ignore: Exception) {
    }
    val newUrl = zenbuKabuUrl
        .replace("%site%",
            when {
              // A null or blank site falls back to "www", and every occurrence of each token is
              // replaced.
              site.isNullOrBlank() -> "www"
              else -> site
            })
        .replace("%rsw%", encodeRsw ?: "")
        .replace("%tengun%", tengun ?: "")
    return newUrl
  }
}
