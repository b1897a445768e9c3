package app.calendar;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DateFormatsKt {

    @NotNull
    public static final String dateShort(@NotNull Date $receiver)
    {
        // Style 3 is DateFormat.SHORT, and the result follows the device's default locale.
        DateFormat date = DateFormat.getDateInstance(3, Locale.getDefault());

        @NotNull String dateFormatted = date.format($receiver);;

        return dateFormatted;
    }
}
