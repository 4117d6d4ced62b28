// Stand-in for livegps's LiveGpsData.
package livegps;

import org.openstreetmap.josm.data.coor.LatLon;

public class LiveGpsData {
    private final LatLon latLon;

    public LiveGpsData(double lat, double lon) {
        latLon = new LatLon(lat, lon);
    }

    public LatLon getLatLon() {
        return latLon;
    }
}
