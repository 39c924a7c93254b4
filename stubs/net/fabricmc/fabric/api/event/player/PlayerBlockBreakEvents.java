// Stand-in for Fabric API's block break events: the break goes ahead only while every listener says true.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

public final class PlayerBlockBreakEvents {
    public static final Event<Before> BEFORE = new Event<>(listeners -> (world, player, pos, state, blockEntity) ->
        listeners.stream().allMatch(listener -> listener.beforeBlockBreak(world, player, pos, state, blockEntity)));

    public interface Before {
        boolean beforeBlockBreak(Object world, class_3222 player, Object pos, class_2680 state, Object blockEntity);
    }
}
