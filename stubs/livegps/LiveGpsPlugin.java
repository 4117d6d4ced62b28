// Stand-in for the livegps plug-in: fixes come from standard input.
package livegps;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.Scanner;

import org.openstreetmap.josm.gui.MapFrame;
import org.openstreetmap.josm.plugins.Plugin;

public class LiveGpsPlugin extends Plugin {
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.addPropertyChangeListener(listener);
    }

    public void publish(LiveGpsData data) {
        listeners.firePropertyChange("gpsdata", null, data);
    }

    @Override public void mapFrameInitialized(MapFrame oldFrame, MapFrame newFrame) {
        // Fixes are read as latitude then longitude pairs of numbers from standard input on a new
        // thread, not taken from gpsd as in the real plug-in.
        new Thread(() -> {
            Scanner in = new Scanner(System.in).useLocale(Locale.ROOT);
            while (in.hasNextDouble()) publish(new LiveGpsData(in.nextDouble(), in.nextDouble()));
        }).start();
    }
}
