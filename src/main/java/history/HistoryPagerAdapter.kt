package history

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import net.elvalia.qrscanner.ui.screen.main.history.page.HistoryPageType
import ui.history.page.HistoryPageFragment

class HistoryPagerAdapter(
    fragment: Fragment,
    private val getPageTitle: (pageType: HistoryPageType) -> String
) : FragmentPagerAdapter(fragment.childFragmentManager) {

    /**
     * One page per HistoryPageType in declaration order. Positions index values(), so reordering the enum
     * reorders the tabs.
     */
    override fun getCount(): Int = HistoryPageType.values().size

    override fun getItem(position: Int): Fragment = HistoryPageFragment.newInstance(HistoryPageType.values()[position])

    override fun getPageTitle(position: Int): CharSequence =
        getPageTitle.invoke(HistoryPageType.values()[position])
}
