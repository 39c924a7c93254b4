// Stand-in for Minecraft's built-in registries: the item registry, air first.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();

    static {
        field_41178.register("air", class_1802.field_8162);
    }
}
