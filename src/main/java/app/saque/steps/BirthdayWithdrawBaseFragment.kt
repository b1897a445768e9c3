/*
 * Base for the birthday withdrawal steps. onCreate caches the host activity, and the steps read it
 * through getSaqueActivity or call proceedToNextStep to reach goToNextPage.
 */
package app.saque.steps

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.velnemex.consultafgts.views.activities.SaqueAniversarioActivity

open class BirthdayWithdrawBaseFragment : Fragment() {
    private var saqueActivity: SaqueAniversarioActivity? = null

    fun getSaqueActivity(): SaqueAniversarioActivity? {
        return saqueActivity
    }

    open fun onStepShown() {
    }

    fun proceedToNextStep() {
        saqueActivity?.goToNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment sits in any other activity.
        saqueActivity = activity as SaqueAniversarioActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
