// Stand-in for JOSM's MapFrame: the map is drawn as text.
package org.openstreetmap.josm.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.markerlayer.AudioMarker;
import org.openstreetmap.josm.gui.layer.markerlayer.MarkerLayer;

public class MapFrame extends JPanel {
    /**
     * JOSM keeps layers in the frame's MapView, not here.
     */
    public final ArrayList<Layer> layers = new ArrayList<>();

    public MapFrame() {
        addMouseListener(new MouseAdapter() {
            @Override public void mousePressed(MouseEvent e) {
                if (!e.isPopupTrigger()) return;
                JPopupMenu menu = new JPopupMenu();
                for (Layer layer : layers) {
                    for (Component c : layer.getMenuEntries()) menu.add(c);
                }
                menu.show(MapFrame.this, e.getX(), e.getY());
            }
        });
    }

    @Override protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int y = 20;
        for (Layer layer : layers) {
            if (!layer.visible) continue;
            layer.getIcon().paintIcon(this, g, 5, y - 14);
            g.drawString(layer.name, 25, y);
            if (layer instanceof MarkerLayer) {
                for (AudioMarker m : ((MarkerLayer) layer).data) {
                    g.drawString(m.latLon.lat + " " + m.latLon.lon + " " + m.url, 25, y += 20);
                }
            }
            y += 30;
        }
    }
}
