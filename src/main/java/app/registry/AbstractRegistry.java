/*
 * Checks that the class reference is non-null, reads it from the registry's Kotlin class map and
 * passes the result to g_2.t.
 */
package app.registry;

import reflect.KotlinClassRef;

import androidx.activity.g_2;

import util.RuntimeUtils;

public abstract class AbstractRegistry {
    public static void getRegistered(AbstractRegistry registry, KotlinClassRef klass) {
        // Any registry that is not a ClassMapRegistry makes this cast throw ClassCastException.
        ClassMapRegistry classMapRegistry = (ClassMapRegistry) registry;
        RuntimeUtils.checkParameterNotNull(klass, "kClass");
        g_2.t(classMapRegistry.kotlinClassMap.get(klass));
    }
}
