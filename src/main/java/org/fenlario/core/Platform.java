/*
 * Static registry shared by the whole process: components keyed by their class, lists of
 * extensions per extension type, and settings read once from the classpath when the class is
 * initialized. getSetting looks at system properties first and falls back to the file. A component
 * must be registered before any code that calls getComponent for it runs.
 */
package org.fenlario.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the node's components, its settings (fenlario.properties, each overridable with -D) and the
 * registered extensions.
 */
public class Platform {
    private static final Map<Class, Object> components = new ConcurrentHashMap<>();
    private static final Map<Class, List<Object>> extensions = new ConcurrentHashMap<>();
    private static final Properties settings = new Properties();

    static {
        try (InputStream in = Platform.class.getResourceAsStream("/fenlario.properties")) {
            settings.load(in);
        } catch (IOException e) {
            // A read error becomes an unchecked exception, so initializing Platform fails.
            throw new IllegalStateException(e);
        }
    }

    public static String getSetting(String name) {
        // A -D system property with the same name wins; the file value is only the default, and
        // the result is null if neither has it.
        return System.getProperty(name, settings.getProperty(name));
    }

    public static <T> T register(Class<T> type, T component) {
        // A second registration for the same type replaces the first one.
        components.put(type, component);
        return component;
    }

    public static <T> T getComponent(Class<T> type) {
        // Returns null for a type that was never registered.
        return (T) components.get(type);
    }

    public static <T> void registerExtension(Class<T> type, T extension) {
        // Extensions keep the order in which they were registered.
        extensions.computeIfAbsent(type, k -> new ArrayList<>()).add(extension);
    }

    public static <T> List<T> getExtensions(Class<T> type) {
        // A type with no extensions gets an empty, immutable list rather than null.
        return (List<T>) extensions.getOrDefault(type, List.of());
    }
}
