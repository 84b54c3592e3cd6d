/*
 * Checks numeric setting values by kind, mostly requiring them to be non-negative, with kind 4
 * also limited to at most 1. The same object serves as a JSON object parser, which passes the
 * reader to JsonParsers.readObject, and as a Toggle that is always off. Only isValid reads the
 * kind field.
 */
package app.json;

import android.util.JsonReader;

import config.ConfigEntry;

import features.IntervalFeature;
import features.RetryFeature;
import features.SamplingFeature;
import features.ScaleFeature;
import features.ScaleValue;
import features.ThresholdFeature;
import features.TimeoutFeature;

import options.Toggle;

import validation.ValueValidator;

import values.SettingValue;

public final class UnitRangeValidator implements JsonParsers.ObjectParser, Toggle, ValueValidator {
    // selects which check isValid applies
    public final int kind;

    public UnitRangeValidator(int i) {
        this.kind = i;
    }

    @Override // json.JsonParsers.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.readObject(jsonReader);
    }

    @Override // options.Toggle
    public final boolean isEnabled() {
        // Returns false for every kind, whatever the kind field holds.
        return false;
    }

    @Override // validation.ValueValidator
    public final boolean isValid(Object o) {
        // Kinds 4, 5 and 6 expect a Double, and all the others expect a Long. A mismatched type
        // throws ClassCastException instead of failing the check.
        switch (this.kind) {
            // A null argument fails on unboxing with NullPointerException in every branch.
            case 2: {
                long value = (Long) o;
                ConfigEntry<Long> timeout = TimeoutFeature.TIMEOUT;
                return value >= 0L;
            }
            case 3: {
                long value = (Long) o;
                ConfigEntry<Long> retryDelay = RetryFeature.RETRY_DELAY;
                return value >= 0L;
            }
            case 4: {
                double value = (Double) o;
                ConfigEntry<Double> sampleRate = SamplingFeature.SAMPLE_RATE;
                // Both bounds are inclusive: 0.0 and 1.0 pass, 1.5 and -0.1 fail, and NaN fails
                // both comparisons.
                return value >= 0.0d && value <= 1.0d;
            }
            case 5: {
                double value = (Double) o;
                ConfigEntry<ScaleValue> scale = ScaleFeature.SCALE;
                return value >= 0.0d;
            }
            case 6: {
                double value = (Double) o;
                ConfigEntry<Double> threshold = ThresholdFeature.THRESHOLD;
                return value >= 0.0d;
            }
            // Kinds 0, 1, 7 and any other value not listed land here and need a Long.
            default: {
                long value = (Long) o;
                SettingValue interval = IntervalFeature.INTERVAL;
                return value >= 0L;
            }
        }
    }
}
