/*
 * Adds a fragment to a container view in one transaction, optionally recording it on the back
 * stack so Back undoes the add; addFragment is the variant that always records it.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    /**
     * 带有回退栈
     *
     * @param fragmentManager
     * @param fragment
     * @param frameId
     */
    public static void addFragment(FragmentManager fragmentManager,
                                   Fragment fragment,
                                   int frameId) {
        addFragmentWithBackStack(fragmentManager, fragment, frameId, true);
    }

    /**
     * @param fragmentManager
     * @param fragment
     * @param frameId
     * @param addBackStack    是否加入回退栈
     */
    public static void addFragmentWithBackStack(FragmentManager fragmentManager,
                                                Fragment fragment,
                                                int frameId, boolean addBackStack) {
        // FragmentManager throws when a fragment that is already attached is added again, so that
        // case is logged and skipped instead.
        if (fragment.isAdded()) {
            Log.w("ActivityUtils",
                    "addFragmentToActivity: fragment is added:" + fragment.getClass().getName());
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        //添加到回退栈
        if (addBackStack) {
            transaction.addToBackStack(null);
        }
        // commit() is carried out asynchronously on the main thread, so the fragment is not yet
        // added when this method returns.
        transaction.commit();
    }
}
