// Stand-in for Forge's net.minecraftforge.eventbus.EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> handler) {}

    private final Map<Object, List<Listener>> listeners = new LinkedHashMap<>();

    public synchronized void register(Object target) {
        if (listeners.containsKey(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        List<Listener> found = new ArrayList<>();
        for (Method m : owner.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires one argument of an Event subtype");
            m.setAccessible(true);
            Object instance = isClass ? null : target;
            found.add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> invoke(m, instance, e)));
        }
        listeners.put(target, found);
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.computeIfAbsent(consumer, k -> new ArrayList<>()).add(new Listener(eventType, priority, receiveCancelled, (Consumer<Event>) consumer));
    }

    public synchronized void unregister(Object target) { listeners.remove(target); }

    public boolean isRegistered(Object target) { return listeners.containsKey(target); }

    /**
     * Forge's post returns false at once after the bus is shut down, and hands a listener's
     * exception to the bus's exception handler before rethrowing it. This stub has no shutdown
     * state and no exception handler, and invoke wraps a listener's checked exceptions in
     * RuntimeException.
     */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        synchronized (this) { listeners.values().forEach(l -> l.stream().filter(x -> x.type.isInstance(event)).forEach(matching::add)); }
        matching.sort(Comparator.comparing(Listener::priority));
        for (Listener l : matching) if (!event.isCanceled() || l.receiveCanceled) l.handler.accept(event);
        return event.isCanceled();
    }
}
