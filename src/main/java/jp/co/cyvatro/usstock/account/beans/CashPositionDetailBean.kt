package jp.co.cyvatro.usstock.account.beans

import jp.co.cyvatro.usstock.graphql.input.AccountType2
import jp.co.cyvatro.usstock.graphql.input.TradingStatus
import jp.co.cyvatro.usstock.util.account.formatWithPattern
import jp.co.cyvatro.usstock.view.stockheader.model.StockHeader

/**
 * 現金建玉 詳細画面のパラメータクラス
 */
data class CashPositionDetailBean(
  val listedSecuritiesStatus: String? = TradingStatus.UNKNOWN__.rawValue,
  val headerStockInfo: StockHeader? = null,
  var specificAccountCode: String = AccountType2.UNKNOWN__.rawValue,
  var specificAccountString: String? = "-",
  val securitiesQuantity: String? = "-",
  val sellFixedOrderQuantity: String? = "-",
  val frnAcquisitionPrice: String? = "-",
  val acquisitionPrice: String? = "-",
  val frnAcquisitionAmount: String? = "-",
  val acquisitionAmount: String? = "-",
  val frnEvaluationAmount: String? = "-",
  val evaluationAmount: String? = "-",
  var frnEvaluationProfitLoss: String? = "-",
  var evaluationProfitLoss: String? = "-",
  var evaluationProfitLossPercent: String? = "-",
  var frnEvaluationProfitLossPercent: String? = "-",
  val rateDatetime: String? = "".formatWithPattern("yyyy/MM/dd HH:mm"),
  val exchangeRate: String? = "-",
  var exchangeString: String? = "-",
  val isEtf: Boolean = false,
  val checkJrNisaOpened: Boolean = false,
  val directionColor: Int,
  val frnDirectionColor: Int
)
