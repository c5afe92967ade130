package jp.co.cyvatro.usstock.util

/**
 * CollectionUtils
 *
 */
 object CollectionUtils
{
    /**
     * 2つのコレクションの要素が等しいかチェックする。
     *
     * @param collection A collection.
     * @param collection2 A collection.
     *
     * @return the value of is same elel boolean.
     */
    fun <E> isSameElements(collection: Collection<E>?, collection2: Collection<E>?): Boolean {
        // Either collection being null returns false, even when both are null. Duplicate counts
        // are ignored: [a, a, b] and [a, b, b] are treated as equal.
        if (collection == null || collection2 == null)
        {
            return false
        }
        // #note size()が変わらないこと前提

        return collection.size == collection2.size &&
                collection.containsAll(collection2) &&
                collection2.containsAll(collection)
    }
}
