package app.calendar;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public final class DateFormatsKt {

    @NotNull
    public static final String dateShort(@NotNull Date $receiver)
    {
        // The result follows the device's default locale.
        DateFormat date = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());

        @NotNull String dateFormatted = date.format($receiver);;

        return dateFormatted;
    }
}
