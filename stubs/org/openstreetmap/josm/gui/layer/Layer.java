// Stand-in for JOSM's Layer.
package org.openstreetmap.josm.gui.layer;

import java.awt.Component;

import javax.swing.Icon;

public abstract class Layer {
    public String name;
    public boolean visible = true;

    public Layer(String name) {
        this.name = name;
    }

    public abstract Icon getIcon();
    public abstract Component[] getMenuEntries();
    public abstract String getToolTipText();
    public abstract void mergeFrom(Layer from);
    public abstract boolean isMergable(Layer other);
    public abstract Object getInfoComponent();

    public void destroy() {}
}
