// Stand-in for Minecraft's recipe manager: every recipe entry in one private map, under its mapped field name.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1863 {
    private final Map<class_5321<class_1860<?>>, class_8786<?>> field_9023 = new LinkedHashMap<>();

    public void add(class_8786<?> entry) {
        field_9023.put(entry.comp_1932(), entry);
    }

    public Collection<class_8786<?>> method_8126() {
        return field_9023.values();
    }
}
