package lib.core.sdk.util.common;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One JSON object of the SDK config. A missing child or entry is an empty one, never null.
 */
public class ConfigNode {

    private final JSONObject json;

    public ConfigNode(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public ConfigNode getChild(String name) {
        return new ConfigNode(json.optJSONObject(name));
    }

    /**
     * The node's "enabled" value, false when absent.
     */
    public boolean isEnabled() {
        return json.optBoolean("enabled", false);
    }

    /**
     * One entry per key, in the order of the JSON.
     */
    public List<Entry> getEntries() {
        List<Entry> entries = new ArrayList<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            entries.add(getEntry(keys.next()));
        }
        return entries;
    }

    public Entry getEntry(String name) {
        return new Entry(name, new Value(json.opt(name)));
    }

    public static final class Entry {

        private final String name;
        private final Value value;

        Entry(String name, Value value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public Value getValue() {
            return value;
        }
    }

    public static final class Value {

        private final Object raw;

        Value(Object raw) {
            this.raw = raw;
        }

        /**
         * Null when absent.
         */
        public String getString() {
            return raw != null ? String.valueOf(raw) : null;
        }

        /**
         * A number, or a numeric string; def otherwise.
         */
        public int getInt(int def) {
            if (raw instanceof Number) {
                return ((Number) raw).intValue();
            }
            if (raw instanceof String) {
                try {
                    return Integer.parseInt((String) raw);
                } catch (NumberFormatException e) {
                    return def;
                }
            }
            return def;
        }
    }
}
