package com.elrizo.hamradiotools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elrizo.hamradiotools.fragments.MainFragment;
import com.elrizo.hamradiotools.listeners.PermissionsAcceptedListener;
import com.elrizo.hamradiotools.shared.ToolConstants;

/**
 * Hosts the fragments in mainFragmentArea, starting with the main menu, and asks for the
 * location permission on their behalf.
 */
public class MainActivity extends Activity {
    // waits for the answer to a permission request
    private PermissionsAcceptedListener pendingListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // the system restores the fragments itself after a recreation
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.mainFragmentArea, new MainFragment()).commit();
        }
    }

    /**
     * Runs the listener at once when location access is granted, else asks for it and runs the
     * listener once the user grants it.
     */
    public void checkPermissionsAndExecute(PermissionsAcceptedListener listener) {
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionsAccepted();
        } else {
            pendingListener = listener;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ToolConstants.PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == ToolConstants.PERMISSION_REQUEST && pendingListener != null
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pendingListener.onPermissionsAccepted();
        }
    }
}
