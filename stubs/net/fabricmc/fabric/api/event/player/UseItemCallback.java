// Stand-in for Fabric API's use-of-an-item callback: the first result that is not PASS stands.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3222;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(listeners -> (player, world, hand) -> listeners.stream()
        .map(listener -> listener.interact(player, world, hand)).filter(result -> result != class_1269.field_5811)
        .findFirst().orElse(class_1269.field_5811));

    class_1269 interact(class_3222 player, Object world, class_1268 hand);
}
