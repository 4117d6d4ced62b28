// Stand-in for JOSM's LayerListDialog.
package org.openstreetmap.josm.gui.dialogs;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.gui.layer.Layer;

public class LayerListDialog {
    public static class ShowHideLayerAction extends AbstractAction {
        private final Layer layer;

        public ShowHideLayerAction(Layer layer) {
            super("Show/Hide");
            this.layer = layer;
        }

        public void actionPerformed(ActionEvent e) {
            layer.visible = !layer.visible;
            Main.map.repaint();
        }
    }
}
