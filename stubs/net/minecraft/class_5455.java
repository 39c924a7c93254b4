// Stand-in for Minecraft's registry access, handed to recipes as a lookup.
package net.minecraft;

public interface class_5455 {
    interface class_6890 extends class_7225.class_7874 {
    }
}
