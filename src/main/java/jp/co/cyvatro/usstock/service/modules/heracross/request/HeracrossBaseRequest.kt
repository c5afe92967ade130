/*
 * Open, empty base type that the request classes extend as their common supertype.
 */
package jp.co.cyvatro.usstock.service.modules.heracross.request

open class HeracrossBaseRequest
