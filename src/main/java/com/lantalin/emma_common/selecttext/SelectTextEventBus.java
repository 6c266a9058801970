package com.lantalin.emma_common.selecttext;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A bus of its own for the selectable-text holders, apart from the app's EventBus. A subscriber
 * registers for one event class; dispatch calls each of its public @Subscribe methods whose single
 * parameter accepts the event. ThreadMode.MAIN methods run on the main thread (at once when
 * dispatch is already there), the others on the dispatching thread. Subscribers are held weakly,
 * because list holders never unregister.
 */
public class SelectTextEventBus {
    private static final String TAG = "SelectTextEventBus";
    private static volatile SelectTextEventBus defaultInstance;

    private final Map<Object, Class<?>> subscribers = new WeakHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static SelectTextEventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (SelectTextEventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new SelectTextEventBus();
                }
            }
        }
        return defaultInstance;
    }

    /**
     * Registering again replaces the event class of an already registered subscriber.
     */
    public synchronized void register(Object subscriber, Class<?> eventClass) {
        subscribers.put(subscriber, eventClass);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    /**
     * Delivers the event to every subscriber registered for its class (or a superclass of it).
     */
    public void dispatch(SelectTextEvent event) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, Class<?>> entry : subscribers.entrySet()) {
                if (entry.getKey() != null && entry.getValue().isInstance(event)) {
                    targets.add(entry.getKey());
                }
            }
        }
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                Class<?>[] params = method.getParameterTypes();
                if (subscribe == null || params.length != 1 || !params[0].isInstance(event)) {
                    continue;
                }
                if (subscribe.threadMode() == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(() -> invoke(method, subscriber, event));
                } else {
                    invoke(method, subscriber, event);
                }
            }
        }
    }

    private void invoke(Method method, Object subscriber, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + method, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
