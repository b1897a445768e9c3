/*
 * Formats a Date as a short, date-only string, building a new DateFormat on every call so no
 * formatter is shared between threads.
 */
package app.calendar;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DateFormatsKt {

    @NotNull
    public static final String dateShort(@NotNull Date date)
    {
        // The result follows the device's default locale.
        DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

        return format.format(date);
    }
}
