/*
 * Bundles a named HTTP client with its plugins and an ordered list of converters. It registers a
 * request executor bound to itself and picks the response handler for a requested type.
 */
package client.pipeline;

import app.network.PluginRegistry;
import app.network.RequestExecutor;
import app.network.TypeInfo2;

import app.net.response.ConverterEntry;
import app.net.response.ResponseHandler;

import app.transition.text.Converter;

import io.ktor.client.HttpClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RequestPipeline {
    public final String name;
    public final HttpClient client;
    public final Set plugins;
    /**
     * Order matters here, because resolve returns the first converter that yields a handler.
     */
    public final List handlers;

    public RequestPipeline(String label, HttpClient engine, LinkedHashSet stages, ArrayList adapters) {
        this.name = label;
        this.client = engine;
        this.plugins = stages;
        this.handlers = adapters;
    }

    /**
     * The executor receives this pipeline, so it can reach the client, plugins and handlers held
     * here.
     */
    public final void install(PluginRegistry registry) {
        registry.register(new RequestExecutor(this));
    }

    /**
     * Returns the first non-null handler that any searched converter creates for the key, or null
     * if every searched converter returns null.
     */
    public final ResponseHandler resolve(TypeInfo2 key) {
        List converters = this.handlers;
        // Starts after the first null entry, or at the beginning if there is none
        List subList = converters.subList(converters.indexOf((ConverterEntry) null) + 1, converters.size());
        ResponseHandler found = null;
        // For example, with handlers [a, null, b, c], indexOf(null) is 1 and only b and c are
        // tried; with no null, indexOf gives -1 and the whole list is tried. Each entry is cast to
        // Converter, so an entry of any other type throws ClassCastException.
        Iterator iterator = subList.iterator();

        while (iterator.hasNext()) {
            ResponseHandler handler = ((Converter) iterator.next()).create(key, this);
            if (handler != null) {
                found = handler;
                break;
            }
        }

        return found;
    }
}
