// Stand-in for Minecraft's shapeless recipe: it gives its result stack.
package net.minecraft;

public record class_1867(class_1799 result) implements class_1860<Object> {
    public class_1799 method_8110(class_7225.class_7874 registries) {
        return result;
    }
}
