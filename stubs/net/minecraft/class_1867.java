// Stand-in for Minecraft's shapeless recipe: a public recipe class that gives its result stack.
package net.minecraft;

public record class_1867(class_1799 result) implements class_1860<Object> {
    public class_1799 getResultItem(class_7225.class_7874 registries) {
        return result;
    }
}
