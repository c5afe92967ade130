/*
 * Repository with no members of its own; it only extends BaseRepository.
 */
package jp.co.cyvatro.usstock.repository

class PlaceholderRepository : BaseRepository()
