/*
 * Initializer for AppCacheStore's lazy message repository, fetched through
 * MigrationProvider.getOrCreate; the lazy delegate keeps even a null result.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.MessageRepository

internal object MessageRepositoryProvider : () -> MessageRepository? {
    override fun invoke(): MessageRepository? {
        return MigrationProvider.getOrCreate(MessageRepository::class.java)
    }
}
