/*
 * Collects helpers used by div views. They classify evaluation errors, pick a strategy by number
 * and read extension values. They also keep a shadow drawable's parent offset equal to the sum of
 * offsets over all ancestor views. Finally, they fill a ViewGroup by first taking matching views
 * from the DivView's current rebind reuse list and creating the rest.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import app.view.ViewStates
import ca.DivView
import ca.DivViewCreator
import cb.ItemRef
import fc.Div
import h4.Strategy
import oa.ReusableViewList
import rf.h_2
import sb.ErrorKind
import sb.EvaluationError
import sd.ViewCreatorProvider

internal val EvaluationError.isMissingOrInvalid: Boolean
    get() {
        // Only these three kinds count; any other ErrorKind gives false.
        val containsMissingOrInvalid: Boolean = kind == ErrorKind.MISSING_VARIABLE || kind == ErrorKind.INVALID_VALUE ||
                kind == ErrorKind.TYPE_MISMATCH
        return containsMissingOrInvalid
    }

fun createStrategy(type: Int): Strategy {
    // Any type other than 1, including 0 and unknown values, gives DefaultStrategy.
    return when (type) {
        0 -> DefaultStrategy()
        1 -> AlternateStrategy()
        else -> DefaultStrategy()
    }
}

inline fun <reified T : h_2.d_2<T>, D : Any> h_2.d_2<T>
        .getExtension(extension: h_2.f_2<T, D>): D? {
    return if (!h(extension)) null else g(extension)
}

inline fun <reified T : h_2.d_2<T>, D : Any> h_2.d_2<T>
        .getRepeatedExtension(extension: h_2.f_2<T, List<D>>, index: Int): D? {
    // Count the stored values before reading the one at index
    l(extension)
    val countDescriptor = extension.d
    if (!countDescriptor.isRepeated()) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    // An absent value counts as size 0, so every index then returns null.
    val size: Int = (b.e(countDescriptor) as List<*>?)?.size ?: 0
    return if (index < size) {
        l(extension)
        val descriptor = extension.d
        if (!descriptor.isRepeated()) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val values = b.e(descriptor) ?: throw IndexOutOfBoundsException()
        extension.a((values as List<*>)[index]) as D?
    } else null
}

internal fun View.setShadowOffset(value: Float) {
    val current: Drawable? = background
    if (current is ShadowDrawable) {
        (current).setOffset(value)
    }
}

internal fun View.updateShadowOffset() {
    val current: Drawable? = this.background
    if (current is ShadowDrawable) {
        updateParentOffset(this, current)
    }
}

fun updateParentOffset(view: View, shadowDrawable: ShadowDrawable) {
    // A null shadow counts as disabled, so nothing is recomputed or refreshed.
    if (shadowDrawable.state.shadow?.enabled != true) return
    var parentOffset = 0f
    var parent: ViewParent? = view.parent
    // Walks upward while parents are Views, so the loop stops at the first non-View parent. For
    // example, ancestor offsets 4 and 6 give 10.
    while (parent is View) {
        parentOffset += ViewStates.Offsets.getOffset(parent as View)
        parent = parent.parent
    }
    // Refreshes only when the sum changed, so repeated calls with an unchanged hierarchy cost no
    // redraw.
    if (shadowDrawable.state.parentOffset != parentOffset) {
        shadowDrawable.state.parentOffset = parentOffset
        shadowDrawable.refreshShadow()
    }
}

internal inline fun ViewGroup.bindItems(
        divView: DivView,
        items: List<ItemRef>,
        divViewCreatorProvider: ViewCreatorProvider<DivViewCreator>
) {
    // Without a rebind list the method returns before removeAllViews, leaving the current children
    // in place.
    val reusableViewList: ReusableViewList = divView.currentRebindReusableList ?: return
    removeAllViews()
    // Children are added in item order; each one is reused when the list has a view for ref.div,
    // otherwise newly created.
    items.forEach { ref: ItemRef ->
        val view: View = reusableViewList.take(ref.div)
            ?: divViewCreatorProvider.get().createView(ref.div, ref.path)
        addView(view)
    }
}

internal inline fun ViewGroup.addReusableView(div2View: DivView, div: Div): Boolean {
    val reusableViewList: ReusableViewList? = div2View.currentRebindReusableList
    // Returns false and adds nothing when there is no rebind list or no reusable view for div.
    val reusedView: View = reusableViewList?.take(div) ?: return false
    addView(reusedView)
    return true
}
