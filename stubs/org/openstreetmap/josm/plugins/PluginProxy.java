// Stand-in for JOSM's PluginProxy.
package org.openstreetmap.josm.plugins;

public class PluginProxy {
    public final Object plugin;

    public PluginProxy(Object plugin) {
        this.plugin = plugin;
    }
}
