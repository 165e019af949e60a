/*
 * Registry whose five map fields all hold the single SharedEmptyMap.INSTANCE; being final, they
 * keep that reference for the object's lifetime.
 */
package app.registry;

import java.util.Map;

import collections.SharedEmptyMap;

public final class ClassMapRegistry extends AbstractRegistry {

    public final Map kotlinClassMap;
    public final Map javaClassMap;
    public final Map primitiveMap;
    public final Map wrapperMap;
    public final Map reverseMap;

    public ClassMapRegistry() {
        SharedEmptyMap emptyMap = SharedEmptyMap.INSTANCE;
        this.kotlinClassMap = emptyMap;
        this.javaClassMap = emptyMap;
        this.primitiveMap = emptyMap;
        this.wrapperMap = emptyMap;
        this.reverseMap = emptyMap;
    }
}
