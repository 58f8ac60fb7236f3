/* Stand-in for AppUpdate 2.x (com.azhon.appupdate): a small working replacement written from this app's calls, not the library's code. */
package com.azhon.appupdate.listener;

/** Taps on the update dialog's buttons. */
public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
