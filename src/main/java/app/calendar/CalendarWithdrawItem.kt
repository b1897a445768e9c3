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
        // Calendar months are zero-based, so mes is used as a zero-based index.
        objetoCalendar[Calendar.MONTH] = mes
        objetoCalendar.add(Calendar.MONTH, 1)
        // The day is set after the month is added, so it takes that month's length. For example,
        // mes=0 moves to index 1, and the day becomes 29.
        objetoCalendar[Calendar.DAY_OF_MONTH] = objetoCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val data = objetoCalendar.getTime()
        return DateFormatsKt.dateShort(data)
    }

    override fun toString(): String {
        return "CalendarioSaqueItem(mes=$mes, inicioPagamento=$inicioPagamento, dataLimiteCadastroConta=$dataLimiteCadastroConta)"
    }
}
