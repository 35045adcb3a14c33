package com.zenveto.gasoilfree;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the result of the Main it serves after each change of a field's text.
 */
class InputChangeWatcher implements TextWatcher {

    private final Main main;

    InputChangeWatcher(Main main) {
        this.main = main;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once per edit, setText from code included, so the result follows every change; the
     * other callbacks stay empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        main.updateResult();
    }
}
