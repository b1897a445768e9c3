package app.pager

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.saque.steps.MainCardsFragment
import app.saque.steps.WebViewFragment

class MainPagerAdapter(
    context: Context,
    fm: FragmentManager
) : FragmentPagerAdapter(fm) {

    /**
     * Both fragments are created once and reused, or replaced by the ones the fragment manager
     * restored (see instantiateItem). The titles list must keep the same order and size.
     */
    private val fragments = mutableListOf(MainCardsFragment(), WebViewFragment())
    private val titles = listOf("Principal", "Notícias")

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    override fun getItem(position: Int): Fragment = fragments[position]

    // The fragment on screen, which is a restored one when the fragment manager already held it.
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as Fragment }

    /**
     * This relies on WebViewFragment staying at index 1.
     */
    fun getBlogFragment(): WebViewFragment = fragments[1] as WebViewFragment

}
