package com.lorbedor.presentation.ui.home;

import android.support.v7.app.AppCompatActivity;

/**
 * The former home screen; this build names it only as the screen a web page was opened from.
 */
public class OldHomeActivity extends AppCompatActivity {
}
