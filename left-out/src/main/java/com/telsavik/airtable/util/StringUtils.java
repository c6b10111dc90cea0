/*
 * Turns numeric cell values into display strings according to a column's type options, and undoes
 * part of that formatting. The public formatNumber overloads take JSON or text input, convert it
 * to BigDecimal and pass it to the private BigDecimal overload. That overload rounds to a
 * precision chosen from the options, then adds a currency symbol, a percent sign or an
 * hours:minutes:seconds layout. On bad input the public overloads fall back to an empty string or
 * to the text as given. stripUnits and parseFormattedDurationStringToNumberOrNull turn such
 * display strings back toward plain numbers, and the remaining methods are small helpers for
 * action URIs, icon URLs, locale number parsing, whitespace and a pass-through text validator.
 */
package com.telsavik.airtable.util;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telsavik.airtable.component.view.SyncedEditText;
import com.telsavik.airtable.corelib.interfaces.ExceptionLogger;
import com.telsavik.airtable.corelib.utils.TextUtilsWrapper;
import com.telsavik.airtable.corelib.utils.TextUtilsWrapperImpl;
import com.telsavik.airtable.model.api.Column;
import com.telsavik.airtable.model.api.DisplayType;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.rollbar.android.Rollbar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;

public class StringUtils {
    private final TextUtilsWrapper textUtilsWrapper;

    private final ExceptionLogger exceptionLogger;

    /**
     * Production constructor that uses the real text helpers and the default logger.
     */
    public StringUtils() {
        this.textUtilsWrapper = new TextUtilsWrapperImpl();
        this.exceptionLogger = LoggerUtils.getDefaultLogger();
    }

