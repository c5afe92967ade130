package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.EvaluationProfitLossFragment

/**
 * Passes the reader unchanged to EvaluationProfitLossFragment.invoke; a stateless singleton usable
 * as a mapper function.
 */
internal object StockOrderDetailReader : (ResponseReader) -> EvaluationProfitLossFragment {
    override fun invoke(reader: ResponseReader): EvaluationProfitLossFragment
        = EvaluationProfitLossFragment.invoke(reader)
}
