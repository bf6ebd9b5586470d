/*
 * Checks the grid square tool against a simulated GPS. Setup keeps its own activity controller so
 * tests can pause and resume, and gives the location service an enabled GPS provider and a last
 * known fix before the tool opens. Permission is either granted on the application up front, which
 * lets MainActivity.checkPermissionsAndExecute run the GPS listener at once, or answered later
 * through onRequestPermissionsResult. The tests cover typed coordinates, following fixes,
 * stopping, pause and resume, and denied or late permission.
 */
package com.elrizo.hamradiotools;

import static com.elrizo.hamradiotools.Screens.click;
import static com.elrizo.hamradiotools.Screens.text;
import static com.elrizo.hamradiotools.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.elrizo.hamradiotools.shared.ToolConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridSquareFragmentTest {
    private static final String[] FINE_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowLocationManager gps;
    private View screen;

    @Before
    public void openScreen() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        gps = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The tool reads this fix first; its coordinates give FM18lv in the asserts below.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(38.89, -77.03));
        screen = Screens.open(activity, R.id.btnLaunchGridSquareCalc);
    }

    /**
     * Builds a GPS fix at the given point, stamped with the current clock time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private void grant() {
        // Granting on the application makes checkSelfPermission report granted, so the activity
        // runs the listener without asking.
        shadowOf(activity.getApplication()).grantPermissions(FINE_LOCATION);
    }

    @Test
    public void typedCoordinatesGiveTheLocator() {
        type(screen, R.id.txtLat, "38.89");
        type(screen, R.id.txtLon, "-77.03");
        click(screen, R.id.btnCalculateGrid);
        assertEquals("FM18lv", text(screen, R.id.txtGrid));

        type(screen, R.id.txtLon, "abc");
        click(screen, R.id.btnCalculateGrid);
        assertEquals(activity.getString(R.string.coordinateError), ShadowToast.getTextOfLatestToast());
        // A bad longitude shows the coordinate error and keeps the last computed grid.
        assertEquals("FM18lv", text(screen, R.id.txtGrid));
    }

    @Test
    public void gpsFillsTheGridFollowsFixesAndStops() {
        grant();
        click(screen, R.id.btnGetGpsPosition);
        assertEquals("38.89", text(screen, R.id.txtLat));
        assertEquals("-77.03", text(screen, R.id.txtLon));
        assertEquals("FM18lv", text(screen, R.id.txtGrid));
        // While it follows the GPS, the button offers to turn it off.
        assertEquals(activity.getString(R.string.disable_gps_position), text(screen, R.id.btnGetGpsPosition));

        // Advances the main looper clock three seconds before the next fix arrives, so that fix
        // comes as a later update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        gps.simulateLocation(fix(-33.87, 151.21));
        Screens.idle();
        assertEquals("QF56od", text(screen, R.id.txtGrid));

        click(screen, R.id.btnGetGpsPosition);
        assertEquals(activity.getString(R.string.get_gps_position), text(screen, R.id.btnGetGpsPosition));
        // Turning the GPS off removes the tool's listener from the location service.
        assertEquals(0, gps.getLocationUpdateListeners().size());
    }

    @Test
    public void pauseDropsUpdatesAndResumeRegistersThemAgain() {
        grant();
        click(screen, R.id.btnGetGpsPosition);
        assertEquals(1, gps.getLocationUpdateListeners().size());
        controller.pause();
        // Pausing unregisters the location listener and resuming registers it again, so no updates
        // arrive while the screen is away.
        assertEquals(0, gps.getLocationUpdateListeners().size());
        controller.resume();
        assertEquals(1, gps.getLocationUpdateListeners().size());
    }

    @Test
    public void withoutPermissionTheButtonAsksAndOnlyAGrantReadsTheGps() {
        ShadowActivity shadow = shadowOf(activity);
        click(screen, R.id.btnGetGpsPosition);
        assertEquals(ToolConstants.PERMISSION_REQUEST, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(FINE_LOCATION, shadow.getLastRequestedPermission().requestedPermissions);
        // A denial fails the grant check in onRequestPermissionsResult, so the pending listener
        // does not run: latitude stays blank and nothing listens.
        activity.onRequestPermissionsResult(ToolConstants.PERMISSION_REQUEST, FINE_LOCATION,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("", text(screen, R.id.txtLat));
        assertEquals(0, gps.getLocationUpdateListeners().size());

        // The second tap stores the listener as pending again.
        click(screen, R.id.btnGetGpsPosition);
        // The grant is recorded before the result is delivered, so the permission is already held
        // when the listener runs.
        grant();
        activity.onRequestPermissionsResult(ToolConstants.PERMISSION_REQUEST, FINE_LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("38.89", text(screen, R.id.txtLat));
        assertEquals(activity.getString(R.string.disable_gps_position), text(screen, R.id.btnGetGpsPosition));
    }
}