    /**
     * Lets tests inject both collaborators, so string checks and exception reporting can be
     * replaced.
     */
    @VisibleForTesting
    public StringUtils(TextUtilsWrapper textUtilsWrapper,
                ExceptionLogger exceptionLogger) {
        this.textUtilsWrapper = textUtilsWrapper;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Builds the action URI by putting the scheme in front of the text as given, with no encoding;
     * the call and email builders below work the same way.
     */
    public String getSmsActionString(CharSequence phoneNumber) {
        return "sms:" + phoneNumber;
    }

    public String getCallActionString(CharSequence phoneNumber) {
        return "tel:" + phoneNumber;
    }

    public String getEmailActionString(CharSequence email) {
        return "mailto:" + email;
    }

    public String getTemplateCategoryIconScaledUrl(String original) {
        return original.substring(0, original.length() - 4) + "@3x.png";
    }

    /**
     * Format the given {@link JsonElement} according to the {@link com.telsavik.airtable.model.api.Column.TypeOptions},
     * or returns an empty string if it could not be parsed.
     */
    public String formatNumber(JsonElement value, @Nullable Column.TypeOptions opts) {
        // Null and JSON null both format as an empty string and never reach getAsBigDecimal.
        if (value == null || value instanceof JsonNull) {
            return "";
        }
        try {
            return formatNumber(value.getAsBigDecimal(), opts);
        } catch (Exception exception) {
            // Any conversion failure, for example a JSON string that is not a number, is reported
            // to Rollbar and shown as blank.
            Rollbar.reportException(exception);
            return "";
        }
    }

    /**
     * Format the given {@link CharSequence} according to the {@link com.telsavik.airtable.model.api.Column.TypeOptions},
     * or returns it if it could not be parsed.
     */
    public String formatNumber(CharSequence input, @Nullable Column.TypeOptions opts) {
        String output = String.valueOf(input);
        try {
            // Text that BigDecimal cannot parse, such as an already formatted "$5.00", is returned
            // unchanged.
            BigDecimal bigDecimalInput = new BigDecimal(output);
            output = formatNumber(bigDecimalInput, opts);
        } catch (NumberFormatException exception) {
            // Just keep the current value
        }
        return output;
    }

    /**
     * Returns an example number in the given {@link com.telsavik.airtable.model.api.DisplayType} with the given
     * {@link com.telsavik.airtable.model.api.Column.TypeOptions}.
     */
    public String getExampleNumber(DisplayType displayType,
                            @Nullable Column.TypeOptions opts) {
        // The sample value is 34, or -34 when the options allow negatives, so the preview shows
        // how the sign is handled.
        float example = (opts != null && opts.negative) ? -34 : 34;
        // A duration column with no options gets a fixed sample instead of a formatted number.
        boolean durationPlaceholder = opts == null && displayType == DisplayType.DURATION;
        if (durationPlaceholder) {
            return "1:23:45.678";
        }

        // formatNumber multiplies percentV2 values by 100, so dividing here first makes the
        // preview read about 34%.
        if (opts != null && textUtilsWrapper.equals(opts.format, "percentV2")) {
            example /= 100;
        }
        // Currency without options has no symbol to apply, so a plain two-decimal number in the
        // default locale is shown, for example "34.00"; every other case goes through the full
        // formatter.
        return opts == null && displayType == DisplayType.CURRENCY
                ? String.format("%.2f", example)
                : formatNumber(new BigDecimal(example), opts);
    }

    /**
     * Format the given {@link BigDecimal} according to the {@link com.telsavik.airtable.model.api.Column.TypeOptions}.
     * This should only be called from formatNumber so that we can guarantee exception handling is correct!
     */
    private String formatNumber(BigDecimal bigDecimalInput, @Nullable Column.TypeOptions opts) {
        BigDecimal bigDecimalOutput = bigDecimalInput;
        // Precision defaults to one decimal place when no options are given, so 3 formats as
        // "3.0".
        int precision = 1;

        if (opts != null) {
            // For durations the decimal places come from the duration format, not from
            // opts.precision: none for h:mm and h:mm:ss, one to three for the fractional-second
            // formats, and one for any other format.
            if (textUtilsWrapper.equals(opts.format, "duration")) {
                if (textUtilsWrapper.isEmpty(opts.durationFormat)) {
                    // A missing duration format is reported but still formats, rounded to whole
                    // seconds.
                    Rollbar.reportMessage("opts.durationFormat was empty");
                    precision = 0;
                } else {
                    switch (opts.durationFormat) {
                        case "h:mm":
                        case "h:mm:ss":
                            precision = 0;
                            break;
                        case "h:mm:ss.SSS":
                            precision = 3;
                            break;
                        case "h:mm:ss.SS":
                            precision = 2;
                            break;
                        case "h:mm:ss.S":
                        default:
                            precision = 1;
                            break;
                    }
                }
            } else {
                precision = opts.precision;
            }
            // Scaling happens before rounding, so the precision applies to the percentage: 0.345
            // with precision 1 becomes 34.5, then "34.5%".
            if (textUtilsWrapper.equals(opts.format, "percentV2")) {
                // Multiply by 100 for the percentV2, we take care of the % in the switch statement
                bigDecimalOutput = bigDecimalInput.multiply(new BigDecimal(100));
            }
        }

        // HALF_UP rounding means 2.45 at precision 1 becomes 2.5.
        bigDecimalOutput = bigDecimalOutput.setScale(precision, RoundingMode.HALF_UP);
        String decimal = bigDecimalOutput.toEngineeringString();

        // With no options or no format, the rounded number is returned without units.
        if (opts == null || textUtilsWrapper.isEmpty(opts.format)) {
            return decimal;
        }

        switch (opts.format) {
            case "integer":
            case "decimal":
                return decimal;
            case "currency":
                // When negatives are allowed the sign moves in front of the symbol, so -5 with
                // symbol "$" and precision 2 gives "-$5.00"; otherwise the symbol is simply
                // prefixed, giving "$-5.00" for the same value.
                return (opts.negative && decimal.length() > 0 && decimal.charAt(0) == '-')
                        ? "-" + opts.symbol + decimal.substring(1)
                        : opts.symbol + decimal;
            case "percent":
            case "percentV2":
                return decimal + "%";
            // Input is in seconds. Tracing 3725.5 with h:mm:ss.S: the remainder is 5.5 seconds,
            // and 3725.5/60 = 62.09167 floors to 62 minutes, which is 1 hour and 2 minutes. That
            // gives "1:02", then the seconds "05.5", for "1:02:05.5".
            case "duration":
                BigDecimal sixty = new BigDecimal(60);
                // Only h:mm hides seconds, and it rounds to the nearest minute instead of
                // flooring, so 3690 seconds shows "1:02".
                boolean showDecimal = !textUtilsWrapper.equals(opts.durationFormat, "h:mm");
                // Works on the absolute value so the sign is added once, in front, rather than
                // inside each part.
                BigDecimal remainder = bigDecimalOutput.abs().remainder(sixty);
                BigDecimal dividedDecimal = bigDecimalOutput.abs().divide(sixty, 5, RoundingMode.HALF_UP);
                BigDecimal totalMinutes = dividedDecimal.setScale(0, showDecimal
                        ? RoundingMode.FLOOR : RoundingMode.HALF_UP);
                int minutes = totalMinutes.remainder(sixty).intValue();
                int hours = totalMinutes.divideToIntegralValue(sixty).intValue();
                // After an hour count the minutes are padded to two digits; with no hours and
                // seconds shown, the minutes stand alone, so 125 seconds gives "2:05".
                String remainderString = hours > 0 || textUtilsWrapper.equals(
                        opts.durationFormat, "h:mm") ? (hours + ":" + ("0" + minutes).substring(("0" + minutes).length() - 2))
                        : ("" + minutes);
                String negative = bigDecimalOutput.compareTo(new BigDecimal(0)) < 0 ? "-" : "";
                // The seconds field is two digits plus the point and the fraction digits, hence
                // precision + 3, or just 2 digits when there is no fraction. A leading "0" is
                // added and the string is cut from the right to that width, so 5.5 becomes "05.5"
                // while 45.5 stays "45.5".
                if (showDecimal) {
                    if (precision != 0) {
                        precision += 3;
                    } else {
                        precision = 2;
                    }
                    String remainderDecimalPart = "0" + remainder.toEngineeringString();
                    remainderDecimalPart = remainderDecimalPart.substring(remainderDecimalPart.length() - precision);
                    return negative + remainderString + ":" + remainderDecimalPart;
                } else {
                    return negative + remainderString;
                }
            default:
                // Unknown formats return the original input, neither rounded nor scaled.
                return "" + bigDecimalInput;
        }
    }

    /**
     * Strips units that represent "false" numbers (percent, currency) and leaves numbers that
     * represent "true" numbers (decimal, integer). Will do nothing for inputs that are not numbers
     * or unrecognized cases
     */
    public String stripUnits(CharSequence input,
                      @Nullable Column.TypeOptions opts) {
        String output = String.valueOf(input);
        // Empty text, or missing options or format, leave the text untouched.
        if (textUtilsWrapper.isEmpty(output) || opts == null || textUtilsWrapper.isEmpty(opts.format)) {
            return output;
        }

        // Only the unit is removed, and every occurrence of it; the minus sign and separators
        // stay, so "-$5.00" becomes "-5.00" and "34.5%" becomes "34.5".
        switch (opts.format) {
            case "integer":
            case "decimal":
                break;
            case "currency":
                output = output.replace(opts.symbol, "");
                break;
            case "percent":
            case "percentV2":
                output = output.replace("%", "");
                break;
            default:
                break;
        }
        return output;
    }

    /**
     * Inverse of formatting duration: parse values formatted as durations and
     * return them as seconds instead. Returns null if unparseable. Can be negative.
     * If it has no durations in it, return it simply parsed as a number.
     */
    public BigDecimal parseFormattedDurationStringToNumberOrNull(String in) {
        if (textUtilsWrapper.isEmpty(in)) {
            return null;
        }

        // Only text with a colon is read as a duration; anything else is parsed as a plain number
        // of seconds.
        if (in.contains(":")) {
            int multiplier = 1;
            // A leading minus is removed before splitting and applied to the whole total at the
            // end.
            if (in.charAt(0) == '-') {
                in = in.substring(1);
                multiplier = -1;
            }
            BigDecimal sixty = new BigDecimal(60);
            BigDecimal zero = new BigDecimal(0);
            String[] parts = textUtilsWrapper.split(in, ":");
            BigDecimal ret = new BigDecimal(0);
            // Each part multiplies the running total by 60 and adds the next value, and parts
            // after the third are ignored: "1:02:05.5" gives (1*60+2)*60+5.5 = 3725.5, and "2:05"
            // gives 125.
            for (int i = 0; i < Math.min(3, parts.length); i++) {
                String part = parts[i];
                BigDecimal parsed;
                // Empty parts count as zero.
                if (textUtilsWrapper.isEmpty(part)) {
                    parsed = zero;
                } else {
                    try {
                        parsed = new BigDecimal(part);
                    } catch (NumberFormatException exception) {
                        // Unlikely to have bad data here but anything's possible
                        exceptionLogger.reportException(exception);
                        return null;
                    }
                }

                ret = ret.multiply(sixty).add(parsed);
            }
            return ret.multiply(new BigDecimal(multiplier));
        } else {
            try {
                return new BigDecimal(in);
            } catch (NumberFormatException exception) {
                // e.g. some sort of formatting that we don't expect/know
                Rollbar.reportException(exception);
                return null;
            }
        }
    }

    /**
     * Parses with the default locale's NumberFormat, which reads a leading number and may return a
     * Long or a Double; returns null when nothing at the start of the text parses.
     */
    public Number parseAsNumber(String value) {
        NumberFormat format = NumberFormat.getInstance();
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Provides a default {@link SyncedEditText.TextValidator} that leaves the text unchanged.
     */
    public SyncedEditText.TextValidator getDefaultTextValidator() {
        // The returned validator turns text into a String on change and leaves it as it is when
        // focus is gained or lost.
        return new SyncedEditText.TextValidator() {
            @Nullable
            @Override
            public String onTextChanged(CharSequence input) {
                return String.valueOf(input);
            }

            @Override
            public CharSequence onGainFocus(CharSequence input) {
                return input;
            }

            @Override
            public CharSequence onLoseFocus(CharSequence input) {
                return input;
            }
        };
    }

    /**
     * Collapses sequences of consecutive whitespace characters to a single space.
     */
    public String collapseWhitespace(String input) {
        // Runs of spaces, tabs and line breaks become one space; leading and trailing runs are
        // kept as one space rather than trimmed, so " a \n b " becomes " a b ".
        return input.replaceAll("\\s+", " ");
    }
}
