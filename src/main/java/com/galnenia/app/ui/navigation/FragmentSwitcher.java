/*
 * Keeps a list of fragments that mirrors the FragmentManager back stack of one Activity.
 * addFragment adds at most one fragment per class, hides all the others and pushes the transaction
 * onto the back stack. popFragment pops the stack, shows the fragment below and finishes the
 * Activity when nothing is left below. Every commit goes through commitTransaction, which hides
 * the soft keyboard before committing.
 */
package com.galnenia.app.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentSwitcher {
    Activity activity;
    /**
     * Entries are kept in the order they were added, so the last entry is the fragment being
     * shown. The list is set to null when the Activity is finished.
     */
    List<Fragment> fragments;

    public FragmentSwitcher(Activity activity) {
        this.activity = activity;
        fragments = new ArrayList<>();
    }

    public void addFragment(int containerViewId,
                            Fragment fragment,
                            FragmentManager supportFragmentManager,
                            String addtoBackstackTag) {
        boolean isExisted = false;
        for (Fragment fragmentNow : fragments) {
            // The duplicate check compares class names, so a second instance of the same Fragment
            // class is ignored even if its arguments differ.
            if (fragmentNow.getClass().getName().equals(fragment.getClass().getName())) {
                isExisted = true;
            }
        }
        if (!isExisted) {
            // Pending commits are flushed first, so the new transaction starts from the current
            // fragment state.
            supportFragmentManager.executePendingTransactions();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.add(containerViewId, fragment);
            fragmentTransaction.addToBackStack(addtoBackstackTag);
            // The fragment joins the list before hideOtherFragments runs. Because that method
            // skips the fragment by equals, every earlier fragment is hidden in the same
            // transaction.
            fragments.add(fragment);
            hideOtherFragments(fragment, fragmentTransaction);
            commitTransaction(fragmentTransaction);
        }
    }

    public void popFragment(FragmentManager supportFragmentManager) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Example: with the list [A, B, C] and a non-empty back stack, the loop hides A at index
        // 0, shows B at index 1 and removes C at index 2.
        if (supportFragmentManager.getBackStackEntryCount() > 0) {
            supportFragmentManager.popBackStack();
            if (fragments.size() >= 2) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (i == fragments.size() - 2) {
                        fragmentTransaction.show(fragments.get(i));
                    } else if (i == fragments.size() - 1) {
                        fragments.remove(i);
                    } else {
                        fragmentTransaction.hide(fragments.get(i));
                    }
                }
                commitTransaction(fragmentTransaction);
            } else {
                // With fewer than two tracked fragments, there is nothing to reveal, so the
                // Activity finishes.
                fragments = null;
                activity.finish();
            }
        } else {
            fragments = null;
            activity.finish();
        }
    }

    private void hideOtherFragments(Fragment fragment, FragmentTransaction fragmentTransaction) {
        for (int i = 0; i < fragments.size(); i++) {
            if (!fragments.get(i).equals(fragment)) {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
    }

    public void commitTransaction(FragmentTransaction fragmentTransaction) {
        // peekDecorView returns null when the window has no decor view yet, and in that case
        // hiding the keyboard is skipped.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // commitAllowingStateLoss still commits after the Activity has saved its state, but then
        // the change can be lost if the Activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragment(int containerViewId,
                                Fragment fragment,
                                FragmentManager supportFragmentManager,
                                String addtoBackstackTag) {
        supportFragmentManager.executePendingTransactions();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Unlike addFragment, there is no duplicate check here and no hiding. replace removes
        // whatever the container currently holds.
        fragments.add(fragment);
        fragmentTransaction.replace(containerViewId, fragment);//replace a fragment
        fragmentTransaction.addToBackStack(addtoBackstackTag);

        commitTransaction(fragmentTransaction);

    }
}
