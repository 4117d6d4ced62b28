// Stand-in for JOSM's ImageProvider: a blank icon.
package org.openstreetmap.josm.tools;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ImageProvider {
    public static ImageIcon get(String subdir, String name) {
        return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
    }
}
