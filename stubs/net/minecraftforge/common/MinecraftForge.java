// Stand-in for Forge's MinecraftForge: its event bus.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Object> listeners = new ArrayList<>();

        public void register(Object listener) {
            listeners.add(listener);
        }

        public void post(Object event) {
            try {
                // Listeners run in registration order with no priority, unlike Forge, which orders
                // them by priority.
                for(Object listener : listeners) {
                    Class<?> type = listener instanceof Class<?> c ? c : listener.getClass();
                    for(Method method : type.getMethods()) {
                        if(method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)
                                && Modifier.isStatic(method.getModifiers()) == (type == listener)) method.invoke(listener, event);
                    }
                }
            } catch(ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
