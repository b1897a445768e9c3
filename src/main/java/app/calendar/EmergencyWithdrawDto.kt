/*
 * Serializable holder of an account value and a birth month; only the value feeds getResultado.
 */
package app.calendar

import java.io.Serializable

data class EmergencyWithdrawDto(var valorEmContas: Float = 0F,
                               var mesNascimentoString: String = "",
                               var mesNascimentoInt: Int = 0) : Serializable {

    // Withdrawable amount is capped at 1045
    fun getResultado() = valorEmContas.let { saldo ->
        when {
            // Negative values pass through unchanged; for example, 800 gives 800 and 2000 gives
            // 1045.
            saldo > 1045 -> 1045F
            else -> saldo
        }
    }

    override fun toString(): String {
        return "SaqueEmergencialDTO(valorEmContas=$valorEmContas, mesNascimentoString=$mesNascimentoString, mesNascimentoInt=$mesNascimentoInt)"
    }
}
