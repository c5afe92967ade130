/*
 * Holds the optional conditions for narrowing news headlines (category, keyword, security code and
 * a from/to date range) and writes them as a GraphQL input object. Only defined fields are
 * emitted, so an absent condition leaves that key out entirely.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * ヘッドライン絞り込み条件
 */
data class HeadlineFilter(
    /**
     * ニュースカテゴリコード
     */
    val category: Input<ForeignStockCategory?> = Input.absent(),
    /**
     * ニュースキーワード
     */
    val keyword: Input<String?> = Input.absent(),
    /**
     * 銘柄コード
     */
    val securitiesCode: Input<String?> = Input.absent(),
    /**
     * 期間(From)
     */
    val fromDate: Input<String?> = Input.absent(),
    /**
     * 期間(To)
     */
    val toDate: Input<String?> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        if (category.defined) {
            // The category enum goes out as its rawValue string, and a defined null category
            // writes null.
            writer.writeString("category", category.value?.rawValue)
        }
        if (keyword.defined) {
            writer.writeString("keyword", keyword.value)
        }
        if (securitiesCode.defined) {
            writer.writeString("securitiesCode", securitiesCode.value)
        }
        if (fromDate.defined) {
            // Dates are passed through as plain strings with no parsing or format check, so the
            // caller must supply the format the server expects.
            writer.writeString("fromDate", fromDate.value)
        }
        if (toDate.defined) {
            writer.writeString("toDate", toDate.value)
        }
    }

    /**
     * The printed label is a schema type name that differs from this class name.
     */
    override fun toString(): String =
        "Input_information_news_HeadlineFilter(category=$category, keyword=$keyword, securitiesCode=$securitiesCode, fromDate=$fromDate, toDate=$toDate)"
}
