// Stand-in for NeoForge's ModConfigSpec (host): int values in sections, corrected to their ranges.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
    public final List<IntValue> values;

    private ModConfigSpec(List<IntValue> values) { this.values = values; }

    /** A missing or non-numeric key gives the default; a number outside its range gives the nearer bound. */
    public void load(UnmodifiableConfig config) {
        for (IntValue value : values) {
            Object read = config.get(value.path);
            value.value = read instanceof Number number
                    ? (int) Math.max(value.min, Math.min(value.max, number.longValue())) : value.defaultValue;
        }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<IntValue> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        /** The comment only goes into a written file, and the host writes none. */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String key, int defaultValue, int min, int max) {
            List<String> path = new ArrayList<>(section);
            path.add(key);
            IntValue value = new IntValue(path, defaultValue, min, max);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(List.copyOf(values)); }
    }

    public static class IntValue implements Supplier<Integer> {
        private final List<String> path;
        private final int defaultValue;
        private final int min;
        private final int max;
        private int value;

        private IntValue(List<String> path, int defaultValue, int min, int max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        /**
         * Gives the default before any load; NeoForge's value throws an IllegalStateException when
         * read before its config is loaded.
         */
        @Override
        public Integer get() { return value; }

        @Override
        public String toString() { return path.get(path.size() - 1) + " = " + value; }
    }
}
