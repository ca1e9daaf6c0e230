package app.sparse

/*
 * Ten int slots with a bit mask recording which slots have been set.
 * Some getters fall back to a fixed default while their slot is unset:
 *  - slot 1 -> -1
 *  - slot 4 -> Int.MAX_VALUE
 *  - slot 5 -> caller-supplied default
 *  - slot 7 -> 65535
 */
class PresenceArray {
    private var presentMask = 0
    private val values = IntArray(10)

    /**
     * Reads the raw slot without checking presence, so an unset slot reads 0, and an index outside
     * 0..9 throws.
     */
    operator fun get(i: Int): Int = values[i]

    fun getSlot1(): Int = if (has(1)) values[1] else -1
    fun getSlot7(): Int = if (has(7)) values[7] else 65535
    fun getSlot4(): Int = if (has(4)) values[4] else Int.MAX_VALUE
    fun getSlot5OrDefault(default: Int): Int = if (has(5)) values[5] else default

    // Out-of-range indices are ignored.
    operator fun set(i: Int, v: Int): PresenceArray {
        if (i >= 0 && i < values.size) {
            presentMask = presentMask or (1 shl i)
            values[i] = v
        }
        return this
    }

    fun has(i: Int): Boolean = ((presentMask shr i) and 1) == 1
    /**
     * Counts set slots, not capacity; setting the same slot twice still counts once.
     */
    fun size(): Int = Integer.bitCount(presentMask)

    fun putAll(other: PresenceArray) {
        for (i in 0 until values.size) {
            // Copies only slots set in other; every other slot here keeps its value and presence.
            if (other.has(i)) this[i] = other[i]
        }
    }

    companion object
}
