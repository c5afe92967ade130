/*
 * Creates repository instances by reflection and caches them by class name, so repeated
 * getOrCreate calls for one class return the same object.
 */
package jp.co.cyvatro.usstock.realm

import androidx.annotation.RequiresApi
import jp.co.cyvatro.usstock.repository.BaseRepository

object MigrationProvider {

    private val migrationCache = HashMap<String, BaseRepository>()

    @RequiresApi(api = 19)
    private fun <T: BaseRepository> instantiate(clazz: Class<T>): T? {
        try {
            // Needs a public no-argument constructor; any failure is printed and yields null.
            return clazz.getConstructor().newInstance()
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @RequiresApi(api = 19)
    fun <T: BaseRepository> getOrCreate(clazz: Class<T>): T? {
        if (migrationCache.containsKey(clazz.name)) {
            return migrationCache[clazz.name] as T
        } else {
            val migration = instantiate(clazz)
            // Failed creations are not cached, so a later call tries again.
            migration?.let {
                migrationCache[clazz.name] = migration
            }
            return migration
        }
    }

}
