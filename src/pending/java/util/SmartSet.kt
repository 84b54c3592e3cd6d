package util

import java.util.Collections

/**
 * `SmartSet` is an implementation of *set* data structure for cases
 * when the number of elements is usually small.
 *
 * When the first element is added to the set, the reference starts pointing to
 * the actual value of the element added.
 *
 * When second element is added, the reference starts pointing to a new array of elements
 * of two slots dimension. When more than two elements are added, each time the data structure
 * copies the array into a new bigger array, increasing capacity in one.
 *
 * When the fifth element is added, the data structure turns to use [java.util.LinkedHashSet] as a storage.
 */
@Suppress("UNCHECKED_CAST")
class SmartSet<T> : java.util.AbstractSet<T>() {
    private var count = 0

    /**
     * Holds null, the single element, an Array of 2 to 4 elements, or a LinkedHashSet from five
     * on; count alone tells which.
     */
    private var elements: Any? = null

    override val size: Int
        get() = count

    override fun iterator(): MutableIterator<T> =
        when (count) {
            0 -> Collections.emptySet<T>().iterator()
            1 -> SingleElementIterator(elements as T)
            in 2 until ARRAY_THRESHOLD -> ArrayElementIterator(elements as Array<T>)
            else -> (elements as MutableSet<T>).iterator()
        }

    override fun add(element: T): Boolean {
        when {
            count == 0 -> elements = element
            count == 1 -> {
                // A duplicate is detected by equals and leaves count unchanged.
                if (elements == element) return false
                elements = arrayOf(elements, element)
            }
            count < ARRAY_THRESHOLD -> {
                val array = elements as Array<Any?>
                if (array.contains(element)) return false
                elements = when {
                    // Grows by exactly one slot: at count 3, copyOf(4) keeps the three elements
                    // and the new one goes last.
                    count != ARRAY_THRESHOLD - 1 -> array.copyOf(count + 1).apply { this[lastIndex] = element }
                    else -> {
                        // The fifth element moves all five into a LinkedHashSet, which keeps their
                        // order.
                        val set = linkedSetOf(*array)
                        set.add(element)
                        set
                    }
                }
            }
            else -> if (!(elements as MutableSet<T>).add(element)) return false
        }
        // Reached only when the element was new, so count always equals the number of distinct
        // elements.
        count++
        return true
    }

    override fun contains(element: T): Boolean =
        when {
            count == 0 -> false
            count == 1 -> elements == element
            count < ARRAY_THRESHOLD -> (elements as Array<Any?>).contains(element)
            else -> (elements as Set<T>).contains(element)
        }

    override fun clear() {
        count = 0
        elements = null
    }

    companion object {
        /**
         * Counts 2 to 4 use an array; from 5 on, a set.
         */
        private const val ARRAY_THRESHOLD = 5
    }

    class SingleElementIterator<T>(private val element: T) : MutableIterator<T> {
        private var pending = true

        override fun hasNext(): Boolean = pending

        override fun next(): T {
            if (!pending) throw NoSuchElementException()
            pending = false
            return element
        }

        /**
         * Removal through this iterator is not supported.
         */
        override fun remove() {
            throw UnsupportedOperationException()
        }
    }

    class ArrayElementIterator<T>(array: Array<T>) : MutableIterator<T> {
        private val iterator = array.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()

        override fun next(): T = iterator.next()

        override fun remove() {
            throw UnsupportedOperationException()
        }
    }
}
