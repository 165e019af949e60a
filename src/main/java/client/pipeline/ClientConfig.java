/*
 * Mutable holder for a label, an HTTP client and an ordered, duplicate-free set of plugins.
 */
package client.pipeline;

import io.ktor.client.HttpClient;

import java.util.LinkedHashSet;

public final class ClientConfig {
    public String label;
    public HttpClient client;
    public LinkedHashSet<Object> plugins;
}
