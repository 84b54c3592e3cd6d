package history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import ui.history.page.PageType

class HistoryPagerAdapter(
    fragment: Fragment,
    private val getPageTitle: (pageType: PageType) -> String
) : FragmentPagerAdapter(fragment.childFragmentManager) {

    /**
     * One page per PageType in declaration order. Positions index values(), so reordering the enum
     * reorders the tabs.
     */
    override fun getCount(): Int = PageType.values().size

    override fun getPageTitle(position: Int): CharSequence =
        getPageTitle.invoke(PageType.values()[position])
}
