/*
 * Hosts the main screen, where a bottom navigation bar with four tabs switches child pages inside
 * a container. onViewCreated starts a profile job in a shared view model and installs an insets
 * listener, which onDestroyView removes. onStartObserving runs HomeDataCollector. initListeners
 * builds the tab views, wires a SceneSwitchAction as the selection callback and adds the first
 * page of childrenMap.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import app.binding.MainBinding
import app.dispatch.MultiCallback
import app.download2.RequestRunner
import app.fragment.collectors.ProfileStartJob
import app.fragment.collectors.SharedFlowViewModel
import app.reflect.AppUtils
import app.scope.StoreOwnerProducer
import app.scene.flow.BindingGroupScene
import app.ui.ItemData
import app.device.DeviceFeatures
import top.calmetra.talnotia.R
import top.calmetra.talnotia.widget.BottomItem
import top.calmetra.talnotia.widget.BottomNavigation
import kotlinx.coroutines.launch

class MainFragment : BindingGroupScene<MainBinding>() {

    /**
     * Created on first access, with its store given by StoreOwnerProducer and its factory by
     * ViewModelLazyFactory over VersionFactoryRef.
     */
    private val viewModel14 by AppUtils.createViewModelLazy(
        this,
        SharedFlowViewModel::class,
        StoreOwnerProducer(this, 10),
        ViewModelLazyFactory(VersionFactoryRef, this, 14)
    )

    /**
     * Built once by PageRegistry on first read; initListeners requires it to be non-empty.
     */
    val childrenMap by lazy(PageRegistry)

    /** The latest app version's state (HomeDataCollector reads it as viewModel). */
    val viewModel get() = viewModel14

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): MainBinding {
        val view = inflater.inflate(R.layout.fragment_main, parent, false)
        // id tracks the view being looked up, so the exception below names the first one missing.
        // For example, if navigation exists but mainContainer does not, the message names
        // mainContainer.
        var id = R.id.navigation
        val navigation = DeviceFeatures.findChildViewById(view, R.id.navigation) as BottomNavigation?
        if (navigation != null) {
            id = R.id.mainContainer
            val layout = DeviceFeatures.findChildViewById(view, R.id.mainContainer) as FrameLayout?
            if (layout != null) {
                return MainBinding(view as LinearLayout, navigation, layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel14
        // Launched in the view model's scope, so the job can outlive this view, and a recreated
        // view launches another one.
        vm.viewModelScope.launch(H5.N_2.c) {
            ProfileStartJob(vm).start()
        }
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), MultiCallback(22, this))
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView() so that requireView() still has a view to detach
        // the listener from.
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), null)
        super.onDestroyView()
    }

    override fun onStartObserving() {
        RequestRunner.runInScope(this, HomeDataCollector(this))
    }

    override fun initListeners() {
        // 1. Data Definition
        val itemList = listOf(
            // ItemData is Java: arguments by position (id, name, icon). The ids are the page keys
            // of PageRegistry, which SceneSwitchAction looks the page up by.
            ItemData(R.id.homePage, R.string.text_me, R.drawable.sprite_paw_circle_rotate),
            ItemData(R.id.rankFragment, R.string.text_discover, R.drawable.sprite_paw_circle_eye),
            ItemData(R.id.myCourse, R.string.text_collect, R.drawable.sprite_paw_moon_breath),
            ItemData(R.id.subscription, R.string.text_schedule, R.drawable.sprite_paw_cherry_breath)
        )

        // 2. BottomNavigation Init
        val navBar = binding.navigation
        // Items are set before the views are added; itemIds is read back from this list further
        // down.
        navBar.items = itemList

        // 3. Manual View Injection
        itemList.forEachIndexed { index, itemData ->
            val indicator = BottomItem(navBar.context).apply {
                // Set Icon
                setImageDrawable(H5.F_2.k(context, itemData.iconRes))

                // Set Layout Params (Equal Weight)
                layoutParams = LinearLayout.LayoutParams(
                    RequestRunner.dpToPx(this, 28),
                    RequestRunner.dpToPx(this, 28),
                    1.0f // Weight
                )

                // Set Description
                contentDescription = resources.getString(itemData.nameIdRes)

                // Set Click Listener
                setOnClickListener(com.youth.banner.adapter.b_2(navBar, index, itemData))
            }
            // Each indicator carries its position index into the click listener, so the order of
            // itemList is the order of the views.
            navBar.addView(indicator)
        }

        // 4. Initial Selection Logic
        val firstView = navBar.getChildAt(0) as BottomItem
        // Child 0 is the first tab only if navBar had no children before the loop; otherwise this
        // cast may fail.
        firstView.animate(true)

        // 5. Bind to Child Scenes
        val mainContext = binding
        val containerId = binding.container.id
        val fragmentMap = childrenMap
        // An empty map fails here with IllegalArgumentException, before entries.first() below
        // could throw.
        require(!fragmentMap.isEmpty()) { "children can't be empty" }

        // 获取所有 ItemData ID
        val itemIds = binding.navigation.items.map { it.idRes }

        // The same instance becomes the navigation's onItemSelected callback for all later tab
        // selections.
        SceneSwitchAction(
            this,
            fragmentMap,
            containerId,
            itemIds
        ).let {
            // 绑定点击回调
            mainContext.navigation.onItemSelected = it

            // 主动触发第一次显示
            val firstFragment = fragmentMap.entries.first()
            // Adds the map's first entry, in the map's own iteration order, to the container,
            // tagged with the string form of its key.
            add(
                containerId,
                firstFragment.value,
                firstFragment.key.toString()
            )

            // 选中第一个 Item (its page was just added; the first tab is already selected)
            mainContext.navigation.selectById(itemIds.first())
        }
    }
}
