// Stand-in for JOSM's AudioMarker.
package org.openstreetmap.josm.gui.layer.markerlayer;

import java.net.MalformedURLException;
import java.net.URL;

import org.openstreetmap.josm.data.coor.LatLon;

public class AudioMarker {
    public final LatLon latLon;
    public final URL url;

    private AudioMarker(LatLon latLon, URL url) {
        this.latLon = latLon;
        this.url = url;
    }

    public static AudioMarker create(LatLon latLon, String text) {
        try {
            return new AudioMarker(latLon, new URL(text));
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
