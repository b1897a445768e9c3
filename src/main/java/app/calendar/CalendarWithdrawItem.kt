package app.calendar

import java.util.Calendar

data class CalendarWithdrawItem(val mes: Int,
                                val inicioPagamento: String,
                                var dataLimiteCadastroConta: String = "")
{
    // Last day of the month following "mes" in 2020
    fun getSacaAte(): String {
        val objetoCalendar = Calendar.getInstance()
        // The year is fixed at 2020, so February always ends on the 29th.
        objetoCalendar[Calendar.YEAR] = 2020
        // Day 1 first, so today's day can't roll a shorter month over into the next one.
        objetoCalendar[Calendar.DAY_OF_MONTH] = 1
        // Calendar months are zero-based and mes is one-based (1 is January).
        objetoCalendar[Calendar.MONTH] = mes - 1
        objetoCalendar.add(Calendar.MONTH, 1)
        // The day is set after the month is added, so it takes that month's length. For example,
        // mes=1 moves to index 1 (February), and the day becomes 29.
        objetoCalendar[Calendar.DAY_OF_MONTH] = objetoCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val data = objetoCalendar.getTime()
        return DateFormatsKt.dateShort(data)
    }

    override fun toString(): String {
        return "CalendarioSaqueItem(mes=$mes, inicioPagamento=$inicioPagamento, dataLimiteCadastroConta=$dataLimiteCadastroConta)"
    }
}
