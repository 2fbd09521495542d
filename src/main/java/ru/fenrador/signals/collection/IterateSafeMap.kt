package ru.fenrador.signals.collection

/**
 * Map kept in insertion order whose forEachValue stands changes made by the action: an entry
 * removed during the pass is skipped, one added during it waits for the next pass.
 */
class IterateSafeMap<K, V> {
    private val map = LinkedHashMap<K, V>()

    operator fun get(key: K): V? {
        return map[key]
    }

    /**
     * Setting an existing key keeps its first position in iteration order.
     */
    operator fun set(key: K, value: V) {
        map[key] = value
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

    fun clear() {
        map.clear()
    }

    fun size(): Int {
        return map.size
    }

    fun forEachValue(action: (V) -> Unit) {
        // Iterates a snapshot of the keys, so the action may add or remove entries without
        // breaking the loop.
        for (key in map.keys.toList()) {
            // Skips keys removed by an earlier action in this pass.
            if (map.containsKey(key)) action(map.getValue(key))
        }
    }
}
