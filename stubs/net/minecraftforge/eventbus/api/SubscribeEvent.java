package net.minecraftforge.eventbus.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for Forge, made for this mod.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeEvent
{
}
