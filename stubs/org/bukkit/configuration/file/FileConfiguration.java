// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> root = new LinkedHashMap<>();

    public void loadFromString(String contents) {
        Map<String, Object> map = new Yaml().load(contents);
        if (map != null) {
            root.putAll(map);
        }
    }

    public String saveToString() {
        return new Yaml().dump(root);
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public List<String> getStringList(String path) {
        // Bukkit drops elements that are not strings or primitive wrappers; here each one becomes
        // text.
        return get(path) instanceof List<?> values ? new ArrayList<>(values.stream().map(String::valueOf).toList())
                : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        // Bukkit creates missing parent sections; here a missing parent throws.
        int dot = path.lastIndexOf('.');
        ((Map<String, Object>) (dot < 0 ? root : get(path.substring(0, dot)))).put(path.substring(dot + 1), value);
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }
}
