/*
 * Confirmation dialog whose confirm button runs an optional action supplied by the caller, while
 * cancel only dismisses.
 */
package com.brisarel.app.cacheclean.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConfirmDialog extends BaseMessageDialog {
    public Function0<Unit> onConfirmAction;

    // Runs the action, then closes the dialog together with its activity
    @Override
    public void onConfirm() {

        final Function0<Unit> function0 = 
        onConfirmAction;

        // A null action is skipped, so confirming without setOnConfirmAction still dismisses the
        // dialog and finishes the activity.
        if (function0 != null) {
            function0.invoke();
        }

        dismiss();
            requireActivity().finish();
    }

    @Override
    public void onCancel() {
        dismiss();
    }



    public final void setOnConfirmAction(Function0<Unit> function0) {

        this.onConfirmAction = 
            function0;
            }
}
