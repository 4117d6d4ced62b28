// Stand-in for JOSM's I18n: no translations.
package org.openstreetmap.josm.tools;

public class I18n {
    public static String tr(String text) {
        return text;
    }
}
