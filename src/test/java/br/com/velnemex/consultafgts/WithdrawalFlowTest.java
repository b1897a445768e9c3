/*
 * Robolectric tests of the two withdrawal flows and their result activities. Each flow is a
 * three-page ViewPager with a Next button on every page. walkSteps drives the pages, checking each
 * refusal before giving valid input, and returns the intent the flow started. Each test feeds that
 * intent to the result activity and searches its window for expected texts. The Firebase analytics
 * package is instrumented so ShadowFirebaseAnalytics takes effect, and native ad slots are
 * expected to stay hidden.
 */
package br.com.velnemex.consultafgts;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.calendar.BirthdayWithdrawDto;
import app.calendar.EmergencyWithdrawDto;
import app.pager.TabPagerAdapter;
import app.ui.rate.RateDialogFragment;

import br.com.velnemex.consultafgts.util.CurrencyMask;
import br.com.velnemex.consultafgts.views.activities.SaqueAniversarioActivity;
import br.com.velnemex.consultafgts.views.activities.SaqueAniversarioResultActivity;
import br.com.velnemex.consultafgts.views.activities.SaqueEmergencialActivity;
import br.com.velnemex.consultafgts.views.activities.SaqueEmergencialResultActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Both withdrawals: the three steps, their checks, back, the result screen and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = ShadowFirebaseAnalytics.class,
        instrumentedPackages = "com.google.firebase.analytics")
public class WithdrawalFlowTest {

    /**
     * The view of the page's fragment, taken from the pager's TabPagerAdapter, so Next is clicked
     * inside that page.
     */
    private static View step(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static int current(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** Walks the three steps: the empty balance and the missing month are refused first. */
    private static Intent walkSteps(Activity activity, String typed, int month) {
        // Step 0 has no check: Next goes to page 1, and back there returns to page 0 without
        // finishing.
        Views.click(step(activity, 0), R.id.btNext);
        assertEquals(1, current(activity));
        activity.onBackPressed();
        assertEquals(0, current(activity));
        assertFalse(activity.isFinishing());
        Views.click(step(activity, 0), R.id.btNext);

        // With an empty balance the message appears and the page stays at 1.
        Views.click(step(activity, 1), R.id.btNext);
        assertNotNull(Views.findText(activity, "Preencha o valor"));
        assertEquals(1, current(activity));
        ((EditText) step(activity, 1).findViewById(R.id.editSaldo)).setText(typed);
        // Typed digits count as cents, as the tests show: 150000 arrives as 1500.0 in the result's
        // data.
        Views.click(step(activity, 1), R.id.btNext);
        assertEquals(2, current(activity));

        // Spinner index 0 counts as no month; the tests select 3 for Março and 5 for Maio.
        Views.click(step(activity, 2), R.id.btNext);
        assertNotNull(Views.findText(activity, "Selecione o mês de nascimento"));
        assertEquals(2, current(activity));
        ((Spinner) step(activity, 2).findViewById(R.id.spMesNascimento)).setSelection(month);
        Views.click(step(activity, 2), R.id.btNext);
        // After the last valid step the flow finishes and has started the result activity, whose
        // intent is returned.
        assertTrue(activity.isFinishing());
        return Views.nextStarted();
    }

    /**
     * Expected amounts use the app's own CurrencyMask with R$, so the assertions follow its
     * formatting.
     */
    private static String money(String value) {
        return CurrencyMask.formatWithCurrency(new BigDecimal(value), "R$");
    }

    /** Calcular novamente starts the flow over; back and up ask for a rating. */
    private static void checkResultButtons(FragmentActivity result, Class<?> flow) {
        // Calcular novamente must start the given flow anew and finish the result screen.
        Views.click(result.getWindow().getDecorView(), R.id.btCalcularNovamente);
        assertEquals(flow.getName(), Views.nextStarted().getComponent().getClassName());
        assertTrue(result.isFinishing());
        // Back shows the rating dialog, added with the empty tag, once the looper runs.
        result.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(result.getSupportFragmentManager().findFragmentByTag("") instanceof RateDialogFragment);
        // The up button is handled as well, so onOptionsItemSelected must return true.
        assertTrue(result.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }

    @Test
    public void emergencyWithdrawalIsCappedAndShowsTheMonthsDates() {
        SaqueEmergencialActivity activity = Robolectric.buildActivity(SaqueEmergencialActivity.class).setup().get();
        // Typing 150000 gives a balance of 1500, and month 3 is Março.
        Intent intent = walkSteps(activity, "150000", 3);
        assertEquals(SaqueEmergencialResultActivity.class.getName(), intent.getComponent().getClassName());
        EmergencyWithdrawDto calculo = (EmergencyWithdrawDto) intent.getSerializableExtra("calculo_key");
        assertEquals(1500f, calculo.getValorEmContas(), 0f);
        assertEquals("Março", calculo.getMesNascimentoString());

        SaqueEmergencialResultActivity result =
                Robolectric.buildActivity(SaqueEmergencialResultActivity.class, intent).setup().get();
        View root = result.getWindow().getDecorView();
        // With 1500 in the account, the deposit shown is 1045, below the balance.
        assertNotNull(Views.findText(root, money("1045.0")));
        assertNotNull(Views.findText(root, "Como seu saldo em contas do FGTS é de " + money("1500.0")
                + " o valor a ser depositado é:"));
        // Dates expected for a March birthday.
        assertNotNull(Views.findText(root, "13/07/2020"));
        assertNotNull(Views.findText(root, "22/08/2020"));
        // The native ad slot on the result screen stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.adViewNative).getVisibility());
        checkResultButtons(result, SaqueEmergencialActivity.class);
    }

    @Test
    public void birthdayWithdrawalUsesItsTierAndTheReleaseCalendar() {
        SaqueAniversarioActivity activity = Robolectric.buildActivity(SaqueAniversarioActivity.class).setup().get();
        // Typing 200000 gives 2000, and month 5 stays 5 as a number.
        Intent intent = walkSteps(activity, "200000", 5);
        assertEquals(SaqueAniversarioResultActivity.class.getName(), intent.getComponent().getClassName());
        BirthdayWithdrawDto calculo = (BirthdayWithdrawDto) intent.getSerializableExtra("calculo_key");
        assertEquals(2000f, calculo.getSaldoEmContas(), 0f);
        assertEquals(5, calculo.getMesNascimentoInt());

        SaqueAniversarioResultActivity result =
                Robolectric.buildActivity(SaqueAniversarioResultActivity.class, intent).setup().get();
        View root = result.getWindow().getDecorView();
        // A 2000 balance yields 750 for this withdrawal.
        assertNotNull(Views.findText(root, money("750.0")));
        assertNotNull(Views.findText(root, "Como seu mês de nascimento é Maio, seu calendário de pagamento segue abaixo."));
        // Calendar entries expected for a May birthday.
        assertNotNull(Views.findText(root, "Junho/20"));
        assertNotNull(Views.findText(root, "24/AGO/2020"));
        checkResultButtons(result, SaqueAniversarioActivity.class);
    }

    @Test
    public void stepsHideTheirAdSlotsTakeNoSwipeAndBackOnTheFirstStepLeaves() {
        SaqueEmergencialActivity activity = Robolectric.buildActivity(SaqueEmergencialActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Each of the three pages hides its native ad slot.
            assertEquals(View.GONE, step(activity, i).findViewById(R.id.adViewNative).getVisibility());
        }
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // A finger going down on the pager is not consumed, so the pages cannot be swiped.
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0)));
        // Back on page 0 closes the activity instead of moving pages.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
