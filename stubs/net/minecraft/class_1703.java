// Stand-in for Minecraft's menu: its slots.
package net.minecraft;

import java.util.List;

public class class_1703 {
    private final List<class_1735> slots = List.of(new class_1735());

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }
}
