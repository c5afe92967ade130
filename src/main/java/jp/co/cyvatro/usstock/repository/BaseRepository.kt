/*
 * Empty abstract supertype shared by the repository classes in these files.
 */
package jp.co.cyvatro.usstock.repository

abstract class BaseRepository
