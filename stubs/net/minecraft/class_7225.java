// Stand-in for Minecraft's registry wrapper: the lookup type that recipes take.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
