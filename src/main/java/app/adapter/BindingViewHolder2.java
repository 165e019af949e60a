/*
 * Wraps a ResultItemView as a RecyclerView row holder and keeps it in binding, so binders reach
 * the view without a cast.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ResultItemView;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
  public final ResultItemView binding;

  public BindingViewHolder2(ResultItemView resultItemView) {
    super(resultItemView);
    this.binding = resultItemView;
  }

}
