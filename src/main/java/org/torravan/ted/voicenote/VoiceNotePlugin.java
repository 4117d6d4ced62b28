/*
 * Requires the livegps plugin, finds its loaded instance and creates the plugin directory where
 * recordings are stored. After that, each new map frame gets its own voice note layer that listens
 * to GPS updates from livegps.
 */
package org.torravan.ted.voicenote;

import java.io.File;

import livegps.LiveGpsPlugin;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.gui.MapFrame;
import org.openstreetmap.josm.plugins.Plugin;
import org.openstreetmap.josm.plugins.PluginProxy;
import org.openstreetmap.josm.tools.I18n;

public class VoiceNotePlugin extends Plugin
{
	protected LiveGpsPlugin gpsPlugin = null;

    public VoiceNotePlugin() {
        try {
            // If the class is missing, the constructor returns early and gpsPlugin stays null, so
            // mapFrameInitialized adds no layer.
            Class.forName("livegps.LiveGpsPlugin");
        }
        catch (ClassNotFoundException cnfe) {
           System.out.println("Can't find livegps plugin");
           return;
        }
        // TODO: find a more efficient way to get the LiveGps plugin.
        for (PluginProxy pp : Main.plugins) {
            Object plugin = pp.plugin;
            if(plugin instanceof LiveGpsPlugin) {
                gpsPlugin = (LiveGpsPlugin)plugin;
                break;
            }
        }

        // The class can be present without a loaded instance, and in that case construction fails
        // here.
        if(gpsPlugin == null) {
            throw new IllegalStateException("The voicenote plugin needs the Live Gps plugin, but could not find it!");
        }
        File f = new File(getPluginDir());
        if(!f.exists()) {
            f.mkdirs();
        }
    }

    @Override
    public void mapFrameInitialized(MapFrame oldFrame, MapFrame newFrame) {
		// With livegps, each new map frame gets a layer, subscribed to GPS updates before it is shown.
		if (newFrame != null && gpsPlugin != null) {
		    VoiceNoteLayer layer = new VoiceNoteLayer(
		            I18n.tr("Voice Notes"), getPluginDir());
	        // The layer is subscribed before it is added, so it receives positions from the start.
	        gpsPlugin.addPropertyChangeListener(layer);
	        Main.main.addLayer(layer);
		}
    }
}
