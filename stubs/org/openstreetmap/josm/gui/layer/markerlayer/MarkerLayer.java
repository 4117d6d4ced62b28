// Stand-in for JOSM's MarkerLayer.
package org.openstreetmap.josm.gui.layer.markerlayer;

import java.io.File;
import java.util.Collection;

import org.openstreetmap.josm.gui.layer.Layer;

public abstract class MarkerLayer extends Layer {
    public Collection<AudioMarker> data;

    public MarkerLayer(Collection<AudioMarker> indata, String name, File associatedFile) {
        super(name);
        // Ignores associatedFile, which JOSM's layer keeps.
        data = indata;
    }
}
