package jp.co.cyvatro.usstock.graphql.input

/**
 * GraphQL enum of countries (common_enums_CountryEnum_Country), the same values as the BFF's.
 */
typealias CountryCode = jp.co.cyvatro.usstock.searchduration.input.CountryCode
