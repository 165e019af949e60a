/*
 * Pages through seven scenes, creating one WeeklyInfoFragment per position with a day number in
 * its arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.z_2;

import app.fragment.WeeklyInfoFragment;
import app.ui.WeekDay;

import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.scene.group.b_2;

public final class WeekdayAdapter extends ScenePagerAdapter2 {
    public WeekdayAdapter(b_2 sceneManager, z_2 layoutManager) {
        super(sceneManager, layoutManager);
    }

    @Override
    public final int getItemCount() {
        return 7;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a page's holder is never reused for another
        // position.
        return position;
    }

    @Override
    public final UserVisibleHintGroupScene createScene(int position) {
        WeekDay day = (WeekDay) getItems().get(position);
        // The day number is the WeekDay's index in getEntries with 0 turned into 7: index 0 gives
        // 7, index 3 stays 3, an absent day gives -1.
        int index = WeekDay.getEntries().indexOf(day);
        // The first entry is passed on as day 7
        int weekday = index == 0 ? 7 : index;
        WeeklyInfoFragment fragment = new WeeklyInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("day", weekday);
        fragment.j = bundle;
        return fragment;
    }
}
