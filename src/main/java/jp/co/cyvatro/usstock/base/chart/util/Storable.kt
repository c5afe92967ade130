/*
 * A marker interface with no members; it only limits which types FileStore and SerializedFileStore
 * can hold.
 */
package jp.co.cyvatro.usstock.base.chart.util

interface Storable
