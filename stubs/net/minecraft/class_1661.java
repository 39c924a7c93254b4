// Stand-in for Minecraft's player inventory: a fixed row of slots.
package net.minecraft;

import java.util.Collections;

public class class_1661 {
    private final class_1799[] slots = Collections.nCopies(36, class_1799.field_8037).toArray(new class_1799[0]);

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
