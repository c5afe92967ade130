/*
 * Holds a PlaceholderRepository that MigrationProvider.getOrCreate creates lazily, on first access
 * to service, through the ServiceProvider function object.
 */
package jp.co.cyvatro.usstock.item.loader

import jp.co.cyvatro.usstock.realm.MigrationProvider
import jp.co.cyvatro.usstock.repository.PlaceholderRepository

class ServiceHolder {
  private val service by lazy(ServiceProvider)

  private object ServiceProvider : () -> PlaceholderRepository? {
    override fun invoke() = MigrationProvider.getOrCreate(PlaceholderRepository::class.java)
  }
}
