/*
 * Formats money typed into an EditText as the user types, treating the digits entered as a
 * cent-based amount. The watcher strips the text to digits, parses them with parseMoney, reformats
 * them with the shared NumberFormat and writes the result back, with an R$ prefix when requested.
 * The static NumberFormat is set by setLocale, which the static initializer calls with the default
 * locale, and every format call depends on it.
 */
package br.com.velnemex.consultafgts.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CurrencyMask {
	public static final CurrencyMask instance = new CurrencyMask();
	@NotNull
	private static NumberFormat numberFormat;

	public interface OnRawTextListener {
		void onRawTextChanged(@NotNull String text);
	}

	@NotNull
	public static final TextWatcher createMaskWatcher(@NotNull final EditText field,
	                                                  final boolean withCurrencySymbol,
	                                                  @NotNull final OnRawTextListener listener) {
		return new TextWatcher() {
			// Last text this watcher wrote; input equal to it is ignored, which stops the watcher
			// from reformatting text it set itself.
			private String previousText = "";

			public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(@Nullable CharSequence s, int start, int count, int after) {
				String text;
				if (s != null) {
					text = s.toString();
				} else {
					text = "";
				}

				if (!Intrinsics.areEqual(text, this.previousText)) {
					// Detached before setText so the write does not re-enter onTextChanged; it is
					// reattached below.
					field.removeTextChangedListener(this);
					BigDecimal money = CurrencyMask.parseMoney(text);
					this.previousText = CurrencyMask.formatValue(money);
					if (withCurrencySymbol) {
						this.previousText = CurrencyMask.formatWithDefaultCurrency$default(money, null, 2, null);
					} else {
						// Without the prefix, any character of the locale's currency symbol is
						// stripped from the formatted number.
						this.previousText = CurrencyMask.removeMatchesWithDefaults$default(this.previousText, "[" + CurrencyMask.instance.getCurrencySymbol() + ']', null, 4, null);
					}

					field.setText(this.previousText);

					try {
						field.setSelection(this.previousText.length());
					} catch (Exception e) {
						// If placing the cursor at the end fails, it is placed one character
						// earlier.
						field.setSelection(this.previousText.length() - 1);
						e.printStackTrace();
					}

					field.addTextChangedListener(this);
					if (s != null) {
						listener.onRawTextChanged(s.toString());
					}

				}
			}

			public void afterTextChanged(@Nullable Editable s) {
			}
		};
	}

	@NotNull
	public static final String formatValue(@NotNull BigDecimal value) {
		String result;
		try {
			result = numberFormat.format(value);
		} catch (Exception e) {
			// A formatting failure yields zero formatted with the same pattern, so the caller
			// still gets a string.
			result = numberFormat.format(0.0D);
		}

		return result;
	}

	@NotNull
	public static final String formatWithCurrency(@NotNull BigDecimal value,
	                                              @NotNull String currency) {
		return currency + ' ' + formatValue(value);
	}

	public static String formatWithDefaultCurrency$default(BigDecimal value, String currency, int mask, Object unused) {
		if ((mask & 2) != 0) {
			// Bit 2 marks the currency argument as omitted, defaulting it to R$.
			currency = "R$";
		}

		return formatWithCurrency(value, currency);
	}

	public static final void setLocale(@NotNull Locale locale) {
		numberFormat = NumberFormat.getNumberInstance(locale);
		// Setting both limits to two makes every value show exactly two decimal places.
		numberFormat.setMaximumFractionDigits(2);
		numberFormat.setMinimumFractionDigits(2);
	}

	@NotNull
	public static final String removeMatches(@NotNull String text,
	                                         @NotNull String pattern,
	                                         @NotNull Regex regex) {
		return regex.replace(text, "");
	}

	public static String removeMatchesWithDefaults$default(String text,
	                                                       String pattern,
	                                                       Regex regex,
	                                                       int mask,
	                                                       Object unused) {
		// Bit 2 defaults the pattern to any non-digit; bit 4 compiles the regex from the pattern,
		// so mask 6 strips everything but digits.
		if ((mask & 2) != 0) {
			pattern = "[\\D]";
		}

		if ((mask & 4) != 0) {
			regex = new Regex(pattern);
		}

		return removeMatches(text, pattern, regex);
	}

	// Keeps only the digits and reads the last two as cents.
	@NotNull
	public static final BigDecimal parseMoney(@NotNull String text) {
		BigDecimal result;
		try {
			String digits = removeMatchesWithDefaults$default(text, null, null, 6, null);
			// Example: "R$ 12,345" keeps "12345", and dividing by 100 gives 123.45; text with no
			// digits makes BigDecimal throw, which gives zero.
			result = new BigDecimal(digits).divide(new BigDecimal(100));
		} catch (Exception e) {
			result = BigDecimal.ZERO;
		}

		return result;
	}

	@NotNull
	public final String getCurrencySymbol() {
		return numberFormat.getCurrency().getSymbol();
	}

	private CurrencyMask() {
	}

	static {
		numberFormat = NumberFormat.getNumberInstance();
		setLocale(Locale.getDefault());
	}
}
