/*
 * Swaps fragments into a container view with slide animations and mirrors each shown fragment in
 * the application-wide map from ManhuarenApplication.getFragmentList(), keyed by the fragment's
 * simple class name. replaceFragment commits the transaction and records the entry. getFragment,
 * hasFragment and removeFragment look fragments up by that same key, so callers must pass
 * getSimpleName() strings, not fully qualified names. Since the key is the class name, showing a
 * second instance of the same class overwrites the first entry.
 */
package com.soltetia.cartoon.fragments;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.base.ManhuarenApplication;

public class FragmentSwitcher {

    /**
     * 切换fragment
     *
     * @param context         context
     * @param fragment        需要显示的Fragment
     * @param containerViewId FragmentLayout的控件ID
     */

    public static void replaceFragment(FragmentActivity context,
                                       Fragment fragment, int containerViewId) {
        if (fragment == null) {
            return;
        }

        FragmentManager manager = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // TRANSIT_NONE clears the stock transition so only the custom slide animations below play.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);

        fragmentTransaction.replace(containerViewId, fragment);
        // commitAllowingStateLoss lets the replace run even after the activity saved its state, at
        // the cost of the change being lost if that saved state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        // The commit is asynchronous, so a fragment may already be in the map before it is
        // actually added to the container.
        if (ManhuarenApplication.getFragmentList() != null) {
            ManhuarenApplication.getFragmentList().put(
                    fragment.getClass().getSimpleName(), fragment);
        }
    }

    public static BaseFragment getFragment(String className) {
        if (ManhuarenApplication.getFragmentList() == null) {
            return null;
        }
        // An unknown name returns null; a name registered for a Fragment that does not extend
        // BaseFragment makes this cast throw.
        BaseFragment fragment = (BaseFragment) ManhuarenApplication.getFragmentList().get(
                className);
        return fragment;
    }

    public static boolean hasFragment(String className) {
        if (ManhuarenApplication.getFragmentList() == null) {
            return false;
        }
        if (ManhuarenApplication.getFragmentList().containsKey(className)) {
            return true;
        } else {
            return false;
        }
    }

    public static void removeFragment(FragmentActivity context,
                                      String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        Fragment f = null;
        if (ManhuarenApplication.getFragmentList() != null
                && ManhuarenApplication.getFragmentList().containsKey(className)) {
            f = (Fragment) ManhuarenApplication.getFragmentList().get(className);
        }
        // Only a fragment still attached is removed through a transaction; a known but detached
        // one is simply forgotten.
        if (f != null && f.isAdded()) {
            FragmentManager manager = context.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(f);
            transaction.commitAllowingStateLoss();

        }
        // The entry is dropped whether or not a transaction ran, so hasFragment returns false
        // afterwards.
        ManhuarenApplication.getFragmentList().remove(className);
    }
}
