// Plays the loader's and the server's part: starts the mod from fabric.mod.json, then fires its events for one player.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public class Main {
    public static void load() throws Exception {
        String entrypoint = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
            StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
    }

    public static class_1792 item(MinecraftServer server, String path, class_2248 block) {
        class_1792 item = class_7923.field_41178.register(path, new class_1792(block));
        server.method_3772().add(new class_8786<>(new class_5321<>(path), new class_1867(new class_1799(item))));
        return item;
    }

    /**
     * Unlike a real server tick, this fires only the end-of-tick event, once per tick, with no
     * world or player update in between.
     */
    public static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        }
    }

    /**
     * Unlike Minecraft's server main, which launches a dedicated server, this runs one scripted
     * pass: three items in slots 0 to 2, then 6000 ticks, then it prints what the ban refused and
     * what is left.
     */
    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer();
        class_1792[] items = {item(server, "stone", new class_2248()), item(server, "stick", class_2246.field_10124),
            item(server, "diamond_sword", class_2246.field_10124)};
        class_3222 player = new class_3222();
        class_1714 menu = new class_1714();
        player.field_7512 = menu;
        server.method_3760().method_14571().add(player);
        for (int i = 0; i < items.length; i++) {
            player.method_31548().method_5447(i, new class_1799(items[i]));
        }
        tick(server, 6000);
        class_1792 banned = items[0];
        for (int i = 0; i < items.length; i++) {
            banned = player.method_31548().method_5438(i).method_7960() ? items[i] : banned;
        }
        menu.method_7611(0).method_7673(new class_1799(banned));
        tick(server, 1);
        System.out.println("crafting result emptied: " + menu.method_7611(0).method_7677().method_7960());
        player.hands.put(class_1268.field_5808, new class_1799(banned));
        System.out.println("use item refused: " + (UseItemCallback.EVENT.invoker().interact(player, null, class_1268.field_5808)
            == class_1269.field_5814) + "\nuse on a block refused: "
            + (UseBlockCallback.EVENT.invoker().interact(player, null, class_1268.field_5808, null) == class_1269.field_5814));
        class_2248 block = class_2248.method_9503(banned);
        if (block != class_2246.field_10124) {
            System.out.println("break its block allowed: " + PlayerBlockBreakEvents.BEFORE.invoker()
                .beforeBlockBreak(null, player, null, new class_2680(block), null));
        }
        System.out.println("messages to the player:\n  " + String.join("\n  ", player.messages) + "\nrecipes left:");
        server.method_3772().method_8126().forEach(recipe -> System.out.println("  " + recipe.comp_1932().id()));
        System.out.println("inventory:");
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (!player.method_31548().method_5438(i).method_7960()) {
                System.out.println("  " + class_7923.field_41178.method_10221(player.method_31548().method_5438(i).method_7909()));
            }
        }
    }
}
