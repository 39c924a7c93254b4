// Stand-in for Minecraft's item: knows the block it places, or the air block.
package net.minecraft;

public class class_1792 {
    final class_2248 block;

    public class_1792(class_2248 block) {
        this.block = block;
    }
}
