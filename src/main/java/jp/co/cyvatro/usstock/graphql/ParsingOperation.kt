/*
 * Gives GraphQL operations default parse and request-body methods that are built on Apollo's own
 * helpers. Every parse overload ends up in the BufferedSource version with explicit adapters. That
 * version hands the stream, this operation and the adapters to SimpleOperationResponseParser.
 * Overloads that take no adapters pass ScalarTypeAdapters.DEFAULT.
 */
package jp.co.cyvatro.usstock.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The response parsing and default request bodies that Apollo 2.5's Operation asks of every
 * operation, answered by Apollo's own parser and body composer.
 */
interface ParsingOperation<D : Operation.Data, T, V : Operation.Variables> : Operation<D, T, V> {

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into an in-memory okio Buffer so the stream-based overload can read
   * them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<T> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<T> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<T> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The no-argument overload below routes here with the default adapters, so both overloads share
   * one composer call.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
}
