/*
 * One serializable FAQ entry whose question and answer text Gson maps from the JSON "question" and
 * "answer" keys.
 */
package app.calendar

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaqQuestion(@SerializedName("question") val question: String,
                       @SerializedName("answer") val answer: String): Serializable
{
    override fun toString(): String {
        return "Question(question=$question, answer=$answer)"
    }
}
