// Stand-in for Minecraft's server recipe book: counts how often the recipe list was sent again.
package net.minecraft;

public class class_3441 {
    public int resent;

    public void method_14904(class_3222 player) {
        resent++;
    }
}
