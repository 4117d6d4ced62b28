/*
 * Records spoken notes while the space key is held and shows each one as an audio marker on a map
 * layer. GPS positions arrive through propertyChange and are kept in currentLatLon. A key
 * dispatcher installed on the Swing event thread reads that position on key press and starts a WAV
 * recording in the plugin directory. On release it stops the recording and adds a marker at the
 * position saved at the press. destroy unregisters the dispatcher.
 */
package org.torravan.ted.voicenote;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import livegps.LiveGpsData;

import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.gui.dialogs.LayerListDialog;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.markerlayer.AudioMarker;
import org.openstreetmap.josm.gui.layer.markerlayer.MarkerLayer;
import org.openstreetmap.josm.tools.I18n;
import org.openstreetmap.josm.tools.ImageProvider;

public class VoiceNoteLayer extends MarkerLayer implements PropertyChangeListener {
    /**
     * Stays null until the first GPS event arrives; while it is null, space presses start no
     * recording.
     */
    protected LatLon currentLatLon = null;
    protected KeyEventDispatcher dispatcher;

    public VoiceNoteLayer(String name, final String pluginDir) {
        // we pass an empty ArrayList as data collection because we handle
        // all our data by ourselves.
        super(new ArrayList<>(), name, null);

        // The dispatcher is created and stored in the field only when this runnable runs on the
        // event thread, not during the constructor itself.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                manager.addKeyEventDispatcher(dispatcher = new KeyEventDispatcher() {
                    KeyStroke ks = KeyStroke.getKeyStroke("SPACE");
                    boolean keyDown = false;
                    LatLon pointLoc;
                    WavFileRecorder recorder;
                    public boolean dispatchKeyEvent(KeyEvent k) {
                        if (k.getKeyCode() == ks.getKeyCode()) {
                            // keyDown blocks the repeated KEY_PRESSED events that arrive while the
                            // key is held, so one hold produces one recording, and it lets a
                            // release act only after a recording has started.
                            if (k.getID() == KeyEvent.KEY_PRESSED && !keyDown) {
                                if(currentLatLon == null) return false;
                                // start recording
                                recorder = new WavFileRecorder(new File(pluginDir, Long.toString(System.currentTimeMillis()) + ".wav"));
                                // Each recording goes to its own file in the plugin directory,
                                // named by the current time in milliseconds.
                                recorder.Record();
                                // save the current lat/lon
                                pointLoc = currentLatLon;

                                // don't record on another keypress until we're done
                                keyDown = true;
                            }
                            else if (k.getID() == KeyEvent.KEY_RELEASED && keyDown) {
                                // stop recording
                                try {
							    recorder.Stop();
                                // create a new marker at the position where
                                // they started recording.
        	                    AudioMarker marker = AudioMarker.create(pointLoc, recorder.getFile().toURL().toString());
            	                // When create returns null, no marker is added, but keyDown is
            	                // still reset below so the next press can record.
            	                if (marker != null)
                    	            data.add(marker);
                        	    Main.map.repaint();
                                } catch(MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                // reset the keypress flag
                                keyDown = false;
                            }
                        }
                        // Returns false in every case, so the space key is never consumed and
                        // still reaches other components.
                        return false;
                    }
                });
            }
        });
    }

    @Override public void destroy() {
        // Unregisters the global space-key handler so a removed layer no longer records.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(dispatcher);
    }

    /** Loads the icon of the voice note layer. */
    @Override public javax.swing.Icon getIcon() {
        return ImageProvider.get("","sound");
    }

    @Override public Component[] getMenuEntries() {
        Component[] entries = new Component[1];
        // Show/hide is the only entry in this layer's menu.
        entries[0] = new JMenuItem(new LayerListDialog.ShowHideLayerAction(this));
        return entries;
    }

    @Override public String getToolTipText() { return I18n.tr("Voice Notes"); }
    /**
     * Merging is disabled, so voice notes are never combined with another layer.
     */
    @Override public void mergeFrom(Layer from) {}
    @Override public boolean isMergable(Layer other) { return false; }
    @Override public Object getInfoComponent() { return getToolTipText(); }

    /* this function is part of propertyChangeListener */
    public void propertyChange(PropertyChangeEvent evt) {
        // Events with any other property name are ignored; the new value is cast to LiveGpsData.
        if("gpsdata".equals(evt.getPropertyName())) {
            LiveGpsData gpsData = (LiveGpsData) evt.getNewValue();
            currentLatLon = gpsData.getLatLon();
        }
    }
}
