/*
 * Resumes MeViewModel.checkLoggedIn: invokeSuspend stores the result, sets the top bit of label,
 * and calls checkLoggedIn with itself, returning what that call returns.
 */
package app.fragment.collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import top.calmetra.talnotia.fragment.viewmodel.MeViewModel;

public final class MeLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MeViewModel viewModel;

    public MeLoadContinuation(MeViewModel meViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = meViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkLoggedIn(this);
    }
}
