/*
 * Gathers four unrelated callbacks in one class, and the constructor's type code affects only
 * isValid. parse builds a ThreadInfo from a JSON object, apply converts any Throwable into a
 * database-open timeout exception, and fromBundle_2 delegates to a_2.b.
 */
package com.applovin.exoplayer2.i;

import android.os.Bundle;
import android.util.JsonReader;

import encoders.DataEncoder;

import validation.ValueValidator;

import model.CountSpec;
import model.DelaySpec;
import model.IndexSpec;
import model.LimitSpec;
import model.Mode;
import model.Offset;
import model.OffsetSpec;
import model.RatioSpec;

import java.io.IOException;
import java.util.ArrayList;

import serialization.ReportJsonParser;

import storage.DatabaseStore;

import reports.ReadOnlyList;
import reports.ThreadInfo;

import text.Strings;

public final class n_2 implements com.applovin.exoplayer2.g_2.a_2, DatabaseStore.Function, ReportJsonParser.ObjectParser, ValueValidator {
    /**
     * Fixed at construction and read only by isValid, so the other methods behave the same for
     * every instance.
     */
    public final int type;

    public n_2(int type) {
        this.type = type;
    }

    @Override
    public final boolean isValid(Object value) {
        int i = this.type;
        boolean result = true;
        // Each case reads a static field of the owning class before validating the value.
        switch (i) {
            case 3:
                values.ValueSource<Long> field = CountSpec.DEFAULT_COUNT;
                // Codes 3, 4, 5 and 7 and the default all accept any non-negative Long; the cast
                // fails on another boxed type or on null.
                return ((Long) value).longValue() >= 0;
            case 4:
                values.ValueSource<Long> field2 = DelaySpec.DEFAULT_DELAY;
                return ((Long) value).longValue() >= 0;
            case 5:
                Offset field3 = OffsetSpec.DEFAULT_OFFSET;
                return ((Long) value).longValue() >= 0;
            case 6:
                double doubleValue = (Double) value;
                values.ValueSource<Mode> field4 = RatioSpec.DEFAULT_MODE;
                // Accepts only 0.0 <= v <= 1.0: 0.5 passes, 1.5 fails the upper test, and NaN
                // fails both comparisons, so each of the last two yields false.
                return !(doubleValue >= 0.0) || !(doubleValue <= 1.0) ? false : result;
            case 7:
                values.ValueSource<Long> field5 = IndexSpec.DEFAULT_INDEX;
                return ((Long) value).longValue() >= 0;
            // Covers every type code outside 3 to 7, including 0, 1, 2 and negative codes.
            default:
                n_2 adapter = LimitSpec.VALIDATOR;
                return ((Long) value).longValue() >= 0;
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return a_2.b(bundle);
    }

    // Reads an object with the required "name", "importance" and "frames" properties.
    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonParser.JSON_ENCODER;
        jsonReader.beginObject();
        String name = null;
        Integer importance = null;
        ReadOnlyList frames = null;
        // Keys may come in any order, unknown keys have their value skipped, and a repeated key
        // keeps its last value.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "frames":
                    {
                        ArrayList list = new ArrayList<>();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // Each element is handed to ReportJsonParser.parseFrame, and an empty
                            // array still sets frames, so it counts as present.
                            list.add(ReportJsonParser.parseFrame(jsonReader));
                        }
                        jsonReader.endArray();
                        frames = new ReadOnlyList<>(list);
                        continue;
                    }
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    continue;
                case "importance":
                    importance = jsonReader.nextInt();
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        // Collects the name of each absent property; with name and frames missing, the message
        // becomes "Missing required properties: name frames".
        String missing;
        if (name == null) {
            missing = " name";
        } else {
            missing = "";
        }
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = Strings.append(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // Reached only when all three properties are set, so unboxing importance cannot hit null.
        return new ThreadInfo(name, importance.intValue(), frames);
    }

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        logging.Logger logger = DatabaseStore.LOGGER;
        // Always throws with the given Throwable as the cause, so apply never returns a value.
        throw new errors.StoreException("Timed out while trying to open db.", th);
    }
}
