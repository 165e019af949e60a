/*
 * SplitIterator bound to the strategy whose matcher finds separators during splitting.
 */
package text.split;

import holder.ListenerHolder;

public final class StrategySplitIterator extends SplitIterator {
    public final ListenerHolder strategy;

    public StrategySplitIterator(ListenerHolder strategy, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }
}
