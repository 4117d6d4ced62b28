// Stand-in for JOSM's Plugin.
package org.openstreetmap.josm.plugins;

import java.io.File;

import org.openstreetmap.josm.gui.MapFrame;

public abstract class Plugin {
    public String getPluginDir() {
        String home = System.getProperty("josm.home", System.getProperty("user.home") + "/.josm");
        // Derived from the class name; JOSM uses the plugin's declared name.
        String name = getClass().getSimpleName().replaceFirst("Plugin$", "").toLowerCase();
        return new File(home, "plugins/" + name).getPath();
    }

    public void mapFrameInitialized(MapFrame oldFrame, MapFrame newFrame) {}
}
