package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's event bus, made for this mod.
 */
public class EventBus
{
	private final List<Consumer<Object>> listeners = new ArrayList<>();
	
	/**
	 * The listener's event type can't be read off a method reference, so it gets every event
	 * posted here. The stand-in posts only client setup on a mod's bus.
	 */
	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener)
	{
		listeners.add((Consumer<Object>) listener);
	}
	
	/**
	 * Each public @SubscribeEvent method with one parameter gets the posted events that the
	 * parameter takes.
	 */
	public void register(Object target)
	{
		for (Method method : target.getClass().getMethods())
		{
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1)
			{
				Class<?> type = method.getParameterTypes()[0];
				listeners.add(event ->
				{
					if (!type.isInstance(event))
					{
						return;
					}
					try
					{
						method.invoke(target, event);
					}
					catch (InvocationTargetException e)
					{
						throw new RuntimeException(e.getCause());
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
				});
			}
		}
	}
	
	public void post(Object event)
	{
		for (Consumer<Object> listener : listeners)
		{
			listener.accept(event);
		}
	}
}
