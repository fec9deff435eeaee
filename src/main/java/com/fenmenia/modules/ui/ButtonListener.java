/*
 * Button.checkPress calls this with itself when a touch lands inside its bounds.
 */
package com.fenmenia.modules.ui;

public interface ButtonListener {
    public void pressListener(Button button);
}
