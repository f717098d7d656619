package webshell.app.browser;

import android.text.Editable;
import android.text.TextWatcher;

class UrlTextWatcher implements TextWatcher {
    final BrowserActivity browserActivity;

    UrlTextWatcher(BrowserActivity browserActivity) {
        this.browserActivity = browserActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) { //editable是输入值
        String content = browserActivity.searchText.getText() != null ? browserActivity.searchText.getText().toString() : null;
        if (content != null && !content.equalsIgnoreCase("")) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
