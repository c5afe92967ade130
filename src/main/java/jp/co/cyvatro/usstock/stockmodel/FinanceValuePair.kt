/*
 * Two mutable display strings, both a dash until assigned.
 */
package jp.co.cyvatro.usstock.stockmodel

class FinanceValuePair {
    var first = "-"
    var second = "-"
}
