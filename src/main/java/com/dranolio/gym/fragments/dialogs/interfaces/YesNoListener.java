/*
 * Callback pair for a yes/no choice, each reporting the dialog's id.
 */
package com.dranolio.gym.fragments.dialogs.interfaces;

public interface YesNoListener {

    void onYesClicked(Integer dialogId);

    void onNoClicked(Integer dialogId);
}
