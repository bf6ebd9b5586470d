package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.elrizo.hamradiotools.MainActivity;
import com.elrizo.hamradiotools.R;
import com.elrizo.hamradiotools.functions.GridSquareCalculator;
import com.elrizo.hamradiotools.listeners.PermissionsAcceptedListener;

/**
 * Grid Square Calculator. Can calculate from manual input
 * or using GPS.
 */
public class GridSquareFragment extends Fragment {
    private Button btnGetGpsLocation;
    private EditText txtLon, txtLat, txtGrid;
    /**
     * The host activity must be MainActivity; any other host makes this cast fail when the view is
     * created.
     */
    private MainActivity context;
    /**
     * Tracks the user's GPS toggle across pause and resume. gpsListener is non-null only while
     * updates are requested.
     */
    private boolean gpsEnabled = false;
    private GpsUpdateListener gpsListener = null;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grid_square, container, false);

        // save a reference to the context
        context = (MainActivity) getActivity();

        // layout controls
        txtLon = rootView.findViewById(R.id.txtLon);
        txtLat = rootView.findViewById(R.id.txtLat);
        txtGrid = rootView.findViewById(R.id.txtGrid);
        Button btnCalculate = rootView.findViewById(R.id.btnCalculateGrid);
        btnGetGpsLocation = rootView.findViewById(R.id.btnGetGpsPosition);

        // wire up event listeners
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // set the location manually, read lon and lat from controls
                setLocationManually();
            }
        });

        // wire up event listeners
        btnGetGpsLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // MainActivity handles the permission request, and setLocationFromGps runs only
                // from the accepted callback.
                context.checkPermissionsAndExecute(new PermissionsAcceptedListener() {
                    public void onPermissionsAccepted() {
                        // calculate using GPS if user has accepted GPS permissions
                        setLocationFromGps();
                    }
                });
            }
        });
        return rootView;
    }

    public void onPause() {
        // Updates are dropped while paused, but gpsEnabled stays true so onResume registers a
        // fresh listener.
        if (gpsEnabled && gpsListener != null) {
            // Stop receiving GPS updates when the app goes into the background
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            lm.removeUpdates(gpsListener);
            gpsListener = null;
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // A toggle left on re-registers here. If permission was withdrawn meanwhile, the toast
        // appears and gpsEnabled stays true.
        if (gpsEnabled) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsListener = new GpsUpdateListener();
            try {
                // At most one update every 2000 ms, and only after 10 m of movement.
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, gpsListener);
            } catch (SecurityException s) {
                // user has not given permission to gps
                Toast.makeText(context, "Please allow GPS", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void onDestroy() {
        // The null check keeps this from removing a listener that onPause already removed.
        if (gpsEnabled && gpsListener != null) {
            // Stop receiving gps updates when the app closes
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            lm.removeUpdates(gpsListener);
            gpsListener = null;
        }
        super.onDestroy();
    }

    /***
     * Sets location from the GPS
     */
    private void setLocationFromGps() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The same button turns GPS on and off.
        if (!gpsEnabled) {
            try {
                // try to get last known location for speed.
                Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                    double lon = location.getLongitude();
                    double lat = location.getLatitude();
                    txtLon.setText(String.valueOf(lon));
                    txtLat.setText(String.valueOf(lat));
                    setGrid(lat, lon);
                }

                gpsEnabled = true;
                // get GPS updates.
                gpsListener = new GpsUpdateListener();
                lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 10, gpsListener);
                btnGetGpsLocation.setText(R.string.disable_gps_position);
            } catch (SecurityException s) {
                Toast.makeText(context, R.string.enable_gps, Toast.LENGTH_LONG).show();
            }
        } else {
            // disable GPS if button is pressed again.
            gpsEnabled = false;
            // This also undoes a registration made in onResume, since that one replaces
            // gpsListener.
            lm.removeUpdates(gpsListener);
            gpsListener = null;
            btnGetGpsLocation.setText(getResources().getString(R.string.get_gps_position));
        }
    }

    /***
     * Sets grid location using manual location input
     */
    private void setLocationManually() {
        // Both values are parsed before the grid is set, so one bad field leaves the previous grid
        // in place.
        String latVal = txtLat.getText().toString();
        String lonVal = txtLon.getText().toString();
        try {
            // read values in as doubles
            double lat = Double.parseDouble(latVal);
            double lon = Double.parseDouble(lonVal);
            // set grid square
            setGrid(lat, lon);
        } catch (NumberFormatException n) {
            // tell the user about the error
            Toast.makeText(context, getResources().getString(R.string.coordinateError), Toast.LENGTH_SHORT).show();
        }
    }

    /***
     * Sets the grid square for a given position
     * @param lat Latitude
     * @param lon Longitude
     */
    private void setGrid(double lat, double lon) {
        // Shared by manual entry, the last known fix and live updates.
        txtGrid.setText(GridSquareCalculator.getGridFromDecimalLatLong(lat, lon));
    }

    /***
     * Listens for new position information from the GPS
     */
    private class GpsUpdateListener implements LocationListener {
        /**
         * Each fix overwrites the latitude and longitude fields, so typed values are replaced
         * while GPS is on.
         */
        public void onLocationChanged(Location location) {
            double lon = location.getLongitude();
            double lat = location.getLatitude();
            txtLon.setText(String.valueOf(lon));
            txtLat.setText(String.valueOf(lat));
            setGrid(lat, lon);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onProviderDisabled(String provider) {

        }
    }
}
