/*
 * Tests the voice-note plug-in against the stub host. Before each test, josm.home is pointed at a
 * new temporary folder and the plug-in list and map frame are reset. load() then registers the
 * stub GPS plug-in and builds the plug-in. GPS fixes are pushed by calling publish directly.
 * Space-bar events are dispatched on the event thread and key() waits for them, so the assertions
 * that follow see what the handler did.
 */
package org.torravan.ted.voicenote;

import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.sound.sampled.AudioSystem;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import livegps.LiveGpsData;
import livegps.LiveGpsPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.gui.MapFrame;
import org.openstreetmap.josm.gui.layer.markerlayer.AudioMarker;
import org.openstreetmap.josm.plugins.PluginProxy;

public class VoiceNotePluginTest {
    /**
     * JUnit 4 creates a new test object for each test, so each test gets its own GPS stub.
     */
    LiveGpsPlugin gps = new LiveGpsPlugin();
    VoiceNoteLayer layer;

    @Before public void setUp() throws Exception {
        System.setProperty("josm.home", Files.createTempDirectory("josm").toString());
        Main.plugins.clear();
        Main.map = new MapFrame();
    }

    @After public void tearDown() {
        if (layer != null) layer.currentLatLon = null;
    }

    VoiceNotePlugin load() {
        Main.plugins.add(new PluginProxy(gps));
        VoiceNotePlugin plugin = new VoiceNotePlugin();
        plugin.mapFrameInitialized(null, Main.map);
        // The map frame from setUp starts empty, so the plug-in's layer is expected at index 0.
        layer = (VoiceNoteLayer) Main.map.layers.get(0);
        return plugin;
    }

    void key(int id) throws Exception {
        // invokeAndWait returns only after the dispatch has run on the event thread.
        SwingUtilities.invokeAndWait(() -> Main.map.dispatchEvent(new KeyEvent(Main.map, id, 0, 0, VK_SPACE, ' ')));
    }

    @Test public void loadingMakesTheFolderOnlyWithLiveGps() {
        // No livegps proxy is registered yet, so the constructor must throw.
        assertThrows(IllegalStateException.class, VoiceNotePlugin::new);
        VoiceNotePlugin plugin = load();
        assertTrue(new File(plugin.getPluginDir()).isDirectory());
        // With gpsPlugin nulled, a new map-frame call must still complete without throwing.
        plugin.gpsPlugin = null;
        plugin.mapFrameInitialized(null, Main.map);
    }

    @Test public void newMapFrameGetsALayerThatFollowsFixes() {
        load();
        assertEquals("Voice Notes", layer.name);
        gps.publish(new LiveGpsData(48.2, 16.4));
        assertEquals(16.4, layer.currentLatLon.lon, 0);
    }

    @Test public void spaceRecordsOneWavAtTheFixOfThePress() throws Exception {
        File dir = new File(load().getPluginDir());
        // A press and release before any fix; since only one marker is expected at the end, this
        // pair must leave none.
        key(KEY_PRESSED);
        key(KEY_RELEASED);
        gps.publish(new LiveGpsData(48.2, 16.4));
        // Recording starts while the fix is 48.2, 16.4. The 50, 10 fix arrives during recording,
        // but the marker is expected at 48.2, so the position is taken at the press.
        key(KEY_PRESSED);
        gps.publish(new LiveGpsData(50, 10));
        // One second of audio means the WAV should have frames.
        Thread.sleep(1000);
        // A repeated press while the key is held, as auto-repeat sends, must not start a second
        // recording.
        key(KEY_PRESSED);
        key(KEY_RELEASED);
        assertEquals(1, layer.data.size());
        AudioMarker marker = layer.data.iterator().next();
        assertEquals(48.2, marker.latLon.lat, 0);
        File wav = new File(marker.url.toURI());
        // The folder must hold only this WAV.
        assertArrayEquals(new String[] {wav.getName()}, dir.list());
        assertTrue(AudioSystem.getAudioInputStream(wav).getFrameLength() > 0);
        // After destroy, another press and release must add no file.
        layer.destroy();
        key(KEY_PRESSED);
        key(KEY_RELEASED);
        assertEquals(1, dir.list().length);
    }

    @Test public void layerHidesFromItsMenuAndNeverMerges() {
        load();
        // The layer refuses to merge even with itself.
        assertFalse(layer.isMergable(layer));
        ((JMenuItem) layer.getMenuEntries()[0]).doClick();
        assertFalse(layer.visible);
    }
}
