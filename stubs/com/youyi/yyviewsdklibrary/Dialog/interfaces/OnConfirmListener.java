// Stand-in for the yyviewsdklibrary SDK: dialog callback.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
