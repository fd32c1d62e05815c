package net.minecraftforge.eventbus;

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
	 * The listener gets every event posted here: the stand-in posts only client setup on a mod's bus.
	 */
	@SuppressWarnings("unchecked")
	public <T> void addListener(Consumer<T> listener)
	{
		listeners.add((Consumer<Object>) listener);
	}
	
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
					catch (ReflectiveOperationException e)
					{
						throw new RuntimeException(e);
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
