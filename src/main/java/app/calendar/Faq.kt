/*
 * Wraps the FAQ question list, which Gson reads from a JSON "questions" key.
 */
package app.calendar

import com.google.gson.annotations.SerializedName

data class Faq (@SerializedName("questions") val questions: List<FaqQuestion>)
{
    override fun toString(): String {
        return "Duvidas(questions=$questions)"
    }
}
