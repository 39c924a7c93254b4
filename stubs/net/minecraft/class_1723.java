// Stand-in for Minecraft's inventory menu, with its own 2x2 crafting grid.
package net.minecraft;

public class class_1723 extends class_1703 {
}
