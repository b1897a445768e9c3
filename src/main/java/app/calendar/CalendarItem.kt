/*
 * Pairs a month number with a start date string and a mutable credit date string that defaults to
 * empty.
 */
package app.calendar

data class CalendarItem(val mes: Int,
                        val dataInicial: String,
                        var dataCreditoEmConta: String = "")
{
    override fun toString(): String {
        return "CalendarioItem(mes=$mes, dataInicial=$dataInicial, dataCreditoEmConta=$dataCreditoEmConta)"
    }
}
