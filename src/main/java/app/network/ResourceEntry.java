/*
 * Immutable record pairing a URL with its resource type and a name.
 */
package app.network;

import app.resources.ResourceType;

import java.net.URL;

public final class ResourceEntry {

    public final URL url;

    public final ResourceType resourceType;

    public final String name;

    public ResourceEntry(URL url, ResourceType resourceType, String name) {
        this.url = url;
        this.resourceType = resourceType;
        this.name = name;
    }
}
