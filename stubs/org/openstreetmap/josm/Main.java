// Stand-in for JOSM's Main; main() starts the host.
package org.openstreetmap.josm;

import java.util.ArrayList;

import javax.swing.JFrame;

import org.openstreetmap.josm.gui.MapFrame;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.plugins.Plugin;
import org.openstreetmap.josm.plugins.PluginProxy;

public class Main {
    public static Main main = new Main();
    public static MapFrame map;
    public static ArrayList<PluginProxy> plugins = new ArrayList<>();

    /**
     * Needs Main.map to be set; unlike JOSM's addLayer, this creates no map frame.
     */
    public void addLayer(Layer layer) {
        map.layers.add(layer);
        map.repaint();
    }

    public static void main(String[] args) throws Exception {
        for (String name : args) {
            plugins.add(new PluginProxy(Class.forName(name).getDeclaredConstructor().newInstance()));
        }
        map = new MapFrame();
        JFrame frame = new JFrame("Map");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(map);
        frame.setSize(600, 400);
        frame.setVisible(true);
        for (PluginProxy pp : plugins) {
            ((Plugin) pp.plugin).mapFrameInitialized(null, map);
        }
    }
}
