// Stand-in for Minecraft's action result: field_5811 lets the action go on, field_5814 stops it.
package net.minecraft;

public enum class_1269 {
    field_5811, field_5814
}
