/*
 * Holds a fixed list of four guidelines, built once on first access to the object. The intro
 * dialog and the security screen both read this same list, so editing an entry changes both
 * places.
 */
package com.example.app.commonui.security.data

/**
 * The guidelines listed by the intro dialog and the security and privacy screen.
 */
object SecurityItems {
    val items = listOf(
        SecurityItem("Nunca pedimos seus dados bancários",
            "O aplicativo não pede senha, número de cartão nem dados da sua conta."),
        SecurityItem("Seus dados ficam no aparelho",
            "O saldo e o mês de nascimento que você informa servem só para o cálculo e não são enviados."),
        SecurityItem("Desconfie de links e mensagens",
            "Consulte e movimente seu FGTS apenas pelos canais oficiais da Caixa."),
        SecurityItem("Aplicativo independente",
            "Este aplicativo não tem ligação com a Caixa nem com o governo; os valores são estimativas.")
    )
}
