/*
 * Holder built from a DetailBinding that caches the binding's root layout and child views in named
 * fields, casting each child to the widget type the adapter uses.
 */
package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailBinding;
import top.calmetra.talnotia.widget.SingleLineTextView;
import top.calmetra.talnotia.widget.TextView;

public final class DetailHolder extends RecyclerView.ViewHolder {
    public final TextView countView;
    public final LinearLayout footerLayout;
    public final SingleLineTextView nameView;
    public final LinearLayout root;
    public final SingleLineTextView tagView;
    public final TextView timeView;
    public final TextView titleView;

    public DetailHolder(DetailBinding commentBinding) {
        super(commentBinding.getRootLayout());
        this.root = commentBinding.getRootLayout();
        this.titleView = commentBinding.labelView;
        this.nameView = commentBinding.nameView;
        // These casts assume avatarView, subtitleView, contentView and extraLayout hold these
        // widget types; otherwise construction throws ClassCastException.
        this.timeView = (TextView) commentBinding.avatarView;
        this.tagView = (SingleLineTextView) commentBinding.subtitleView;
        this.countView = (TextView) commentBinding.contentView;
        this.footerLayout = (LinearLayout) commentBinding.extraLayout;
    }
}
