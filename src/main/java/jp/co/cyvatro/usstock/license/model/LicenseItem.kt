/*
 * Holds a license entry's title and key string, with value equality on both fields so equal
 * entries match in lists and hash-based sets.
 */
package jp.co.cyvatro.usstock.license.model

/**
 * ライセンス情報
 *
 */
class LicenseItem constructor(val title: String, val url: String) {

    override fun equals(o: Any?): Boolean {
        return (this === o) || ((o is LicenseItem) && (title == o.title) && (url == o.url))
    }

    override fun hashCode(): Int {
        return title.hashCode() * 31 + url.hashCode()
    }

    override fun toString(): String {
        return "LicenseItemBean(title=$title, url=$url)"
    }
}
