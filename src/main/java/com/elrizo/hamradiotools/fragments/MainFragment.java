/*
 * Shows the home screen of launch buttons and swaps the chosen calculator into the activity's main
 * area. Each button gets a GotoFragmentClickListener bound to one FragmentIdentifier. On click,
 * the listener builds a fresh fragment for that identifier and replaces the content of
 * R.id.mainFragmentArea in a transaction added to the back stack.
 */
package com.elrizo.hamradiotools.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrizo.hamradiotools.R;

/**
 * Main fragment for app
 */
public class MainFragment extends Fragment {
    private Context context;

    // constructor
    public MainFragment() {
        // Declares that this fragment contributes to the options menu, so the framework calls its
        // menu callbacks while it is shown.
        setHasOptionsMenu(true);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // layout controls
        Button launchAntennaButton = rootView.findViewById(R.id.btnLaunchAntennaCalc);
        Button launchErpButton = rootView.findViewById(R.id.btnLaunchErpCalc);
        Button launchGridButton = rootView.findViewById(R.id.btnLaunchGridSquareCalc);
        Button launchOhmButton = rootView.findViewById(R.id.btnLaunchOhmsLawCalc);
        Button launchResButton = rootView.findViewById(R.id.btnLaunchResonanceCalc);
        Button launchQCodeButton = rootView.findViewById(R.id.btnLaunchQCodes);

        // wire up event listeners
        launchAntennaButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.ANTENNA));
        launchErpButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.ERP));
        launchGridButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.GRID));
        launchOhmButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.OHM));
        launchResButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.LCRES));
        launchQCodeButton.setOnClickListener(new GotoFragmentClickListener(FragmentIdentifier.QCODE));

        return rootView;
    }

    // enum to identify fragments
    private enum FragmentIdentifier {
        /**
         * Every constant has a matching case in the onClick switch. A new constant needs a case
         * there too, or frag stays null when it is passed to replace.
         */
        ANTENNA, ERP, OHM, LCRES, GRID, QCODE,
    }

    // listener to launch other fragments
    class GotoFragmentClickListener implements View.OnClickListener {
        private FragmentIdentifier fi;

        public GotoFragmentClickListener(FragmentIdentifier fi) {
            this.fi = fi;
        }

        public void onClick(View v) {
            // A new instance is created on each click, so no state from an earlier visit to a
            // calculator carries over.
            Fragment frag = null;
            switch (fi) {
                case ANTENNA:
                    frag = new AntennaFragment();
                    break;
                case ERP:
                    frag = new ERPCalcFragment();
                    break;
                case GRID:
                    frag = new GridSquareFragment();
                    break;
                case LCRES:
                    frag = new LCResonanceFragment();
                    break;
                case OHM:
                    frag = new OhmsLawFragment();
                    break;
                case QCODE:
                    frag = new QCodeFragment();
                    break;
            }

            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.replace(R.id.mainFragmentArea, frag);
            // Adding the replacement to the back stack lets Back return to this menu. The null
            // argument gives the entry no name.
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
