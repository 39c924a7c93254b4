// Stand-in for Minecraft's recipe type; the mod reads a recipe's result by reflection.
package net.minecraft;

public interface class_1860<T> {
}
