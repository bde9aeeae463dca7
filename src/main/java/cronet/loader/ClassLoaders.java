/*
 * Builds class loaders that prefer classes from the given code path over the parent loader.
 */
package cronet.loader;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {


    public static void warmUp() {


    }

    public static DelegateLastClassLoader createDelegateLoader(ClassLoader classLoader, String codeCachePath) {
        return new DelegateLastClassLoader(codeCachePath, classLoader);

    }

}
