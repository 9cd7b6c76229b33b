/*
 * Keeps each address level's list scrolled to its chosen row whenever the dialog's pager settles
 * on that level's page, reading the shared xSelected fields of AddressPickerDialog.
 */
package com.galnenia.app.custom;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

class AreaPageChangeListener implements ViewPager.OnPageChangeListener {
    final AddressPickerDialog picker;

    AreaPageChangeListener(AddressPickerDialog addressPickerDialog) {
        this.picker = addressPickerDialog;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        RecyclerView recyclerView;
        int i2;
        // Positions 0 to 3 follow the page order in AddressPickerDialog, and any other position
        // returns without scrolling. A selected value of -1 scrolls to row 0, while for example
        // citySelected 5 on page 1 scrolls cityRecycler to row 5.
        switch (position) {
            case 0:
                recyclerView = this.picker.provinceRecycler;
                i2 = this.picker.provinceSelected != -1 ? this.picker.provinceSelected : 0;
                break;
            case 1:
                recyclerView = this.picker.cityRecycler;
                i2 = this.picker.citySelected != -1 ? this.picker.citySelected : 0;
                break;
            case 2:
                recyclerView = this.picker.areaRecycler;
                i2 = this.picker.areaSelected != -1 ? this.picker.areaSelected : 0;
                break;
            case 3:
                recyclerView = this.picker.villageRecycler;
                i2 = this.picker.villageSelected != -1 ? this.picker.villageSelected : 0;
                break;
            default:
                return;
        }
        recyclerView.scrollToPosition(i2);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
