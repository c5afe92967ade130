package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import jp.co.cyvatro.usstock.account.balance.fragment.ForeignStockFragment

/**
 * Function-value wrapper around ForeignStockFragment.invoke, for APIs that take a reader callback.
 */
internal object ForeignStockFragmentReader : Function1<ResponseReader, ForeignStockFragment> {
	override fun invoke(reader: ResponseReader): ForeignStockFragment = ForeignStockFragment.invoke(reader)
}
