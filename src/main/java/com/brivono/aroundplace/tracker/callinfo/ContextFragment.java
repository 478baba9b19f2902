/*
 * Keeps the Context passed to onAttach in a public field, so subclasses can use it after
 * attachment.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class ContextFragment extends Fragment {
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
