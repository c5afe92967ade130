/*
 * Initializer for AppCacheStore's lazy session service, a PreferenceRepository from
 * MigrationProvider.getOrCreate whose token backs the service session id.
 */
package jp.co.cyvatro.usstock.util

import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.PreferenceRepository

internal object SessionServiceProvider : () -> PreferenceRepository? {
    override fun invoke(): PreferenceRepository? {
        return MigrationProvider.getOrCreate(PreferenceRepository::class.java)
    }
}
