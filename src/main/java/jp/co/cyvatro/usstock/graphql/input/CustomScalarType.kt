/*
 * Declares the two custom GraphQL scalars, giving each its schema type name and the Kotlin class
 * its values map to.
 */
package jp.co.cyvatro.usstock.graphql.input

import com.apollographql.apollo.api.ScalarType

enum class CustomScalarType : ScalarType {
  ID {
    override fun typeName(): String = "ID"
    override fun className(): String = "kotlin.String"
  },
  LONG {
    override fun typeName(): String = "Long"
    override fun className(): String = "kotlin.Any"
  }
}
