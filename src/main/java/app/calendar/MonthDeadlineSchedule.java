/*
 * Pairs each month number from 1 to 12, plus a placeholder numbered 0, with a CalendarItem holding
 * two dates in day/month/year text, and finds entries by that number. Callers use the shared
 * Companion object, whose findByKey walks the constants in declaration order and returns the item
 * of the first constant whose getMes value equals the argument. The date strings are kept as plain
 * text and are never parsed or checked here.
 */
package app.calendar;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public enum MonthDeadlineSchedule {

    /**
     * Placeholder entry with number 0 and empty date strings; findByKey(0) returns it like any
     * real month, so callers must treat the empty dates themselves.
     */
    SELECIONE(
            new CalendarItem(0,
                    "", "")),
    JANEIRO(
            new CalendarItem(1,
                    "29/06/2020","25/07/2020")),

    FEVEREIRO(
            new CalendarItem(2,
                    "06/07/2020", "08/08/2020")),
    MARCO(
            new CalendarItem(3,
                    "13/07/2020","22/08/2020")),
    ABRIL(
            new CalendarItem(4,
                    "20/07/2020","05/09/2020")),
    MAIO(
            new CalendarItem(5,
                    "27/07/2020","19/09/2020")),
    JUNHO(
            new CalendarItem(6,
                    "03/08/2020","03/10/2020")),
    JULHO(
            new CalendarItem(7,
                    "10/08/2020","17/10/2020")),
    AGOSTO(
            new CalendarItem(8,
                    "24/08/2020","17/10/2020")),
    SETEMBRO(
            new CalendarItem(9,
                    "31/08/2020","31/10/2020")),
    OUTUBRO(
            new CalendarItem(10,
                    "08/09/2020","31/10/2020")),
    NOVEMBRO(
            new CalendarItem(11,
                    "14/09/2020","14/11/2020")),
    DEZEMBRO(
            new CalendarItem(12,
                    "21/09/2020","14/11/2020"));

    /**
     * The only MonthDeadlineLookup instance created here; its private constructor stops other
     * classes from making more.
     */
    public static final MonthDeadlineLookup Companion = new MonthDeadlineLookup();
     private final CalendarItem calendarioItem;


    MonthDeadlineSchedule(@NotNull CalendarItem calItem )
    {
        this.calendarioItem = calItem;
    }

    @NotNull
    public final CalendarItem getCalendarioItem()
    {
        return this.calendarioItem;
    }

    public static final class MonthDeadlineLookup {
        // Returns the calendar item whose month number matches the given month
        @NotNull
        public final CalendarItem findByKey(int month)
        {
            // Linear scan over all 13 constants; the cost is trivial at this size and the first
            // match wins.
            for( MonthDeadlineSchedule schedule : values()) {
                if (schedule.getCalendarioItem().getMes() == month) {
                    return schedule.getCalendarioItem();
                }
            }
            // Thrown when no entry's getMes value equals the argument, for example 13 or -1 when
            // the entries carry 0 to 12, so callers must pass a listed number or catch
            // NoSuchElementException.
            throw  new NoSuchElementException("Array contains no element matching the predicate.");
        }
        /*PRIVATE CONSTRUCTOR APENAS PARA LINK A ENUM*/
        private MonthDeadlineLookup() {
        }
    }


}
