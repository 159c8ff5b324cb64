/*
 * A support-library Fragment with no view or behavior of its own.
 */
package com.velmevik.ui.fragment;

import android.support.v4.app.Fragment;

public class IndexFragment extends Fragment {
}
