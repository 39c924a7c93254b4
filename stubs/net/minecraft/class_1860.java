// Stand-in for Minecraft's recipe type.
package net.minecraft;

public interface class_1860<T> {
}
