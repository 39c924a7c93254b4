// Stand-in for Minecraft's item list: the air item.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(class_2246.field_10124);
}
