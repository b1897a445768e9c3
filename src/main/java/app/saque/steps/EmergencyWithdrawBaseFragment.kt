/*
 * Base for the emergency withdrawal steps. onCreate caches the host activity, and the steps read
 * it through getSaqueActivity or call proceedToNextStep to reach goToNextPage.
 */
package app.saque.steps

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.velnemex.consultafgts.views.activities.SaqueEmergencialActivity

open class EmergencyWithdrawBaseFragment: Fragment() {

    private var saqueActivity: SaqueEmergencialActivity? = null

    fun getSaqueActivity(): SaqueEmergencialActivity? {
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
        saqueActivity = activity as SaqueEmergencialActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
