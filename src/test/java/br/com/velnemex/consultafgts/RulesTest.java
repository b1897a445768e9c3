/*
 * Plain JUnit tests, with no Android runner, for the calculation and data code behind the
 * withdrawal jobs: the birthday tiers, the emergency cap, the month schedules, CardItem's defaults
 * and the currency mask. The expected values sit at tier edges and just past them, so a wrong
 * comparison or rate would show.
 */
package br.com.velnemex.consultafgts;

import app.calendar.BirthdayWithdrawDto;
import app.calendar.CalendarItem;
import app.calendar.CalendarWithdrawItem;
import app.calendar.DateFormatsKt;
import app.calendar.EmergencyWithdrawDto;
import app.calendar.MonthDeadlineSchedule;
import app.calendar.MonthReleaseSchedule;
import app.card.CardItem;

import br.com.velnemex.consultafgts.util.CurrencyMask;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The rules the withdrawal jobs rest on: tiers, cap, calendars, card defaults and the money mask. */
public class RulesTest {

    /**
     * Only the balance changes between cases; the other two arguments stay fixed.
     */
    private static float birthday(float saldo) {
        return new BirthdayWithdrawDto(saldo, "", 0).getResultado();
    }

    @Test
    public void birthdayTiersIncludeTheirUpperBounds() {
        // The cases fit rate-plus-fixed-amount tiers: 501 × 0.4 + 50 = 250.4, 1001 × 0.3 + 150 =
        // 450.3, 10000 × 0.2 + 650 = 2650, 20001 × 0.05 + 2900 = 3900.05. Each bound value equals
        // both neighbouring formulas, so the results join up across tiers, and a negative balance
        // gives 0.
        assertEquals(0f, birthday(-1f), 0f);
        assertEquals(250f, birthday(500f), 0.001f);
        assertEquals(250.4f, birthday(501f), 0.001f);
        assertEquals(450f, birthday(1000f), 0.001f);
        assertEquals(450.3f, birthday(1001f), 0.001f);
        assertEquals(1650f, birthday(5000f), 0.001f);
        assertEquals(2650f, birthday(10000f), 0.001f);
        assertEquals(3400f, birthday(15000f), 0.001f);
        assertEquals(3900f, birthday(20000f), 0.001f);
        assertEquals(3900.05f, birthday(20001f), 0.01f);
    }

    @Test
    public void emergencyWithdrawalIsCappedAt1045() {
        // Up to 1045 the balance is returned as is, and anything above, even by a cent, comes back
        // as 1045.
        assertEquals(800f, new EmergencyWithdrawDto(800f, "", 0).getResultado(), 0f);
        assertEquals(1045f, new EmergencyWithdrawDto(1045f, "", 0).getResultado(), 0f);
        assertEquals(1045f, new EmergencyWithdrawDto(1045.01f, "", 0).getResultado(), 0f);
    }

    @Test
    public void schedulesFindEachMonthAndRefuseOthers() {
        // findByKey takes a month number.
        CalendarItem december = MonthDeadlineSchedule.Companion.findByKey(12);
        assertEquals("21/09/2020", december.getDataInicial());
        assertEquals("14/11/2020", december.getDataCreditoEmConta());
        CalendarWithdrawItem january = MonthReleaseSchedule.Companion.findByKey(1);
        assertEquals("Abril/20", january.getInicioPagamento());
        assertEquals("23/JUN/2020", january.getDataLimiteCadastroConta());
        // The release schedule also has a key 0 with an empty start, while 13 and -1 exist in
        // neither schedule and throw NoSuchElementException.
        assertEquals("", MonthReleaseSchedule.Companion.findByKey(0).getInicioPagamento());
        assertThrows(NoSuchElementException.class, () -> MonthDeadlineSchedule.Companion.findByKey(13));
        assertThrows(NoSuchElementException.class, () -> MonthReleaseSchedule.Companion.findByKey(-1));
        // sacaAte comes from dateShort, so the expected value goes through the same formatter
        // instead of being written as a literal string.
        assertEquals(DateFormatsKt.dateShort(new GregorianCalendar(2020, Calendar.FEBRUARY, 29).getTime()),
                january.getSacaAte());
    }

    @Test
    public void cardMaskReplacesOnlyItsBitsWithDefaults() {
        // The no-argument card has no type and empty strings.
        CardItem empty = new CardItem();
        assertNull(empty.getType());
        assertEquals("", empty.getTitle());
        assertEquals("", empty.getRemoteActionUrl());
        // This card keeps icon 7 and title T and gets an empty remote icon URL. It equals the
        // ten-argument card with the flag false and empty remote strings, so the true passed here
        // did not survive.
        CardItem fixed = new CardItem(null, 7, 9, "T", "D", "B", true, null, null, null, 960, null);
        assertEquals(7, fixed.getIconRes());
        assertEquals("T", fixed.getTitle());
        assertEquals("", fixed.getRemoteIconUrl());
        assertEquals(new CardItem(null, 7, 9, "T", "D", "B", false, "", "", ""), fixed);
        // Here the icon and color come back 0 while the remote URL u is kept, and the card differs
        // from the fixed one.
        CardItem remote = new CardItem(null, 7, 9, "T", "D", "B", true, "i", "c", "u", 70, null);
        assertEquals(0, remote.getIconRes());
        assertEquals(0, remote.getColorRes());
        assertEquals("u", remote.getRemoteActionUrl());
        assertFalse(remote.equals(fixed));
    }

    @Test
    public void moneyMaskReadsDigitsAsCentsAndFormatsInTheLocale() {
        // parseMoney keeps only the digits and reads them as cents: R$ 1.234,56 gives 123456,
        // which is 1234.56; 5 gives 0.05; with no digits the result is zero.
        assertEquals(new BigDecimal("1234.56"), CurrencyMask.parseMoney("R$ 1.234,56"));
        assertEquals(new BigDecimal("0.05"), CurrencyMask.parseMoney("5"));
        assertEquals(BigDecimal.ZERO, CurrencyMask.parseMoney("R$"));
        // The locale set here is process-wide, so finally puts the default back for later tests.
        try {
            CurrencyMask.setLocale(new Locale("pt", "BR"));
            assertEquals("R$ 1.234,50", CurrencyMask.formatWithCurrency(new BigDecimal("1234.5"), "R$"));
            // With the currency left to its default, zero formats as R$ 0,00 under pt-BR.
            assertEquals("R$ 0,00", CurrencyMask.formatWithDefaultCurrency$default(BigDecimal.ZERO, null, 2, null));
        } finally {
            CurrencyMask.setLocale(Locale.getDefault());
        }
    }
}
