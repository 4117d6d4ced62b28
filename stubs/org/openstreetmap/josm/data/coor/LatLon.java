// Stand-in for JOSM's LatLon.
package org.openstreetmap.josm.data.coor;

public class LatLon {
    /**
     * JOSM's LatLon exposes lat() and lon() instead.
     */
    public final double lat;
    public final double lon;

    public LatLon(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
