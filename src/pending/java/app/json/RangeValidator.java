/*
 * Checks that a numeric setting value is not negative, and also parses a JSON value by passing the
 * reader to JsonParsers.readValue. The kind field picks the branch in isValid. Every branch
 * returns value >= 0, so the branches differ only in the boxed type they expect and the feature
 * constant they read. Reading that static constant initializes its feature class if that has not
 * happened yet.
 */
package app.json;

import android.util.JsonReader;

import com.monetization.ads.exo.drm.g_2;

import config.ConfigEntry;

import features.CacheFeature;
import features.LimitSetting;
import features.ReportFeature;
import features.RetryFeature;
import features.ScaleFeature;
import features.ScaleValue;
import features.SessionFeature;
import features.SizeValue;
import features.TimeoutFeature;

import validation.ValueValidator;

public final class RangeValidator implements JsonParsers.ObjectParser, g_2.b_2, ValueValidator {
    // selects which check isValid applies
    public final int kind;

    public RangeValidator(int i) {
        this.kind = i;
    }

    @Override // json.JsonParsers.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        return JsonParsers.readValue(jsonReader);
    }

    @Override // validation.ValueValidator
    public final boolean isValid(Object o) {
        // Kind 5 unboxes a Double, and every other kind, including any number not listed, unboxes
        // a Long. A wrong type throws ClassCastException and null throws NullPointerException,
        // rather than returning false.
        switch (this.kind) {
            case 2: {
                long value = (Long) o;
                ConfigEntry<Long> timeout = TimeoutFeature.TIMEOUT;
                // Zero passes: kind 2 returns true for 0L and false for -1L.
                return value >= 0L;
            }
            case 3: {
                long value = (Long) o;
                ConfigEntry<Long> retryDelay = RetryFeature.RETRY_DELAY;
                return value >= 0L;
            }
            case 4: {
                long value = (Long) o;
                LimitSetting sessionLimit = SessionFeature.SESSION_LIMIT;
                return value >= 0L;
            }
            case 5: {
                double value = (Double) o;
                ConfigEntry<ScaleValue> scale = ScaleFeature.SCALE;
                // For a Double, NaN fails because every comparison with it is false.
                return value >= 0.0d;
            }
            case 6: {
                long value = (Long) o;
                ConfigEntry<Long> cacheTtl = CacheFeature.CACHE_TTL;
                return value >= 0L;
            }
            default: {
                long value = (Long) o;
                ConfigEntry<SizeValue> maxSize = ReportFeature.Limits.MAX_SIZE;
                return value >= 0L;
            }
        }
    }

    @Override // com.monetization.ads.exo.drm.g_2.b_2
    public final void release() {
        g_2.b_2.b();
    }
}
