// Stand-in for Fabric Loader: loads the mod from fabric.mod.json, applies its mixins with Mixin and starts the game.
package net.fabricmc.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
	private static IMixinTransformer transformer;

	private Launcher() {
		super(Launcher.class.getClassLoader());
	}

	public static void main(String[] args) throws Exception {
		run(System.in);
	}

	public static void run(InputStream commands) throws Exception {
		JsonObject mod = new JsonParser().parse(new InputStreamReader(resource("fabric.mod.json"))).getAsJsonObject();
		System.out.println("Loading " + mod.get("name").getAsString() + " (" + mod.get("id").getAsString() + ") from fabric.mod.json");
		if (transformer == null) {
			MixinBootstrap.init();
			mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			transformer = MixinService.factory.createTransformer();
		}
		Launcher loader = new Launcher();
		MixinService.loader = loader;
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Runs main and then client entrypoints, each given as a plain class name. Fabric Loader
		// also accepts object entries naming a language adapter, and it runs client entrypoints
		// only on the client.
		start(loader, entrypoints.getAsJsonArray("main"), "onInitialize");
		start(loader, entrypoints.getAsJsonArray("client"), "onInitializeClient");
		loader.loadClass("net.minecraft.Game").getMethod("play", InputStream.class).invoke(null, commands);
	}

	private static void start(Launcher loader, Iterable<JsonElement> entrypoints, String method) throws Exception {
		for (JsonElement entrypoint : entrypoints) {
			Class<?> type = loader.loadClass(entrypoint.getAsString());
			type.getMethod(method).invoke(type.getConstructor().newInstance());
		}
	}

	static InputStream resource(String name) {
		return Launcher.class.getClassLoader().getResourceAsStream(name);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.") && !name.startsWith("belsatia.") || name.startsWith("net.fabricmc.loader.")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, MixinService.bytes(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}
}
