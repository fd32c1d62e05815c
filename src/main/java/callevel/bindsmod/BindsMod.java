/*
 * Registers the mod with Forge and, when the client setup event fires, initializes configuration
 * and then key bindings.
 */
package callevel.bindsmod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("bindsmod")
public class BindsMod {
    public static final String MODID = "bindsmod";
    public static final String NAME = "Binds Mod";
    public static final String VERSION = "1.0";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    public BindsMod() {
        // Only subscribes here, so config and key-binding setup are deferred to the mod bus client
        // setup event.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // Runs before key binding registration.
        ConfigHandler.init();
        KeyBindManager.register();
    }
}
