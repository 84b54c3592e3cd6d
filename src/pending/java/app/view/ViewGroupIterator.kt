package app.view

import android.view.View
import android.view.ViewGroup

/**
 * Iterates a ViewGroup's children by index and reads childCount on every hasNext call.
 */
internal class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0
    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        return group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        // Stepping index back first makes the next call to next() return the child that moved into
        // the removed slot.
        group.removeViewAt(--index)
    }
}
