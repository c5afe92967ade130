/*
 * Describes a page of results as a GraphQL input object with seven optional fields, each written
 * only when defined. The two integers and four booleans use typed writers. totalCount goes through
 * the custom LONG scalar instead.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PageInput(
  val pageNum: Input<Int> = Input.absent(),
  val pageSize: Input<Int> = Input.absent(),
  val totalCount: Input<Any> = Input.absent(),
  val firstPage: Input<Boolean> = Input.absent(),
  val lastPage: Input<Boolean> = Input.absent(),
  val hasPreviousPage: Input<Boolean> = Input.absent(),
  val hasNextPage: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (pageNum.defined) {
      writer.writeInt("pageNum", pageNum.value)
    }
    if (pageSize.defined) {
      writer.writeInt("pageSize", pageSize.value)
    }
    if (totalCount.defined) {
      // totalCount is typed Any. The writer therefore relies on the handling registered for the
      // LONG custom scalar to turn the stored value into wire form.
      writer.writeCustom("totalCount", CustomScalarType.LONG, totalCount.value)
    }
    // The four boolean flags are written in declaration order, each only when defined. A partial
    // page description therefore sends just the flags that were set.
    if (firstPage.defined) {
      writer.writeBoolean("firstPage", firstPage.value)
    }
    if (lastPage.defined) {
      writer.writeBoolean("lastPage", lastPage.value)
    }
    if (hasPreviousPage.defined) {
      writer.writeBoolean("hasPreviousPage", hasPreviousPage.value)
    }
    if (hasNextPage.defined) {
      writer.writeBoolean("hasNextPage", hasNextPage.value)
    }
  }

  /**
   * The string shows each field's Input wrapper, including absent ones, rather than only the
   * values that would be written.
   */
  override fun toString(): String =
      "Input_aries_protobuf_Page(pageNum=$pageNum, pageSize=$pageSize, totalCount=$totalCount, firstPage=$firstPage" +
      ", lastPage=$lastPage, hasPreviousPage=$hasPreviousPage, hasNextPage=$hasNextPage)"
}
