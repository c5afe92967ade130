package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.EvaluationProfitLossFragment

/**
 * Function-object form of EvaluationProfitLossFragment.invoke, for APIs that expect a reader lambda.
 */
internal object StockOrderReader : (ResponseReader) -> EvaluationProfitLossFragment {
    override fun invoke(reader: ResponseReader): EvaluationProfitLossFragment
        = EvaluationProfitLossFragment.invoke(reader)
}
