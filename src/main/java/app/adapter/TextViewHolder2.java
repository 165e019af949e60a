package app.adapter;

import androidx.recyclerview.widget.K0_2;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TextViewHolder2 extends K0_2 {
    public final SingleLineTextView binding;

    public TextViewHolder2(SingleLineTextView binding) {
        super(binding);
        this.binding = binding;
    }
}
