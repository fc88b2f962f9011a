package com.belrotra.eventcore.utils;

import com.belrotra.eventcore.EventCore;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.bukkit.event.Listener;

public class ClassRegistrationUtils {

    /**
     * Every top-level class in the package is built with its no-argument constructor, whatever its
     * type; the instance is not kept.
     */
    public static void loadCommands(String packageName) {
        for (Class<?> clazz : getClassesInPackage(packageName)) {
            newInstance(clazz);
        }
    }

    public static void loadListeners(String packageName) {
        for (Class<?> clazz : getClassesInPackage(packageName)) {
            // Classes that are not listeners are skipped and never built.
            if (Listener.class.isAssignableFrom(clazz)) {
                EventCore.getInstance().getServer().getPluginManager().registerEvents((Listener) newInstance(clazz), EventCore.getInstance());
            }
        }
    }

    /**
     * A missing no-argument constructor or one that throws stops loading with
     * IllegalStateException.
     */
    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not create " + clazz.getName(), exception);
        }
    }

    // Top-level classes of the package, read from the plug-in's jar or from its classes folder
    public static List<Class<?>> getClassesInPackage(String packageName) {
        // E.g. "a.b" gives "a/b/", the prefix for both the folder and the jar entries.
        String path = packageName.replace('.', '/') + "/";
        List<String> classNames = new ArrayList<>();

        try {
            // A folder when the classes are run loose, a jar file when packaged.
            File source = new File(EventCore.class.getProtectionDomain().getCodeSource().getLocation().toURI());

            if (source.isDirectory()) {
                try (Stream<Path> files = Files.list(source.toPath().resolve(path))) {
                    // Files.list does not recurse, and sub-package folders do not end in ".class",
                    // so they drop out below.
                    files.forEach(file -> classNames.add(path + file.getFileName()));
                }
            } else {
                try (JarFile jarFile = new JarFile(source)) {
                    for (JarEntry entry : jarFile.stream().toList()) {
                        // Only entries directly under the path: "a/b/C.class" is kept,
                        // "a/b/c/D.class" is not; the "a/b/" entry itself passes here but fails
                        // the ".class" check.
                        if (entry.getName().startsWith(path) && entry.getName().indexOf('/', path.length()) == -1) {
                            classNames.add(entry.getName());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException("Could not read the package " + packageName, exception);
        }

        List<Class<?>> classes = new ArrayList<>();

        for (String className : classNames) {
            // A "$" marks nested and anonymous classes, which are left out.
            if (className.endsWith(".class") && !className.contains("$")) {
                try {
                    // Drops the six characters of ".class" and turns slashes into dots:
                    // "a/b/C.class" becomes "a.b.C".
                    classes.add(Class.forName(className.substring(0, className.length() - 6).replace('/', '.')));
                } catch (ClassNotFoundException exception) {
                    throw new IllegalStateException(exception);
                }
            }
        }

        return classes;
    }
}
