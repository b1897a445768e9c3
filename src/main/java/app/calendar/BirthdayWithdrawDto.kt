/*
 * Holds a balance and a birth month as a serializable value, and computes the withdrawable amount
 * from the balance alone; the month fields are only carried and printed.
 */
package app.calendar

import java.io.Serializable

data class BirthdayWithdrawDto(var saldoEmContas: Float = 0F,
                               var mesNascimentoString: String = "",
                               var mesNascimentoInt: Int = 0,) : Serializable {

    // Withdrawable amount: a rate per balance tier plus a fixed additional value
    fun getResultado() = saldoEmContas.let { saldo ->
        when {
            // Negative balances yield zero.
            saldo < 0 -> 0F
            // Upper bounds are inclusive, so 500 falls here and gives 250.
            saldo <= 500 -> saldo * 0.50F
            // For example, 1000 gives 1000 * 0.40 + 50 = 450; the Double arithmetic is narrowed
            // back to Float.
            saldo <= 1000 -> (saldo * 0.40 + 50).toFloat()
            saldo <= 5000 -> (saldo * 0.30 + 150).toFloat()
            saldo <= 10000 -> (saldo * 0.20 + 650).toFloat()
            saldo <= 15000 -> (saldo * 0.15 + 1150).toFloat()
            saldo <= 20000 -> (saldo * 0.10 + 1900).toFloat()
            else -> (saldo * 0.05 + 2900).toFloat()
        }
    }

    override fun toString(): String {
        return "SaqueAniversariolDTO(saldoEmContas=$saldoEmContas, mesNascimentoString=$mesNascimentoString, mesNascimentoInt=$mesNascimentoInt)"
    }
}
