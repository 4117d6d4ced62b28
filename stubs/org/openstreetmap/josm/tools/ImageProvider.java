// Stand-in for JOSM's ImageProvider: an empty icon.
package org.openstreetmap.josm.tools;

import javax.swing.ImageIcon;

public class ImageProvider {
    public static ImageIcon get(String subdir, String name) {
        return new ImageIcon();
    }
}
