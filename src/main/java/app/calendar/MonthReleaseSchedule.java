package app.calendar;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each month number, plus a placeholder numbered 0, to a CalendarWithdrawItem that holds a
 * month label and a date written as day/abbreviated-month/year. Lookups go through the shared
 * Companion object, whose findByKey scans the constants in order and returns the first item whose
 * getMes value equals the argument. All values are stored as text, so nothing here parses or sorts
 * the dates.
 */
public enum MonthReleaseSchedule {

    /**
     * Placeholder with number 0 and two empty strings; it is found by findByKey(0) just like a
     * real month.
     */
    SELECIONE(
            new CalendarWithdrawItem(0,
                    "", "")),
    /**
     * JANEIRO and FEVEREIRO carry the same two strings, as do later pairs such as MARCO and ABRIL,
     * so editing one entry of a pair leaves its partner unchanged.
     */
    JANEIRO(
            new CalendarWithdrawItem(1,
            "Abril/20","23/JUN/2020")),

    FEVEREIRO(
            new CalendarWithdrawItem(2,
                    "Abril/20", "23/JUN/2020")),
    MARCO(
            new CalendarWithdrawItem(3,
                    "Maio/20","24/JUL/2020")),
    ABRIL(
            new CalendarWithdrawItem(4,
                    "Maio/20","24/JUL/2020")),
    MAIO(
            new CalendarWithdrawItem(5,
                    "Junho/20","24/AGO/2020")),
    JUNHO(
            new CalendarWithdrawItem(6,
                    "Junho/20","24/AGO/2020")),
    JULHO(
            new CalendarWithdrawItem(7,
                    "Julho/20","23/SET/2020")),
    AGOSTO(
            new CalendarWithdrawItem(8,
                    "Agosto/20","23/OUT/2020")),
    SETEMBRO(
            new CalendarWithdrawItem(9,
                    "Setembro/20","23/NOV/2020")),
    OUTUBRO(
            new CalendarWithdrawItem(10,
                    "Outubro/20","22/DEZ/2020")),
    NOVEMBRO(
            new CalendarWithdrawItem(11,
                    "Novembro/20","22/JAN/2021")),
    DEZEMBRO(
            new CalendarWithdrawItem(12,
                    "Dezembro/20","19/FEV/2021"));

    /**
     * The only MonthReleaseLookup instance made here; its private constructor keeps other classes
     * from creating another.
     */
    public static final MonthReleaseLookup Companion = new MonthReleaseLookup();
     private final CalendarWithdrawItem calendarioItem;


    MonthReleaseSchedule(@NotNull CalendarWithdrawItem calItem )
    {
        this.calendarioItem = calItem;
    }

    @NotNull
    public final CalendarWithdrawItem getCalendarioItem()
    {
        return this.calendarioItem;
    }

    public static final class MonthReleaseLookup {
        // Returns the calendar item whose month number matches the given month
        @NotNull
        public final CalendarWithdrawItem findByKey(int month)
        {
            // Scans every constant in declaration order and returns on the first match.
            for( MonthReleaseSchedule schedule : values()) {
                if (schedule.getCalendarioItem().getMes() == month) {
                    return schedule.getCalendarioItem();
                }
            }
            // Reached for any number that matches no entry, for example 13 when the entries carry
            // 0 to 12; callers must catch NoSuchElementException or pass a valid month.
            throw  new NoSuchElementException("Array contains no element matching the predicate.");
        }
        /*PRIVATE CONSTRUCTOR APENAS PARA LINK A ENUM*/
        private MonthReleaseLookup() {
        }
    }


}
