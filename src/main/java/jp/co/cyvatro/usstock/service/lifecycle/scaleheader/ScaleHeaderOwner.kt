/*
 * Marker interface with no members of its own, and ScaleHeaderHandler keeps only owners that
 * implement it.
 */
package jp.co.cyvatro.usstock.service.lifecycle.scaleheader

import jp.co.cyvatro.usstock.service.lifecycle.screen.ScreenOwner

interface ScaleHeaderOwner : ScreenOwner
