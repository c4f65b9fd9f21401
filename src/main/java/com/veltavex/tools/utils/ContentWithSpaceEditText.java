package com.veltavex.tools.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that shows what is typed in groups split by spaces, by its input type: a phone field
 * (android:inputType="phone") as 3-4-4 (138 1234 5678), a number field as groups of 4 (a bank card
 * number; give it android:digits="0123456789 " so the spaces are accepted), any other field as
 * 6-8-4 (an ID card number, which may end in X). The spaces are only shown: read the value with
 * getText().toString().replace(" ", "").
 */
public class ContentWithSpaceEditText extends EditText {

    private static final int[] PHONE = {3, 4, 4};
    private static final int[] ID_CARD = {6, 8, 4};

    private boolean formatting;
    private int deletedSpaceAt = -1;

    public ContentWithSpaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                deletedSpaceAt = !formatting && count == 1 && after == 0 && s.charAt(start) == ' ' ? start : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                if (deletedSpaceAt > 0) {
                    int at = deletedSpaceAt;
                    deletedSpaceAt = -1;
                    formatting = true;
                    s.delete(at - 1, at);
                    formatting = false;
                }
                String raw = s.toString().replace(" ", "");
                String grouped = group(raw);
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    int cursorFromEnd = s.length() - getSelectionEnd();
                    s.replace(0, s.length(), grouped);
                    setSelection(Math.max(0, Math.min(grouped.length(), grouped.length() - cursorFromEnd)));
                    formatting = false;
                }
            }
        });
    }

    private String group(String raw) {
        int variation = getInputType() & InputType.TYPE_MASK_CLASS;
        int[] sizes = variation == InputType.TYPE_CLASS_PHONE ? PHONE
                : variation == InputType.TYPE_CLASS_NUMBER ? null : ID_CARD;
        StringBuilder sb = new StringBuilder();
        int groupIndex = 0;
        int inGroup = 0;
        for (int i = 0; i < raw.length(); i++) {
            int size = sizes == null ? 4 : sizes[Math.min(groupIndex, sizes.length - 1)];
            if (inGroup == size) {
                sb.append(' ');
                groupIndex++;
                inGroup = 0;
            }
            sb.append(raw.charAt(i));
            inGroup++;
        }
        return sb.toString();
    }
}
