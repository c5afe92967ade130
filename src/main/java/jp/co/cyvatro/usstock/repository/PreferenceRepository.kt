/*
 * Reads and writes one nullable token string held by StoredValueRepository; setToken passes null
 * through unchanged.
 */
package jp.co.cyvatro.usstock.repository

import jp.co.cyvatro.usstock.realm.repo.StoredValueRepository

class PreferenceRepository : BaseRepository() {

    fun getToken(): String? {
        return StoredValueRepository.instance.storedValue
    }

    fun setToken(token: String?) {
        StoredValueRepository.instance.saveStoredValue(token)
    }
}
