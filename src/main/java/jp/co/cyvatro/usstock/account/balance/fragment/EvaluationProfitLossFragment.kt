/*
 * Holds seven string values of a GraphQL fragment and converts them to and from Apollo's response
 * reader and writer. The companion's `fields` array is shared by both directions. `invoke` reads
 * each value and `marshal` writes each value at the same index, so the array order, the
 * constructor properties and the fragment selection must stay aligned. Every value except
 * `__typename` may be null.
 */
package jp.co.cyvatro.usstock.account.balance.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class EvaluationProfitLossFragment(
  val __typename: String,
  val frnEvaluationAmount: String?,
  val frnEvaluationProfitLoss: String?,
  val evaluationAmount: String?,
  val evaluationProfitLoss: String?,
  val evaluationProfitLossPercent: String?,
  val frnEvaluationProfitLossPercent: String?
) {
  /**
   * Each call returns a new marshaller that captures this instance and writes every property
   * against its matching `fields` entry, index 0 through 6, in declaration order.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], frnEvaluationAmount)
      writer.writeString(fields[2], frnEvaluationProfitLoss)
      writer.writeString(fields[3], evaluationAmount)
      writer.writeString(fields[4], evaluationProfitLoss)
      writer.writeString(fields[5], evaluationProfitLossPercent)
      writer.writeString(fields[6], frnEvaluationProfitLossPercent)
    }
  }

  /**
   * Lists the same seven properties in constructor order, so the output tracks the `fields` layout
   * one to one.
   */
  override fun toString(): String {
    return "EvaluationProfitLossFragment(" +
        "__typename=$__typename, " +
        "frnEvaluationAmount=$frnEvaluationAmount, " +
        "frnEvaluationProfitLoss=$frnEvaluationProfitLoss, " +
        "evaluationAmount=$evaluationAmount, " +
        "evaluationProfitLoss=$evaluationProfitLoss, " +
        "evaluationProfitLossPercent=$evaluationProfitLossPercent, " +
        "frnEvaluationProfitLossPercent=$frnEvaluationProfitLossPercent)"
  }

  companion object {
    /**
     * Fragment text on `common_resources_EvaluationProfitLoss` selecting the same seven fields in
     * the same order as `fields`.
     */
    private const val QUERY_DOCUMENT: String = "fragment EvaluationProfitLossFragment on common_resources_EvaluationProfitLoss {\n"+
        "  __typename\n"+
        "  frnEvaluationAmount\n"+
        "  frnEvaluationProfitLoss\n"+
        "  evaluationAmount\n"+
        "  evaluationProfitLoss\n"+
        "  evaluationProfitLossPercent\n"+
        "  frnEvaluationProfitLossPercent\n"+
        "}"

    /**
     * Each entry gives response name, field name, no arguments, an optional flag and no
     * conditions. Only `__typename` is marked non-optional (false); the other six are true,
     * matching their `String?` properties.
     */
    val fields: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("frnEvaluationAmount", "frnEvaluationAmount", null, true, null),
        ResponseField.forString("frnEvaluationProfitLoss", "frnEvaluationProfitLoss", null, true, null),
        ResponseField.forString("evaluationAmount", "evaluationAmount", null, true, null),
        ResponseField.forString("evaluationProfitLoss", "evaluationProfitLoss", null, true, null),
        ResponseField.forString("evaluationProfitLossPercent", "evaluationProfitLossPercent", null, true, null),
        ResponseField.forString("frnEvaluationProfitLossPercent", "frnEvaluationProfitLossPercent", null, true, null)
        )

    operator fun invoke(reader: ResponseReader): EvaluationProfitLossFragment {
      // The `!!` throws a NullPointerException if the response lacks `__typename`, enforcing the
      // non-optional flag set in `fields`.
      val __typename = reader.readString(fields[0])!!
      val frnEvaluationAmount = reader.readString(fields[1])
      val frnEvaluationProfitLoss = reader.readString(fields[2])
      val evaluationAmount = reader.readString(fields[3])
      val evaluationProfitLoss = reader.readString(fields[4])
      val evaluationProfitLossPercent = reader.readString(fields[5])
      val frnEvaluationProfitLossPercent = reader.readString(fields[6])
      // Named arguments bind each read value to its property, so reordering the constructor cannot
      // silently swap values.
      return EvaluationProfitLossFragment(__typename = __typename,frnEvaluationAmount = frnEvaluationAmount,frnEvaluationProfitLoss = frnEvaluationProfitLoss,evaluationAmount = evaluationAmount,evaluationProfitLoss = evaluationProfitLoss,evaluationProfitLossPercent = evaluationProfitLossPercent,frnEvaluationProfitLossPercent = frnEvaluationProfitLossPercent)
    }
  }
}
