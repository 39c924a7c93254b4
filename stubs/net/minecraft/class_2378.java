// Stand-in for Minecraft's registry: entries in the order they are registered, each under an id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> {
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public <V extends T> V register(String path, V entry) {
        ids.put(entry, new class_2960(path));
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public Stream<T> method_10220() {
        return ids.keySet().stream();
    }
}
