/*
 * Routes flow values into ProfileViewModel. Kind 0 takes a UserInfoData, publishes it as Success
 * on userInfoState and publishes its avatarUri as Success on avatarState. Any other kind wraps a
 * List in Success for listState.
 */
package app.fragment.collectors;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.model2.UserInfoData;
import kotlinx.coroutines.flow.FlowCollector;
import top.calmetra.talnotia.fragment.viewmodel.ProfileViewModel;

public final class ProfileCollector implements FlowCollector {
    public final int kind;
    public final ProfileViewModel viewModel;

    public ProfileCollector(ProfileViewModel profileViewModel, int i) {
        this.kind = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        ProfileViewModel profileViewModel = this.viewModel;
        switch (i) {
            case 0:
                UserInfoData userInfoData = (UserInfoData) obj;
                profileViewModel.userInfoState.setValue(new Success(userInfoData));
                // avatarUri is wrapped even when null, since Success accepts a null value.
                profileViewModel.avatarState.setValue(new Success(userInfoData.avatarUri));
                break;
            default:
                profileViewModel.listState.setValue(new Success((List) obj));
                break;
        }
        // Returns Unit without suspending.
        return unit;
    }
}
