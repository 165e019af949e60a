package app.adapter;

import androidx.recyclerview.widget.K0_2;

import top.calmetra.talnotia.widget.SingleLineTextView;

public final class TextViewHolder extends K0_2 {
    public final SingleLineTextView binding;

    public TextViewHolder(SingleLineTextView binding) {
        super(binding);
        this.binding = binding;
    }
}
