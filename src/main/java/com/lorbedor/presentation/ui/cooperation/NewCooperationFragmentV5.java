package com.lorbedor.presentation.ui.cooperation;

import android.support.v4.app.Fragment;

/**
 * The cooperation tab; this build names it only as the screen a QR scan started from reports to.
 */
public class NewCooperationFragmentV5 extends Fragment {
}
